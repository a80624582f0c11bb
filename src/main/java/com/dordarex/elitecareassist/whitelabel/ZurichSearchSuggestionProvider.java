/*
 * Serves search suggestions: non-empty typed text goes to the shared search adapter, which gets a
 * text-change callback and supplies the cursor, while missing or empty text falls back to the
 * stored recent queries.
 */
package com.dordarex.elitecareassist.whitelabel;

import android.content.SearchRecentSuggestionsProvider;
import android.database.Cursor;
import android.net.Uri;

import com.solvavo.search.SearchDataAdapter;

public class ZurichSearchSuggestionProvider extends SearchRecentSuggestionsProvider {
	public static final String AUTHORITY = "com.dordarex.elitecareassist.whitelabel.ZurichSuggestionProvider";
	/**
	 * Saves queries with two lines, so each stored suggestion keeps a second display line.
	 */
	public final static int MODE = DATABASE_MODE_QUERIES | DATABASE_MODE_2LINES;
	private SearchDataAdapter mSearchAdapter;

	public ZurichSearchSuggestionProvider() {
		super();
		setupSuggestions(AUTHORITY, MODE);
	}

	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		if (selectionArgs != null && !selectionArgs[0].equals("")) {
			// The adapter is fetched on the first non-empty query and reused after that.
			if (mSearchAdapter == null) {
				mSearchAdapter = SearchDataAdapter.getInstance();
			}
			mSearchAdapter.raiseOnTextChangeCallback(selectionArgs[0]);
			return mSearchAdapter.getDataCursor(selectionArgs[0]);
		} else {
			return super.query(uri, projection, selection, selectionArgs,
					sortOrder);
		}
	}
}
