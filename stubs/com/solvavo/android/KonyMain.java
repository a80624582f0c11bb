/* Stand-in for the script runtime's activity base, the engine that the app runs on. */
package com.solvavo.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.solvavo.ffi.KonyActivityLifeCycleListener;
import com.solvavo.vm.Function;

import java.util.ArrayList;
import java.util.List;

public class KonyMain extends Activity {
    public static int activityState; // 1 while resumed
    private static KonyMain activityContext;
    private final List<KonyActivityLifeCycleListener> resultListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        KonyApplication.getLogger().log(0, "KonyMain", "app source location " + getAppSourceLocation());
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityState = 1;
    }

    @Override
    protected void onPause() {
        activityState = 0;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (KonyActivityLifeCycleListener listener : new ArrayList<>(resultListeners)) {
            listener.onResolutionResult(resultCode);
        }
    }

    public void addActivityResultListener(KonyActivityLifeCycleListener listener) {
        resultListeners.add(listener);
    }

    public void removeActivityResultListener(KonyActivityLifeCycleListener listener) {
        resultListeners.remove(listener);
    }

    public int getAppSourceLocation() {
        return 0;
    }

    public static KonyMain getActivityContext() {
        return activityContext;
    }

    public static Context getAppContext() {
        return KonyApplication.getAppContext();
    }

    /** Calls the Function in a message's obj with the "key0" value of its data. */
    public static Handler getMessageHandler() {
        return new Handler(Looper.getMainLooper(), message -> {
            ((Function) message.obj).execute(new Object[] {message.getData().get("key0")});
            return true;
        });
    }
}
