/* Stand-in for the script runtime's application: its context and a logger to android.util.Log. */
package com.solvavo.android;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class KonyApplication extends Application {
    private static Context appContext;
    private static final Logger logger = new Logger();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static final class Logger {
        public void log(int level, String tag, String message) {
            Log.println(level == 2 ? Log.ERROR : Log.DEBUG, tag, message);
        }
    }
}
