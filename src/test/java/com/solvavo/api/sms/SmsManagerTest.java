/*
 * Checks how SmsManager reports retriever outcomes. With the Play services package installed, each
 * registration reports 1 and is filed: 22 in typedRegistrations, 5 in otherRegistrations and both,
 * in order, in allRegistrations. Without it, the callback gets 2 and no list changes.
 */
package com.solvavo.api.sms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvavo.vm.Calls;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsManagerTest {
    private final Calls calls = new Calls();

    /**
     * The lists are static, so clearing them before each test keeps earlier registrations out of
     * the assertions.
     */
    @Before
    public void clearRegistrations() {
        SmsManager.typedRegistrations.clear();
        SmsManager.otherRegistrations.clear();
        SmsManager.allRegistrations.clear();
    }

    @Test
    public void successReportsOneAndFilesByType() {
        Calls.install("com.google.android.gms");
        new SmsManager().register(22, calls);
        new SmsManager().register(5, calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1, 1), calls.args);
        SmsManager.SmsRegistration typed = SmsManager.typedRegistrations.get(0);
        SmsManager.SmsRegistration other = SmsManager.otherRegistrations.get(0);
        assertEquals(Arrays.asList(22, 5), Arrays.asList(typed.registrationType, other.registrationType));
        assertEquals(Arrays.asList(typed, other), SmsManager.allRegistrations);
    }

    @Test
    public void failureReportsTwoAndFilesNothing() {
        // No package is installed in this test, so the retriever task fails.
        new SmsManager().register(22, calls);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2), calls.args);
        assertTrue(SmsManager.allRegistrations.isEmpty() && SmsManager.typedRegistrations.isEmpty()
                && SmsManager.otherRegistrations.isEmpty());
    }
}
