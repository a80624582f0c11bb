/*
 * Handles a failed SMS listener registration: logs it, sets status code 2 on the registration
 * record and passes that record to its SmsManager's reportStatus.
 */
package com.solvavo.api.sms;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.solvavo.android.KonyApplication;

final class SmsRegistrationFailureListener implements OnFailureListener 
{
    private SmsManager smsManager = null;
    private SmsManager.SmsRegistration registration = null;

    SmsRegistrationFailureListener(SmsManager smsManager, SmsManager.SmsRegistration registration)
    {
        this.smsManager = smsManager;
        this.registration = registration;
    }

    @Override
    public final void onFailure(@NonNull Exception e) 
    {
        KonyApplication.getLogger().log(0, "SMSManager", "SMS listener registration failed...");
        // The status is set before reportStatus so the report carries the failure value.
        this.registration.statusCode = 2;
        this.smsManager.reportStatus(this.registration);
    }
}
