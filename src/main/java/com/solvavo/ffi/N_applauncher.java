/*
 * Exposes one method, launch, to the scripting layer under namespace applauncher: execute checks
 * for exactly one argument and forwards it as a string to AppLauncher.launch.
 */
package com.solvavo.ffi;

import com.ffi.applauncher.AppLauncher;
import com.solvavo.libintf.JSLibrary;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaNil;

public class N_applauncher extends JSLibrary {

    public static final String launch = "launch";
    /**
     * The array position is the index execute switches on.
     */
    String methods[] = {launch};
    Library libs[] = null;

    @Override
    public Library[] getClasses() {
        libs = new Library[0];
        return libs;
    }

    @Override
    public Object[] execute(int index, Object[] params) {
        int totalParams = params.length;
        Object[] returnValue = null;
        switch (index) {
        case 0:
            if (totalParams == 1) {
                // Null or LuaNil.nil becomes a Java null; any other argument is cast to String.
                returnValue = launch((params[0] != null && (params[0] != LuaNil.nil)) ? (String) params[0] : null);
                break;
            } else
                return (new Object[] { new Double(100), "Invalid Params" });
        }
        // An index other than 0 falls through and returns null.
        return (returnValue);
    }

    @Override
    public String[] getMethods() {
        return methods;
    }

    /////////////////FFI INTERFACE
    public final Object[] launch(String p0) {
        AppLauncher.launch(p0);
        return (new Object[] { LuaNil.nil, new Double(0) });
    }

    @Override
    public String getNameSpace() {
        return "applauncher";
    }

}
