/*
 * Displays a bundled HTML page fullscreen under a banner ad, taking the asset file name from the
 * "html" extra that MainPage and ListGen put on the intent.
 */
package com.zenvonia.photo.beard.tips;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class WebActivity extends Activity {
	private WebView w;
	private AdView adView;
	private ViewGroup adlayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.web_activity);

		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		adView = findViewById(R.id.adView);

		

		

		AdRequest ar = new AdRequest.Builder().build();
		adView.loadAd(ar);
		
		

		String filepath = getIntent().getStringExtra("html");

		w = findViewById(R.id.webview);

		w.getSettings().setJavaScriptEnabled(true);

		w.setBackgroundColor(Color.TRANSPARENT);

		w.loadUrl("file:///android_asset/" + filepath);

	}

}
