package com.ffi.applauncher;

import android.content.Context;
import android.content.Intent;

import com.solvavo.android.KonyMain;

public class AppLauncher {
    /**
     * Opens the launch activity of the given package as a new task; a package without one opens
     * nothing.
     */
    public static void launch(String packageName) {
        Context context = KonyMain.getAppContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
