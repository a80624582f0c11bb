/*
 * Exposes one method, check, to the scripting layer under namespace isNativeAppInstalled: execute
 * requires exactly one argument and returns whether DeviceApps reports that app as installed.
 */
package com.solvavo.ffi;

import com.solvavo.libintf.JSLibrary;
import com.solvavo.libintf.Library;
import com.solvavo.vm.LuaNil;

import valraBex.DeviceApps;

public class N_isNativeAppInstalled extends JSLibrary {

    public static final String check = "check";
    /**
     * check sits at position 0, matching the only case in execute.
     */
    String methods[] = {check};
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
                // Null or LuaNil.nil is passed on as null; a wrong argument count yields 100.0
                // with the message Invalid Params.
                returnValue = check((params[0] != null && (params[0] != LuaNil.nil)) ? (String) params[0] : null);
                break;
            } else
                return (new Object[] { new Double(100), "Invalid Params" });
        }
        return (returnValue);
    }

    @Override
    public String[] getMethods() {
        return methods;
    }

    /////////////////FFI INTERFACE
    public final Object[] check(String p0) {
        // The result pairs the Boolean answer with 0.0 in second position.
        return (new Object[] { new Boolean(DeviceApps.isAppInstalled(p0)), new Double(0) });
    }

    @Override
    public String getNameSpace() {
        return "isNativeAppInstalled";
    }

}
