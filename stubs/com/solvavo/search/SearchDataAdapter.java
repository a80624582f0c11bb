/* Stand-in for the script runtime's search adapter: the script's callbacks and suggestions. */
package com.solvavo.search;

import android.app.SearchManager;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.solvavo.vm.Function;

public final class SearchDataAdapter {
    private static final SearchDataAdapter instance = new SearchDataAdapter();
    private Function onDone;
    private Function onTextChange;
    private String[] entries;

    public static SearchDataAdapter getInstance() {
        return instance;
    }

    public void setup(Function onDone, Function onTextChange, String... entries) {
        this.onDone = onDone;
        this.onTextChange = onTextChange;
        this.entries = entries;
    }

    public void raiseOnDoneCallback(String query, String extra) {
        onDone.execute(new Object[] {query, extra});
    }

    public void raiseOnTextChangeCallback(String text) {
        onTextChange.execute(new Object[] {text});
    }

    /** The entries that contain the text, as suggestions. */
    public Cursor getDataCursor(String text) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", SearchManager.SUGGEST_COLUMN_TEXT_1});
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].contains(text)) {
                cursor.addRow(new Object[] {i, entries[i]});
            }
        }
        return cursor;
    }
}
