/*
 * Tests the start screen against a local Parse server that is running. Helpers call its REST API
 * directly to upload icons, add list items, delete files and purge the class; each test then
 * builds the screen and reads what its list shows. Every test starts and ends with an empty
 * TopListItem class, so the row counts in the assertions are exact. startScreenWithItsList polls
 * because the Parse query finishes on another thread, and its callback runs only once the main
 * looper is idled.
 */
package com.belvinor.bikini.hotgirl.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** The more-apps list needs the Parse server of server/start.sh running. */
@RunWith(RobolectricTestRunner.class)
public class TopActivityStartTest {

	/**
	 * Sends one request with the application id and master key headers and returns the reply body
	 * as UTF-8 text; a null body sends no content. On an error status (400 or more),
	 * getInputStream throws, so a failed server call fails the test.
	 */
	private static String server(String method, String path, String contentType, byte[] body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:1337/parse/" + path).openConnection();
		connection.setRequestMethod(method);
		connection.setRequestProperty("X-Parse-Application-Id", "wallpapersApp");
		connection.setRequestProperty("X-Parse-Master-Key", "wallpapersMasterKey");
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
		}
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Uploads an app drawable (a PNG) as a Parse file, adds a TopListItem with it, and returns the file's name. */
	private static String addItem(String gameName, int pngResource) throws Exception {
		byte[] png;
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(pngResource)) {
			png = in.readAllBytes();
		}
		// The server replies with the name under which it stored the file, which can differ from
		// icon.png. That returned name is what the item must reference and what a later delete
		// needs.
		String file = new JSONObject(server("POST", "files/icon.png", "image/png", png)).getString("name");
		// An object with __type File is Parse's REST encoding of a file reference; the app reads
		// it back through getParseFile.
		JSONObject fileObject = new JSONObject().put("__type", "File").put("name", file);
		String item = new JSONObject().put("gameName", gameName).put("fileObject", fileObject).toString();
		server("POST", "classes/TopListItem", "application/json", item.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** Starts the start screen with the given intent and waits, within bounds, for its list of more apps. */
	static TopActivityStart startScreenWithItsList(Intent intent) throws Exception {
		// setup() runs onCreate, so the query is already in flight when polling begins.
		TopActivityStart start = Robolectric.buildActivity(TopActivityStart.class, intent).setup().get();
		ListView list = start.findViewById(R.id.listMoreApps);
		// Polls at most 200 rounds of 50 ms, about 10 seconds in all. Each idle lets a finished
		// Parse callback set the adapter. If the server does not answer in time, the method
		// returns the screen with no adapter.
		for (int wait = 0; wait < 200 && list.getAdapter() == null; wait++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return start;
	}

	/** Returns each row of the start screen's list of more apps by its name. */
	private static Map<String, View> rowsOfStartScreen() throws Exception {
		// Rows are built straight from the adapter rather than from the laid-out ListView, so
		// every item yields a row whatever the screen height.
		ListView list = startScreenWithItsList(null).findViewById(R.id.listMoreApps);
		ListAdapter adapter = list.getAdapter();
		Map<String, View> rows = new HashMap<>();
		for (int position = 0; position < adapter.getCount(); position++) {
			View row = adapter.getView(position, null, list);
			// Rows are keyed by label text, so two items with the same name would keep only the
			// last row.
			rows.put(((TextView) row.findViewById(R.id.label)).getText().toString(), row);
		}
		return rows;
	}

	// Emptied after each test too, so that no test item stays on the server for the app to show.
	@Before
	@After
	public void emptyTheList() throws Exception {
		// The purge call deletes every TopListItem object on the server in one request.
		server("DELETE", "purge/TopListItem", null, null);
	}

	@Test
	public void startOpensTheGalleryAndFinishes() {
		// Needs no answer from the server: only the click is checked, and it works whether or not
		// the list arrives.
		TopActivityStart start = Robolectric.buildActivity(TopActivityStart.class).setup().get();
		start.findViewById(R.id.btnStart).performClick();
		assertEquals(TopMainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void listsEachItemWithItsNameAndDecodedIcon() throws Exception {
		addItem("Prev Game", R.drawable.btn_prev);
		addItem("Next Game", R.drawable.btn_next);

		Map<String, View> rows = rowsOfStartScreen();

		assertEquals(2, rows.size());
		for (String name : new String[] {"Prev Game", "Next Game"}) {
			Bitmap icon = ((BitmapDrawable) ((ImageView) rows.get(name).findViewById(R.id.logo)).getDrawable()).getBitmap();
			// A bitmap with a definite size shows that the file was downloaded and decoded, not
			// just that an ImageView exists.
			assertEquals(56, icon.getWidth());
			assertEquals(28, icon.getHeight());
		}
	}

	@Test
	public void itemWhoseFileCannotBeFetchedShowsItsNameAndNoIcon() throws Exception {
		// Parse retries a failed download four times, waiting from 1 s on; a 1 ms start keeps this test short.
		ReflectionHelpers.callStaticMethod(Class.forName("com.parse.ParseRequest"), "setDefaultInitialRetryDelay",
				ReflectionHelpers.ClassParameter.from(long.class, 1L));
		String file = addItem("Lost Game", R.drawable.btn_more);
		// Deleting the file after the item was saved leaves the item pointing at a name the server
		// no longer serves.
		server("DELETE", "files/" + file, null, null);

		Map<String, View> rows = rowsOfStartScreen();

		assertEquals(1, rows.size());
		// The row is still listed with its label, but the failed download leaves the logo empty.
		assertNull(((ImageView) rows.get("Lost Game").findViewById(R.id.logo)).getDrawable());
	}
}
