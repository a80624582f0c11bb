/* Stand-in for the script runtime's nil value. */
package com.solvavo.vm;

public final class LuaNil {
    public static final LuaNil nil = new LuaNil();

    @Override
    public String toString() {
        return "nil";
    }
}
