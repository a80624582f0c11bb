package com.dordarex.elitecareassist.whitelabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import com.solvavo.search.SearchDataAdapter;
import com.solvavo.vm.Calls;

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
public class ZurichTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String content = "content://" + ZurichSearchSuggestionProvider.AUTHORITY + "/";
    private final Calls done = new Calls();
    private final Calls typed = new Calls();

    @Test
    public void launcherStartsZurich() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertSame(Robolectric.buildActivity(Zurich.class, launch).setup().get(), Zurich.getActivityContext());
        assertEquals(Zurich.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void customPermissionsDeclaredAndUsed() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
        assertEquals(Manifest.permission.MAPS_RECEIVE, info.permissions[1].name);
        assertEquals(Arrays.asList(Manifest.permission.C2D_MESSAGE, Manifest.permission.MAPS_RECEIVE),
                Arrays.asList(info.requestedPermissions));
    }

    @Test
    public void searchSavesQueryAndRaisesDone() {
        SearchDataAdapter.getInstance().setup(done, typed);
        ActivityController<Zurich> zurich = Robolectric.buildActivity(Zurich.class).setup();
        zurich.newIntent(new Intent(Intent.ACTION_VIEW));
        zurich.newIntent(search("care home", "all"));
        assertEquals(Arrays.asList("care home", "all"), done.args);
        assertEquals(Arrays.asList("care home", "all"), column("suggestions", null, "display1", "display2"));
    }

    @Test
    public void suggestionsFromAdapterOrRecentQueries() {
        SearchDataAdapter.getInstance().setup(done, typed, "care home", "carer", "doctor");
        Robolectric.buildActivity(Zurich.class).setup().get().onNewIntent(search("nurse", "staff"));
        column("suggestions", null, "display1");
        assertEquals(Arrays.asList("care home", "carer"), column("search_suggest_query", "car", SearchManager.SUGGEST_COLUMN_TEXT_1));
        assertEquals(Arrays.asList("car"), typed.args);
        assertEquals(Arrays.asList("nurse", "staff"), column("search_suggest_query", "", SearchManager.SUGGEST_COLUMN_TEXT_1,
                SearchManager.SUGGEST_COLUMN_TEXT_2));
    }

    private static Intent search(String query, String extra) {
        return new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query).putExtra(SearchManager.EXTRA_DATA_KEY, extra);
    }

    /** The named columns of every row; waits for rows, since saveRecentQuery writes on its own thread. */
    private List<String> column(String path, String text, String... names) {
        List<String> values = new ArrayList<>();
        for (int i = 0; values.isEmpty() && i < 200; i++, SystemClock.sleep(10)) {
            try (Cursor cursor = app.getContentResolver().query(Uri.parse(content + path), null,
                    text == null ? null : " ?", text == null ? null : new String[] {text}, null)) {
                while (cursor.moveToNext()) {
                    for (String name : names) {
                        values.add(cursor.getString(cursor.getColumnIndexOrThrow(name)));
                    }
                }
            }
        }
        return values;
    }
}
