/* Stand-in for Play services' PutDataRequest: a data item's path and bytes. */
package com.google.android.gms.wearable;

public final class PutDataRequest {
    final String path;
    byte[] data;

    private PutDataRequest(String path) {
        this.path = path;
    }

    public static PutDataRequest create(String path) {
        return new PutDataRequest(path);
    }

    public PutDataRequest setData(byte[] data) {
        this.data = data;
        return this;
    }
}
