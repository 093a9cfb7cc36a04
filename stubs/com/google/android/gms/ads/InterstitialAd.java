/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): it fetches no
 * ad. A load drops the loaded ad and completes on the next turn of the main loop; show logs under
 * the tag "Ads" only when an ad is loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;

	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * The request is ignored and nothing is fetched, unlike the library, which sends it to the ad
	 * service and may fail; here every load succeeds.
	 */
	public void loadAd(AdRequest request) {
		Log.i("Ads", "load interstitial " + adUnitId);
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> loaded = true);
	}

	public void show() {
		// The library opens a full-screen ad here; this stub only writes the log line.
		if (loaded) {
			Log.i("Ads", "show interstitial " + adUnitId);
		}
	}
}
