/*
 * Handles a successful SMS listener registration: sets status code 1, reports the record through
 * its SmsManager, then adds it to the static lists on SmsManager, putting every success in exactly
 * one of the typed or other lists and also in allRegistrations.
 */
package com.solvavo.api.sms;

import com.google.android.gms.tasks.OnSuccessListener;
import com.solvavo.android.KonyApplication;

final class SmsRegistrationSuccessListener implements OnSuccessListener 
{
    private SmsManager smsManager = null;
    private SmsManager.SmsRegistration registration = null;

    SmsRegistrationSuccessListener(SmsManager smsManager, SmsManager.SmsRegistration registration)
    {
        this.smsManager = smsManager;
        this.registration = registration;
    }

    @Override
    public final void onSuccess(Object data) 
    {
        KonyApplication.getLogger().log(0, "SMSManager", "SMS Listener registration success...");
        this.registration.statusCode = 1;
        this.smsManager.reportStatus(this.registration);
        // Registrations of type 22 are tracked apart from all others
        if (this.registration.registrationType == 22) {
            // Each list is guarded by its own monitor, so another thread may see the record in one
            // list before it reaches allRegistrations.
            synchronized (SmsManager.typedRegistrations) {
                SmsManager.typedRegistrations.add(this.registration);
            }
        } else {
            synchronized (SmsManager.otherRegistrations) {
                SmsManager.otherRegistrations.add(this.registration);
            }
        }
        synchronized (SmsManager.allRegistrations) {
            SmsManager.allRegistrations.add(this.registration);
        }
    }
}
