/*
 * Exercises the gallery screen through its fields and buttons: the opening state, wrap-around
 * paging, setting and saving the current image to external storage, the more-games link, ad pacing
 * and Back. A fresh activity is built before each test, so click counts and currentImage start
 * from their opening values. The ad checks rely on the stub ads, whose loads finish only when the
 * main looper is idled.
 */
package com.belvinor.bikini.hotgirl.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TopMainActivityTest {
	private TopMainActivity activity;

	@Before
	public void openGallery() {
		activity = Robolectric.buildActivity(TopMainActivity.class).setup().get();
	}

	private File appFile(String name) {
		// Files are expected in a folder named after the app on external storage.
		return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/" + name);
	}

	@Test
	public void opensOnFirstImageAsksForStorageShowsBannerAndBlinks() {
		// currentImage counts from 1, matching the asset men/1.jpg used in the wallpaper test.
		assertEquals(1, activity.currentImage);
		assertNotNull(activity.mImage.getDrawable());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
		RelativeLayout adLayout = activity.findViewById(R.id.bottomAdLayout);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
		assertTrue(shadowOf(activity.btnMoreGames).getAnimations().get(0) instanceof AlphaAnimation);
	}

	@Test
	public void previousAndNextWrapAroundAllImages() {
		activity.btnLeft.performClick();
		// Going left from the first image wraps to 167, the last one; going right from there wraps
		// back to 1.
		assertEquals(167, activity.currentImage);
		activity.btnRight.performClick();
		assertEquals(1, activity.currentImage);
		activity.btnRight.performClick();
		assertEquals(2, activity.currentImage);
	}

	@Test
	public void setWallpaperCopiesTheImageAndSetsIt() throws Exception {
		activity.btnScreen.performClick();
		try (InputStream asset = activity.getAssets().open("men/1.jpg")) {
			// The wallpaper copy is expected as downloadedFile plus the image number, byte for
			// byte the same as the asset.
			assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(appFile("downloadedFile1.jpg").toPath()));
		}
		assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals("Wallpaper Set Successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveWritesTheJpeg() throws Exception {
		activity.btnRight.performClick();
		activity.btnDownload.performClick();
		byte[] saved = Files.readAllBytes(appFile("DownloadedFile2.jpg").toPath());
		// 0xFFD8 is the JPEG start-of-image marker, so these two bytes show the saved file is a
		// JPEG.
		assertEquals(0xFFD8, (saved[0] & 0xFF) << 8 | saved[1] & 0xFF);
		assertEquals("Image Downloaded", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreGamesOpensTheLinkOrToastsWhenNothingCanOpenIt() {
		activity.btnMoreGames.performClick();
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(activity.getString(R.string.more_games_account_link), market.getDataString());

		// With checkActivities on, startActivity throws when no activity handles the intent, and
		// the screen is expected to catch that and show a toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		activity.btnMoreGames.performClick();
		assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void seventhClickShowsInterstitialAndFifteenthRewardedVideo() {
		InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitial");
		RewardedVideoAd rewarded = ReflectionHelpers.getField(activity, "mRewardedVideoAd");
		// Six clicks leave the interstitial loaded. The seventh shows it, which clears loaded, and
		// idling then runs the new load the activity requested.
		for (int click = 1; click <= 6; click++)
			activity.btnRight.performClick();
		assertTrue(interstitial.isLoaded());
		activity.btnRight.performClick();
		assertFalse(interstitial.isLoaded());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(interstitial.isLoaded());

		// Clicks 8 to 14 on the left button continue the same count, so one counter spans both
		// buttons; the fifteenth click shows the rewarded video.
		for (int click = 8; click <= 14; click++)
			activity.btnLeft.performClick();
		assertTrue(rewarded.isLoaded());
		activity.btnLeft.performClick();
		assertFalse(rewarded.isLoaded());
		// After its reward and close, the next rewarded video is loaded.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(rewarded.isLoaded());
	}

	@Test
	public void backOpensTheStartScreenAndFinishes() {
		// Back is expected to open the start screen and finish, not just close the gallery.
		activity.onBackPressed();
		assertEquals(TopActivityStart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Sends a down, a move and an up at y 200, 10 ms apart, so the image's touch listener sees one
	 * horizontal drag.
	 */
	private void swipe(float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		activity.mImage.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		activity.mImage.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, toX, 200, 0));
		activity.mImage.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, toX, 200, 0));
	}

	@Test
	public void swipeGoesToNextOrPreviousImageOnlyWhenLongEnough() {
		// A 100-pixel drag to the left goes to the next image, while an 18-pixel drag is too short
		// to count. Two 100-pixel drags to the right then go from 2 back to 1 and wrap to 167.
		swipe(200, 100);
		assertEquals(2, activity.currentImage);
		swipe(100, 82);
		assertEquals(2, activity.currentImage);
		swipe(100, 200);
		swipe(100, 200);
		assertEquals(167, activity.currentImage);
	}
}
