/* Stand-in for the script runtime's base of FFI libraries. */
package com.solvavo.libintf;

public abstract class JSLibrary implements Library {
}
