/* Stand-in for Play services' SmsRetriever: starts when Play services is installed, else fails. */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SmsRetriever {
    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }

    public static final class SmsRetrieverClient {
        private final Context context;

        SmsRetrieverClient(Context context) {
            this.context = context;
        }

        /**
         * Success only means the retriever started; unlike Play services, this class never
         * delivers an SMS or timeout broadcast afterwards.
         */
        public Task<Void> startSmsRetriever() {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                return Tasks.forResult(null);
            }
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }
    }
}
