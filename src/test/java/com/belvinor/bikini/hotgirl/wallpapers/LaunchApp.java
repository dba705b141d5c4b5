/*
 * Drives the two screens in order. It starts the start screen with a launcher intent and waits for
 * its list, clicks Start, takes the gallery intent that click recorded, and builds the gallery
 * from it. Each screen is drawn into a bitmap and written as a PNG. The start-screen helper comes
 * from TopActivityStartTest, so both share its bounded wait for the list.
 */
package com.belvinor.bikini.hotgirl.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README), not a test: starts the app in Robolectric as a launcher does, presses
 * Start, and saves a PNG of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		// The list of more apps comes from the Parse server (server/start.sh) on the main looper.
		Activity start = TopActivityStartTest.startScreenWithItsList(launcher);
		save(start, "start.png");
		start.findViewById(R.id.btnStart).performClick();
		// Robolectric only records the started intent and does not open the next activity itself,
		// so the gallery is built by hand from that intent.
		Intent gallery = shadowOf(start).getNextStartedActivity();
		save(Robolectric.buildActivity(TopMainActivity.class, gallery).setup().get(), "gallery.png");
	}

	private static void save(Activity activity, String name) throws Exception {
		View screen = activity.getWindow().getDecorView();
		// The decor view already has a size because setup() laid out the window, and native
		// graphics mode makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/screens", name);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved: " + file.getAbsolutePath());
	}
}
