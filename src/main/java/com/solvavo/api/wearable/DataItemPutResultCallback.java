/*
 * Completes a wearable data-item put: reads the status of the returned DataItemResult, passes 0 to
 * the DataItemCallback on success or the code from WearableConnection.toKonyErrorCode on failure,
 * and in both cases disconnects that callback afterwards.
 */
package com.solvavo.api.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.solvavo.android.KonyApplication;

final class DataItemPutResultCallback implements ResultCallback 
{
    private WearableManager.DataItemCallback callback = null;

    DataItemPutResultCallback(WearableManager.DataItemCallback wearableCallback) 
    {
        this.callback = wearableCallback;
    }

    @Override
    public final void onResult(Result result) 
    {
        DataApi.DataItemResult dataItemResult = (DataApi.DataItemResult)result;
        if (dataItemResult.getStatus().isSuccess()) {
            this.callback.notifyResult(0);
        } else {
            KonyApplication.getLogger().log(2, WearableManager.TAG, "KonyDataItem : failed to putDataItem, status code: " + dataItemResult.getStatus().getStatusCode());
            this.callback.notifyResult(WearableConnection.toKonyErrorCode(dataItemResult.getStatus().getStatusCode()));
        }
        // Disconnect comes after notifyResult on both paths, so the client is released whatever
        // the outcome.
        this.callback.disconnect();
    }
}
