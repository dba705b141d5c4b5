// Stand-in for Google Mobile Ads (an ad service no registry here serves): no network and nothing drawn.
// An ad requested with loadAd is loaded once the main looper runs; show() uses it up, and then the
// listener hears that the video rewarded and closed.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		handler.post(() -> {
			loaded = true;
			listener.onRewardedVideoAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		// Skips onRewardedVideoStarted and onRewardedVideoCompleted, which Google's ad calls
		// during playback.
		handler.post(() -> {
			listener.onRewardedVideoAdOpened();
			listener.onRewarded(new RewardItem());
			listener.onRewardedVideoAdClosed();
		});
	}
}
