/*
 * Shows the start screen: a Start button that opens the gallery and closes this screen, and a list
 * of more apps read from a Parse server. onCreate wires the button first, then sets up Parse, then
 * queries every TopListItem in the background. The query only works after setup, so
 * initializeParse must run before loadMoreApps. When the fetch succeeds, the callback fills the
 * list through TopRouteArrayAdapter with the fetched items.
 */
package com.belvinor.bikini.hotgirl.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.parse.FindCallback;
import com.parse.Parse;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;
import java.util.List;

public class TopActivityStart extends Activity {
	// Parse may be initialized only once per process, and this screen is created again after
	// every Back from the gallery.
	private static boolean parseInitialized = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(TopActivityStart.this, TopMainActivity.class));
				// Finishing removes this screen from the back stack, so Back from the gallery
				// cannot simply return to it.
				finish();
			}
		});
		initializeParse();
		loadMoreApps();
	}

	private void initializeParse() {
		if (parseInitialized)
			return;
		// Parse needs subclasses registered before initialize, so that query results come back as
		// TopListItem rather than plain ParseObject.
		ParseObject.registerSubclass(TopListItem.class);
		Parse.initialize(new Parse.Configuration.Builder(getApplicationContext())
				.applicationId(getString(R.string.parse_app_id))
				.server(getString(R.string.parse_server_url))
				.build());
		parseInitialized = true;
	}

	private void loadMoreApps() {
		final ListView listView = findViewById(R.id.listMoreApps);
		// Parse delivers FindCallback results on the main thread, so the callback may set the
		// adapter directly.
		ParseQuery.getQuery(TopListItem.class).findInBackground(new FindCallback<TopListItem>() {
			@Override
			public void done(List<TopListItem> items, ParseException e) {
				// Without the list the Start button still works.
				if (e == null)
					listView.setAdapter(new TopRouteArrayAdapter(TopActivityStart.this, R.layout.row_more_app, new ArrayList<TopListItem>(items)));
			}
		});
	}
}
