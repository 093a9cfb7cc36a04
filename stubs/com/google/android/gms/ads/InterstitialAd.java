/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): it fetches and
 * shows no ad, and only logs each load and show under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("Ads", "load interstitial " + adUnitId);
	}

	public void show() {
		Log.i("Ads", "show interstitial " + adUnitId);
	}
}
