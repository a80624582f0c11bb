package com.solvavo.api.wearable;

import android.os.Bundle;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.solvavo.vm.Function;

import java.nio.charset.StandardCharsets;

/**
 * Sends messages and puts data items to the paired watch for the script; each request is a
 * WearableConnection that reports its result to the script's callback.
 */
public final class WearableManager {
    static final String TAG = "KonyWearableManager";

    private WearableManager() {
    }

    /** Marks the connections that WearableManager starts. */
    interface WearableConnectionListener {
    }

    /** Sends the message on path to every connected node. */
    public static void sendMessage(String path, String message, Function callback) {
        new WearableMessageSender(path, message.getBytes(StandardCharsets.UTF_8), callback).connect();
    }

    /** Puts the data as a data item under path. */
    public static void putDataItem(String path, String data, Function callback) {
        new DataItemCallback(path, data.getBytes(StandardCharsets.UTF_8), callback).connect();
    }

    static final class WearableMessageSender extends WearableConnection {
        final String path;
        final byte[] payload;

        WearableMessageSender(String path, byte[] payload, Function callback) {
            super(callback);
            this.path = path;
            this.payload = payload;
        }

        @Override
        public void onConnected(Bundle bundle) {
            Wearable.NodeApi.getConnectedNodes(apiClient).setResultCallback(new SendMessageToNodesCallback(this, payload));
        }

        ResultCallback sendResultCallback() {
            return new SendMessageResultCallback(this);
        }
    }

    static final class DataItemCallback extends WearableConnection {
        final String path;
        final byte[] payload;

        DataItemCallback(String path, byte[] payload, Function callback) {
            super(callback);
            this.path = path;
            this.payload = payload;
        }

        @Override
        public void onConnected(Bundle bundle) {
            Wearable.DataApi.putDataItem(apiClient, PutDataRequest.create(path).setData(payload))
                    .setResultCallback(new DataItemPutResultCallback(this));
        }
    }
}
