/*
 * Starts Play services' SMS retriever for a script Function and reports back to it through a
 * Message on KonyMain's handler. register builds an SmsRegistration and attaches a success
 * listener and a failure listener to the retriever task, each given this manager and that
 * registration. reportStatus later turns the registration's statusCode into the message data. The
 * three static lists are shared by every SmsManager instance, and nothing in this class fills
 * them.
 */
package com.solvavo.api.sms;

import android.os.Bundle;
import android.os.Message;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.solvavo.android.KonyApplication;
import com.solvavo.android.KonyMain;
import com.solvavo.vm.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers SMS listeners for the script through Play services' SMS retriever.
 */
public class SmsManager {
    static final List<SmsRegistration> typedRegistrations = new ArrayList<>();
    static final List<SmsRegistration> otherRegistrations = new ArrayList<>();
    static final List<SmsRegistration> allRegistrations = new ArrayList<>();

    static final class SmsRegistration {
        final int registrationType;
        final Function callback;
        /**
         * Not set by the constructor, so it stays 0 unless something assigns it before
         * reportStatus sends it.
         */
        int statusCode;

        SmsRegistration(int registrationType, Function callback) {
            this.registrationType = registrationType;
            this.callback = callback;
        }
    }

    /** Starts the SMS retriever; its listeners report and file the registration. */
    public void register(int registrationType, Function callback) {
        SmsRegistration registration = new SmsRegistration(registrationType, callback);
        // A Play services Task still runs listeners added after it has finished, so attaching them
        // after startSmsRetriever returns misses no outcome.
        Task<Void> task = SmsRetriever.getClient(KonyApplication.getAppContext()).startSmsRetriever();
        task.addOnSuccessListener(new SmsRegistrationSuccessListener(this, registration));
        task.addOnFailureListener(new SmsRegistrationFailureListener(this, registration));
    }

    /** Sends the registration's status code to its callback under "key0". */
    void reportStatus(SmsRegistration registration) {
        Message message = Message.obtain(KonyMain.getMessageHandler(), 1, registration.callback);
        Bundle bundle = new Bundle(1);
        bundle.putSerializable("key0", registration.statusCode);
        message.setData(bundle);
        message.sendToTarget();
    }
}
