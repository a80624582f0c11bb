/* Stand-in for the script runtime's lifecycle listener: KonyMain hands it activity results. */
package com.solvavo.ffi;

public abstract class KonyActivityLifeCycleListener {
    public abstract void onResolutionResult(int resultCode);
}
