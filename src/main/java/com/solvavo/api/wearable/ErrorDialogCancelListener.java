/*
 * Handles the user cancelling the error dialog for one WearableConnection: it detaches the
 * connection from the activity's result listeners, passes the stored code to notifyResult and
 * disconnects.
 */
package com.solvavo.api.wearable;

import android.content.DialogInterface;

import com.solvavo.android.KonyMain;

/**
 * Reports the error code when the user cancels Play services' error dialog; no resolution follows.
 */
final class ErrorDialogCancelListener implements DialogInterface.OnCancelListener {
    private final WearableConnection connection;
    private final KonyMain activity;
    private final int konyErrorCode;

    ErrorDialogCancelListener(WearableConnection connection, KonyMain activity, int konyErrorCode) {
        this.connection = connection;
        this.activity = activity;
        this.konyErrorCode = konyErrorCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Detached first, so a later onActivityResult cannot reach a connection that has already
        // reported.
        activity.removeActivityResultListener(connection);
        connection.notifyResult(konyErrorCode);
        connection.disconnect();
    }
}
