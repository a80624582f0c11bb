/* Stand-in for Play services' DataApi (see Wearable). */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface DataApi {
    PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request);

    /**
     * This result holds only a status here, unlike in Play services, whose result also gives the
     * DataItem.
     */
    interface DataItemResult extends Result {
    }
}
