// Stand-in for Google Mobile Ads (an ad service no registry here serves): the banner size.
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Carries no size; Google's BANNER is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
