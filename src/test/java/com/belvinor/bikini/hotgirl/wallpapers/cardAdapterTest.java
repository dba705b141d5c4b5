/*
 * Checks that cardAdapter, filled with drawable resource ids, shows the id at the requested
 * position in the card's image_content view. This is tested both when the adapter is handed an
 * inflated card to reuse and when it must inflate one itself. Robolectric's drawable shadow
 * reports which resource each drawable came from.
 */
package com.belvinor.bikini.hotgirl.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class cardAdapterTest {

	@Test
	public void showsTheDrawableAtItsPositionInTheCard() {
		Context context = RuntimeEnvironment.getApplication();
		cardAdapter adapter = new cardAdapter(context, R.layout.card_image);
		adapter.add(R.drawable.btn_prev);
		adapter.add(R.drawable.btn_next);
		View card = LayoutInflater.from(context).inflate(R.layout.card_image, null);

		// With two ids added, position 1 must show the second one, btn_next, inside the card that
		// was passed in.
		View shown = adapter.getView(1, card, new FrameLayout(context));

		ImageView image = shown.findViewById(R.id.image_content);
		assertEquals(R.drawable.btn_next, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void inflatesACardWhenTheListHasNoneToReuse() {
		Context context = RuntimeEnvironment.getApplication();
		cardAdapter adapter = new cardAdapter(context, R.layout.card_image);
		adapter.add(R.drawable.btn_save);

		View shown = adapter.getView(0, null, new FrameLayout(context));

		ImageView image = shown.findViewById(R.id.image_content);
		assertEquals(R.drawable.btn_save, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
