package com.belvinor.bikini.hotgirl.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopActivityStartTest {

	@Test
	public void startOpensTheGalleryAndFinishes() {
		TopActivityStart start = Robolectric.buildActivity(TopActivityStart.class).setup().get();
		start.findViewById(R.id.btnStart).performClick();
		assertEquals(TopMainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}
}
