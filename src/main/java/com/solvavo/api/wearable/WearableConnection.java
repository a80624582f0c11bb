/*
 * Wraps a Google API client for the Wearable API and reports connection outcomes to a VM Function
 * by posting messages to KonyMain's handler. The constructor builds the client with this object as
 * both connection and failure listener, and connect() starts it. A suspension or failure becomes a
 * mapped error code, is reported through notifyResult and is followed by disconnect(), except that
 * a user-resolvable failure first shows one error dialog and waits for onResolutionResult, which
 * retries the connection.
 */
package com.solvavo.api.wearable;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.ffi.KonyActivityLifeCycleListener;
import com.solvavo.vm.Function;

public class WearableConnection extends KonyActivityLifeCycleListener implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, WearableManager.WearableConnectionListener 
{
    private static String TAG = "KonyWearableConnection.";
    private Function callback = null;
    protected GoogleApiClient apiClient;
    /**
     * Limits the resolution dialog to one showing per instance; once set, any further connection
     * failure is reported and disconnected immediately.
     */
    private boolean resolutionDialogShown = false;

    public WearableConnection(Function function) 
    {
        this.callback = function;
        this.apiClient = new GoogleApiClient.Builder(KonyApplication.getAppContext()).addApi(Wearable.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
    }

    public final void connect() 
    {
        if (this.apiClient != null) {
            this.apiClient.connect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) 
    {
    }

    @Override
    public void onConnectionSuspended(int cause) 
    {
        KonyApplication.getLogger().log(0, TAG, "onConnectionSuspended() is called ");
        // Maps the suspension cause directly instead of through toKonyErrorCode: 2 gives 12, 1
        // gives 13, anything else -1.
        notifyResult(cause == 2 ? 12 : cause == 1 ? 13 : -1);
        disconnect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) 
    {
        KonyApplication.getLogger().log(0, TAG, "onConnectionFailed is called");
        int errorCode = connectionResult.getErrorCode();
        int konyErrorCode = WearableConnection.toKonyErrorCode(errorCode);
        KonyMain activityContext = KonyMain.getActivityContext();
        // Offer the resolution dialog once when the error can be resolved by the user
        if (activityContext != null && KonyMain.activityState == 1 && GoogleApiAvailability.getInstance().isUserResolvableError(errorCode) && !this.resolutionDialogShown) {
            // Registering before the dialog is shown lets onResolutionResult receive its outcome;
            // that method unregisters again.
            activityContext.addActivityResultListener(this);
            ErrorDialogCancelListener cancelListener = new ErrorDialogCancelListener(this, activityContext, konyErrorCode);
            // 999 is the request code passed with the dialog; the cancel listener receives the
            // already mapped error code.
            GoogleApiAvailability.getInstance().getErrorDialog(activityContext, errorCode, 999, cancelListener).show();
            this.resolutionDialogShown = true;
            // Returning here skips notifyResult and disconnect, so the callback hears nothing
            // until the dialog's outcome is handled.
            return;
        }
        KonyApplication.getLogger().log(2, TAG, "Connection to Google API client has failed");
        notifyResult(konyErrorCode);
        disconnect();
    }

    public void notifyResult(int resultCode) 
    {
        // With no callback Function the result is dropped.
        if (this.callback != null) {
            Message message = Message.obtain();
            // The message carries what=1, the callback as obj and a three-entry bundle whose key0
            // holds the result code beside the hideProgress and keepVKBOpen flags, e.g. a failure
            // mapped to 9 posts key0=9.
            message.what = 1;
            message.obj = this.callback;
            Bundle bundle = new Bundle(3);
            bundle.putSerializable("key0", resultCode);
            bundle.putSerializable("hideProgress", true);
            bundle.putSerializable("keepVKBOpen", true);
            message.setData(bundle);
            KonyMain.getMessageHandler().sendMessage(message);
        }
    }

    @Override
    public final void onResolutionResult(int resultCode) 
    {
        KonyMain.getActivityContext().removeActivityResultListener(this);
        // RESULT_OK and RESULT_CANCELED both retry connect(); any other result only removes the
        // listener, leaving the client untouched and posting no result.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (this.apiClient != null) {
                    this.apiClient.connect();
                    return;
                }
                return;
            case Activity.RESULT_CANCELED:
                if (this.apiClient != null) {
                    this.apiClient.connect();
                    return;
                }
                return;
        }
    }

    public void disconnect() 
    {
        if (this.apiClient != null) {
            this.apiClient.disconnect();
        }
    }

    // Maps a Google API status code to the matching Kony wearable error constant
    public static int toKonyErrorCode(int errorCode) 
    {
        // -1 is returned for any status code not listed, e.g. 4 maps to -1 while 4003 maps to 11.
        int konyErrorCode = -1;
        switch (errorCode) {
            case 1:
                konyErrorCode = 4;
                break;
            case 2:
                konyErrorCode = 6;
                break;
            case 3:
                konyErrorCode = 2;
                break;
            case 7:
                konyErrorCode = 8;
                break;
            case 8:
                konyErrorCode = 7;
                break;
            case 9:
                konyErrorCode = 3;
                break;
            case 16:
                konyErrorCode = 1;
                break;
            case 18:
                konyErrorCode = 5;
                break;
            case 4000:
                konyErrorCode = 9;
                break;
            case 4003:
                konyErrorCode = 11;
                break;
            case 4004:
                konyErrorCode = 10;
                break;
        }
        KonyApplication.getLogger().log(0, TAG, "getKonyErrorConstant is called statusCode = " + errorCode + " return res = " + konyErrorCode);
        return konyErrorCode;
    }
}
