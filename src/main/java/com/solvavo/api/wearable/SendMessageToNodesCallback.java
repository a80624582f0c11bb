package com.solvavo.api.wearable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.List;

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
        List<Node> nodes = ((NodeApi.GetConnectedNodesResult)result).getNodes();
        // Send the payload to every connected node
        for (Node node : nodes) {
            // The callback from sendResultCallback is attached to every send, so it fires once per node.
            Wearable.MessageApi.sendMessage(this.sender.apiClient, node.getId(), this.sender.path, this.payload)
                    .setResultCallback(this.sender.sendResultCallback());
        }
        // With no connected node nothing is sent: report 4000 (node not connected), disconnect.
        if (nodes.isEmpty()) {
            this.sender.notifyResult(WearableConnection.toKonyErrorCode(4000));
            this.sender.disconnect();
        }
    }
}
