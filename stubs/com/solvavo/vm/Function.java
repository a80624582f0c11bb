/* Stand-in for the script runtime's callable: a script function that native code calls back. */
package com.solvavo.vm;

public interface Function {
    Object[] execute(Object[] args);
}
