/*
 * Robolectric tests of the Zurich activity on the script runtime. They cover its launch intent,
 * the permissions its manifest declares, search intents and the suggestion provider, and the
 * N_applauncher and N_isNativeAppInstalled functions. Search tests give SearchDataAdapter the done
 * and typed recorders and read the provider through rows. Package tests register names with
 * Calls.install and compare the Object arrays the functions return.
 */
package com.dordarex.elitecareassist.whitelabel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import com.solvavo.ffi.N_applauncher;
import com.solvavo.ffi.N_isNativeAppInstalled;
import com.solvavo.search.SearchDataAdapter;
import com.solvavo.vm.Calls;
import com.solvavo.vm.LuaNil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Gets the query and then its extra data after a search; typed gets the text of a suggestion
     * query, such as car.
     */
    private final Calls done = new Calls();
    private final Calls typed = new Calls();

    @Test
    public void launcherStartsZurich() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs onCreate, where the activity records itself, so the built activity must be
        // the one getActivityContext returns.
        assertSame(Robolectric.buildActivity(Zurich.class, launch).setup().get(), Zurich.getActivityContext());
        assertEquals(Zurich.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void customPermissionsDeclaredAndUsed() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        List<String> both = Arrays.asList(Manifest.permission.C2D_MESSAGE, Manifest.permission.MAPS_RECEIVE);
        // Order matters: the first two declared permissions must be C2D_MESSAGE and then
        // MAPS_RECEIVE, and the app must request exactly these two.
        assertEquals(both, Arrays.asList(info.permissions[0].name, info.permissions[1].name));
        assertEquals(both, Arrays.asList(info.requestedPermissions));
    }

    @Test
    public void searchSavesQueryAndRaisesDone() {
        SearchDataAdapter.getInstance().setup(done, typed);
        ActivityController<Zurich> zurich = Robolectric.buildActivity(Zurich.class).setup();
        // done.args holding only the two search values afterwards shows that this VIEW intent
        // raised nothing.
        zurich.newIntent(new Intent(Intent.ACTION_VIEW));
        zurich.newIntent(search("care home", "all"));
        assertEquals(Arrays.asList("care home", "all"), done.args);
        // A two-value result means one saved row, whose display1 and display2 hold the query and
        // its extra data.
        assertEquals(done.args, rows("suggestions", null, "display1", "display2"));
    }

    @Test
    public void suggestionsFromAdapterOrRecentQueries() {
        SearchDataAdapter.getInstance().setup(done, typed, "care home", "carer", "doctor");
        Robolectric.buildActivity(Zurich.class).setup().get().onNewIntent(search("nurse", "staff"));
        // The result is ignored: the call only waits until the nurse query is saved, so the
        // empty-text query below finds it.
        rows("suggestions", null, "display1");
        // Text car gives the adapter entries that match it, care home and carer, and not doctor.
        assertEquals(Arrays.asList("care home", "carer"), rows("search_suggest_query", "car", "suggest_text_1"));
        assertEquals(Arrays.asList("car"), typed.args);
        // Empty text gives the saved recent query instead: nurse as text_1 and its extra data,
        // staff, as text_2.
        assertEquals(Arrays.asList("nurse", "staff"), rows("search_suggest_query", "", "suggest_text_1", "suggest_text_2"));
    }

    @Test
    public void launchStartsTheAppsLauncherActivity() {
        Calls.install("com.example.notes");
        // For the app's own package the function returns LuaNil.nil and 0.0 and starts that
        // package's launch activity with only FLAG_ACTIVITY_NEW_TASK set.
        assertArrayEquals(new Object[] {LuaNil.nil, 0.0}, new N_applauncher().execute(0, new Object[] {app.getPackageName()}));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Zurich.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        // A package installed with only its name has no launch intent, so nothing is started and
        // the call does not fail.
        new N_applauncher().execute(0, new Object[] {"com.example.notes"});
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void checkAnswersWhetherInstalled() {
        Calls.install("com.example.notes");
        N_isNativeAppInstalled library = new N_isNativeAppInstalled();
        assertArrayEquals(new Object[] {true, 0.0}, library.execute(0, new Object[] {"com.example.notes"}));
        assertArrayEquals(new Object[] {false, 0.0}, library.execute(0, new Object[] {"com.example.none"}));
        // Two arguments instead of one give 100.0 and a message instead of an answer.
        assertArrayEquals(new Object[] {100.0, "Invalid Params"}, library.execute(0, new Object[] {"a", "b"}));
    }

    private static Intent search(String query, String extra) {
        return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query).putExtra(SearchManager.EXTRA_DATA_KEY, extra);
    }

    /** The provider's rows, waited for: saveRecentQuery writes on its own thread. */
    private List<String> rows(String path, String text, String... columns) {
        List<String> values = new ArrayList<>();
        // Runs up to 200 queries, with SystemClock.sleep(10) after each. The first non-empty
        // result ends the loop, and an empty list comes back if no result appears.
        for (int i = 0; values.isEmpty() && i < 200; i++, SystemClock.sleep(10)) {
            // With no text, the selection and its argument are both null; otherwise the text is
            // the single argument for the " ?" selection.
            try (Cursor cursor = app.getContentResolver().query(Uri.parse("content://" + ZurichSearchSuggestionProvider.AUTHORITY
                    + "/" + path), null, text == null ? null : " ?", text == null ? null : new String[] {text}, null)) {
                // Each row adds its columns in the given order, so two rows of two columns give
                // four values.
                while (cursor.moveToNext()) {
                    for (String column : columns) {
                        values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
                    }
                }
            }
        }
        return values;
    }
}
