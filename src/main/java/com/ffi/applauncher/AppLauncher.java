package com.ffi.applauncher;

import android.content.Context;
import android.content.Intent;

import com.solvavo.android.KonyMain;

public class AppLauncher {
    /** Opens the package's launch activity as a new task, if it has one. */
    public static void launch(String packageName) {
        Context context = KonyMain.getAppContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
