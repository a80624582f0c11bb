/* Stand-in for Play services' NodeApi (see Wearable). */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public interface NodeApi {
    PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client);

    interface GetConnectedNodesResult extends Result {
        List<Node> getNodes();

        /**
         * Always success here, unlike in Play services, where this result carries the call's
         * actual status.
         */
        @Override
        default Status getStatus() {
            return Status.RESULT_SUCCESS;
        }
    }
}
