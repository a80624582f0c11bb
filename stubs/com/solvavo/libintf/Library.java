/* Stand-in for the script runtime's FFI library: the VM calls execute with a method's index. */
package com.solvavo.libintf;

public interface Library {
    String getNameSpace();

    String[] getMethods();

    Library[] getClasses();

    Object[] execute(int index, Object[] params);
}
