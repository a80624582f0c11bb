/*
 * Main screen that keeps its latest instance in a static field and intercepts search intents,
 * saving each query as a recent suggestion before passing it to the shared search adapter.
 */
package com.dordarex.elitecareassist.whitelabel;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;

import com.solvavo.android.KonyMain;
import com.solvavo.search.SearchDataAdapter;

public class Zurich extends KonyMain {
	
	private static Zurich context;
	
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so getActivityContext already returns this instance
		// while the parent class sets up.
		context = this;
		super.onCreate(savedInstanceState);
	}
	
	public static Zurich getActivityContext() {
		return context;
	}

	public void onNewIntent(Intent newIntent) {
		String action = newIntent.getAction();
		if (Intent.ACTION_SEARCH.equals(action)) {
			String query = newIntent.getStringExtra(SearchManager.QUERY);
			String all = newIntent.getStringExtra(SearchManager.EXTRA_DATA_KEY);
			// Authority and mode match the provider's setupSuggestions call; the two-line mode
			// lets the extra data be stored as the second line.
			SearchRecentSuggestions suggestions = new SearchRecentSuggestions(
					this,
					ZurichSearchSuggestionProvider.AUTHORITY,
					ZurichSearchSuggestionProvider.MODE);
			suggestions.saveRecentQuery(query, all);
			SearchDataAdapter.getInstance().raiseOnDoneCallback(query, all);
		} else {
			super.onNewIntent(newIntent);
		}
	}



    public int getAppSourceLocation() {
        return 2;
    }
}
