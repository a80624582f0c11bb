/*
 * Tests WearableManager against the Play services classes here and a paired watch and phone node.
 * The tests assert what the nodes and the data store receive, the codes the script callback gets
 * in order, and that finished connections are disconnected. Each test starts with watch and phone
 * connected and without the Play services package. Results arrive only when idle runs the main
 * looper.
 */
package com.solvavo.api.wearable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.dordarex.elitecareassist.whitelabel.Zurich;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.solvavo.vm.Calls;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WearableManagerTest {
    private final Calls calls = new Calls();
    private final Node watch = new Node("watch");
    private final Node phone = new Node("phone");

    @Before
    public void pairWatch() {
        Wearable.connectedNodes.clear();
        Wearable.connectedNodes.addAll(Arrays.asList(watch, phone));
    }

    @Test
    public void messageReachesEveryConnectedNode() {
        Calls.install("com.google.android.gms");
        Wearable.connectedNodes.clear();
        // Connects while no node is paired, so the node list it gets is empty.
        WearableConnection unpaired = WearableManager.sendMessage("/care/alert", "nobody", calls);
        pairWatch();
        WearableConnection sender = WearableManager.sendMessage("/care/alert", "fall detected", calls);
        // Removed after the node list was taken, so phone is still tried but no longer accepts the
        // message.
        Wearable.connectedNodes.remove(phone);
        idle();
        assertEquals(Arrays.asList("/care/alert:fall detected"), watch.received);
        assertEquals(Arrays.asList(9, 0, 9), calls.args);
        assertFalse(sender.apiClient.isConnected() || unpaired.apiClient.isConnected());
    }

    @Test
    public void dataItemIsStoredUnlessTooLarge() {
        Calls.install("com.google.android.gms");
        WearableConnection put = WearableManager.putDataItem("/care/profile", "name=Ann", calls);
        // 100 * 1024 + 1 NUL chars encode to 102,401 UTF-8 bytes, one over the 102,400 a data item
        // may hold here, so nothing is stored under /care/photo.
        WearableManager.putDataItem("/care/photo", new String(new char[100 * 1024 + 1]), calls);
        idle();
        assertEquals("name=Ann", new String(Wearable.dataItems.get("/care/profile")));
        assertEquals(Arrays.asList(0, 11), calls.args);
        assertFalse(put.apiClient.isConnected());
    }

    @Test
    public void connectionTroubleIsReported() {
        // With the activity paused, the failed connection shows no error dialog, as the next
        // assert expects.
        ActivityController<Zurich> zurich = Robolectric.buildActivity(Zurich.class).setup().pause();
        WearableManager.sendMessage("/care/alert", "no activity", calls);
        assertNull(ShadowDialog.getLatestDialog());
        zurich.resume();
        WearableManager.sendMessage("/care/alert", "cancelled", calls);
        ShadowDialog.getLatestDialog().cancel();
        idle();
        WearableConnection retried = WearableManager.sendMessage("/care/alert", "retried", calls);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // KonyMain passes only the result code to its listeners, so 999 is not checked; a
        // cancelled result opens no new dialog.
        zurich.get().onActivityResult(999, Activity.RESULT_CANCELED, null);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        WearableManager.sendMessage("/care/alert", "resolved", calls);
        Calls.install("com.google.android.gms");
        // Play services is installed before RESULT_OK, so the waiting connection can connect and
        // "resolved" reaches the watch.
        zurich.get().onActivityResult(999, Activity.RESULT_OK, null);
        retried.onConnectionSuspended(2);
        idle();
        assertEquals(Arrays.asList("/care/alert:resolved"), watch.received);
        assertEquals(Arrays.asList(4, 4, 4, 12, 0, 0), calls.args);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
