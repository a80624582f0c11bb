/* Stand-in for Play services' Wearable API and a paired watch whose nodes a test connects. */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Wearable {
    public static final Api API = new Api();
    public static final List<Node> connectedNodes = new ArrayList<>();
    public static final Map<String, byte[]> dataItems = new HashMap<>();

    public static final NodeApi NodeApi = client -> {
        List<Node> nodes = new ArrayList<>(connectedNodes);
        return new PendingResult<NodeApi.GetConnectedNodesResult>(() -> nodes);
    };

    /**
     * Delivers only by appending "path:text" to a node still in connectedNodes; Play services
     * sends the message to the device.
     */
    public static final MessageApi MessageApi = (client, nodeId, path, data) -> {
        for (Node node : connectedNodes) {
            if (node.getId().equals(nodeId)) {
                node.received.add(path + ":" + new String(data, StandardCharsets.UTF_8));
                return new PendingResult<MessageApi.SendMessageResult>(() -> Status.RESULT_SUCCESS);
            }
        }
        return new PendingResult<MessageApi.SendMessageResult>(() -> new Status(4000));
    };

    public static final DataApi DataApi = (client, request) -> {
        boolean fits = request.data.length <= 100 * 1024;
        if (fits) {
            dataItems.put(request.path, request.data);
        }
        return new PendingResult<DataApi.DataItemResult>(() -> fits ? Status.RESULT_SUCCESS : new Status(4003));
    };
}
