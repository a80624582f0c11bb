/*
 * Completes a wearable message send: passes 0 to the WearableMessageSender on success, otherwise
 * logs the status and passes the code from WearableConnection.toKonyErrorCode, then disconnects
 * the sender.
 */
package com.solvavo.api.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.solvavo.android.KonyApplication;

final class SendMessageResultCallback implements ResultCallback 
{
    private WearableManager.WearableMessageSender sender = null;

    SendMessageResultCallback(WearableManager.WearableMessageSender wearableMessageSender) 
    {
        this.sender = wearableMessageSender;
    }

    @Override
    public final void onResult(Result result) 
    {
        MessageApi.SendMessageResult sendMessageResult = (MessageApi.SendMessageResult)result;
        if (sendMessageResult.getStatus().isSuccess()) {
            this.sender.notifyResult(0);
        } else {
            KonyApplication.getLogger().log(2, WearableManager.TAG, "ERROR: failed to sendMessage, status code: " + sendMessageResult.getStatus().getStatusCode());
            // Example: status 4000 maps to 9 and status 16 maps to 1; any code absent from the
            // mapping gives -1.
            this.sender.notifyResult(WearableConnection.toKonyErrorCode(sendMessageResult.getStatus().getStatusCode()));
        }
        this.sender.disconnect();
    }
}
