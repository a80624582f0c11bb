/*
 * Runs the app once from a MAIN intent, then drives search, the two package functions, SMS
 * registration and both wearable requests, printing the results instead of asserting them. One
 * Calls object serves as every script callback, so calls.args gathers values in the order the
 * callbacks run. It is cleared before the Play services part, so the last printout holds only
 * those reports.
 */
package com.dordarex.elitecareassist.whitelabel;

import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.solvavo.api.sms.SmsManager;
import com.solvavo.api.wearable.WearableManager;
import com.solvavo.ffi.N_applauncher;
import com.solvavo.ffi.N_isNativeAppInstalled;
import com.solvavo.search.SearchDataAdapter;
import com.solvavo.vm.Calls;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (README): launches Zurich under Robolectric and plays the script's part once a job. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Zurich zurich = Robolectric.buildActivity(Zurich.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        System.out.println("started " + Zurich.getActivityContext() + ", app source location " + zurich.getAppSourceLocation());
        Calls calls = new Calls();
        SearchDataAdapter.getInstance().setup(calls, calls, "care home", "carer");
        zurich.onNewIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "care home"));
        // Text car goes through the suggestion query path; the cursor is closed at once because
        // only the callbacks matter.
        zurich.getContentResolver().query(Uri.parse("content://" + ZurichSearchSuggestionProvider.AUTHORITY
                + "/search_suggest_query"), null, " ?", new String[] {"car"}, null).close();
        Object[] app = {zurich.getPackageName()};
        System.out.println("search " + calls.args + ", launch " + Arrays.toString(new N_applauncher().execute(0, app))
                + ", check " + Arrays.toString(new N_isNativeAppInstalled().execute(0, app)));

        // Installing the Play services package makes the availability check pass, so the retriever
        // starts and both wearable clients connect.
        Calls.install("com.google.android.gms");
        Wearable.connectedNodes.add(new Node("watch"));
        calls.args.clear();
        new SmsManager().register(22, calls);
        WearableManager.sendMessage("/care/alert", "fall detected", calls);
        WearableManager.putDataItem("/care/profile", "name=Ann", calls);
        // Task listeners and the posted wearable results run on the main looper, so idle must run
        // before the last printout.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("sms, message, data item " + calls.args + ", watch " + Wearable.connectedNodes.get(0).received);
    }
}
