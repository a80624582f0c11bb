package com.solvavo.api.wearable;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

final class SendMessageToNodesCallback implements ResultCallback 
{
    private WearableManager.WearableMessageSender sender = null;
    private byte[] payload = null;

    SendMessageToNodesCallback(WearableManager.WearableMessageSender wearableMessageSender, byte[] payload) 
    {
        this.sender = wearableMessageSender;
        this.payload = payload;
    }

    @Override
    public final void onResult(Result result) 
    {
        PendingResult sendMessage;
        // Send the payload to every connected node
        for (Node node : ((NodeApi.GetConnectedNodesResult)result).getNodes()) {
            // The callback from sendResultCallback is attached to every send, so it fires once per node.
            sendMessage = Wearable.MessageApi.sendMessage(this.sender.apiClient, node.getId(), this.sender.path, this.payload);
            sendMessage.setResultCallback(this.sender.sendResultCallback());
        }
        // With no connected node nothing is sent: report 4000 (node not connected), disconnect.
        if (((NodeApi.GetConnectedNodesResult)result).getNodes().isEmpty()) {
            this.sender.notifyResult(WearableConnection.toKonyErrorCode(4000));
            this.sender.disconnect();
        }
    }
}
