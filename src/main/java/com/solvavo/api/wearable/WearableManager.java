/*
 * Turns each script request into a WearableConnection subclass, connects it at once and returns it
 * to the caller. The request's actual work happens in onConnected, through the connection's
 * apiClient. Both request kinds extend PathRequest, which keeps the path and the UTF-8 bytes of
 * the text. A message first asks NodeApi for the connected nodes and hands the payload to
 * SendMessageToNodesCallback, while a data item goes straight to DataApi with a
 * DataItemPutResultCallback.
 */
package com.solvavo.api.wearable;

import android.os.Bundle;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.solvavo.vm.Function;

import java.nio.charset.StandardCharsets;

/**
 * The script's requests to the paired watch; each is a WearableConnection reporting to a callback.
 */
public final class WearableManager {
    static final String TAG = "KonyWearableManager";

    interface WearableConnectionListener {
    }

    /** Sends the message on path to every connected node. */
    public static WearableConnection sendMessage(String path, String message, Function callback) {
        return start(new WearableMessageSender(path, message, callback));
    }

    /** Puts the data as a data item under path. */
    public static WearableConnection putDataItem(String path, String data, Function callback) {
        return start(new DataItemCallback(path, data, callback));
    }

    private static WearableConnection start(WearableConnection connection) {
        connection.connect();
        return connection;
    }

    /** A request for one path and its bytes. */
    abstract static class PathRequest extends WearableConnection {
        final String path;
        final byte[] payload;

        PathRequest(String path, String data, Function callback) {
            super(callback);
            this.path = path;
            // A null data or message throws NullPointerException here, before start ever calls
            // connect.
            this.payload = data.getBytes(StandardCharsets.UTF_8);
        }
    }

    static final class WearableMessageSender extends PathRequest {
        WearableMessageSender(String path, String message, Function callback) {
            super(path, message, callback);
        }

        @Override
        public void onConnected(Bundle bundle) {
            Wearable.NodeApi.getConnectedNodes(apiClient).setResultCallback(new SendMessageToNodesCallback(this, payload));
        }

        /**
         * Builds a new SendMessageResultCallback bound to this sender on every call.
         */
        ResultCallback sendResultCallback() {
            return new SendMessageResultCallback(this);
        }
    }

    static final class DataItemCallback extends PathRequest {
        DataItemCallback(String path, String data, Function callback) {
            super(path, data, callback);
        }

        @Override
        public void onConnected(Bundle bundle) {
            // The item is stored under path as given, and putting again on the same path replaces
            // the bytes stored there.
            Wearable.DataApi.putDataItem(apiClient, PutDataRequest.create(path).setData(payload))
                    .setResultCallback(new DataItemPutResultCallback(this));
        }
    }
}
