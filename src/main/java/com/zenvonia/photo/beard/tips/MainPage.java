/*
 * Shows the app's home screen: a fullscreen layout whose top image is sized to a quarter of the
 * screen height, a banner ad, and a list filled by GalleryImageAdapter. A tapped row's position
 * picks what opens next. It either starts ListGen with a matching pair of title and asset-name
 * arrays, or starts WebActivity directly with one asset name. The interstitial held in gad is
 * requested once at creation and requested again after each show. Pressing back opens a
 * rate-or-exit dialog instead of leaving at once.
 */
package com.zenvonia.photo.beard.tips;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainPage extends Activity implements AdapterView.OnItemClickListener {

	ListView lv;

	/* Google Ads Initialization */
	AdView adView;
	/* End Google Ads Initialization */
	
	
	InterstitialAd gad;

	/* Ad Request Code */
	AdRequest adRequest = new AdRequest.Builder().build();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mainpage);
		
		// The fullscreen flag is added after setContentView, on the same window that now holds the
		// layout.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		adView = findViewById(R.id.adView);
		
		/* Loading Banner Ad */
		adView.loadAd(adRequest);
		
		/* Image View Adjusting According to Device */
		DisplayMetrics dm = getResources().getDisplayMetrics();

		int width = dm.widthPixels;
		int height = dm.heightPixels;

		// Scaling by 200/800 in integer arithmetic gives a quarter of the screen height,
		// truncated; a 1920-pixel-tall display gives (1920 * 200) / 800 = 480 pixels.
		int top_hei = (height * 200) / 800;

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				width, top_hei);
		// Pins the image to the top of its RelativeLayout parent, spanning the full screen width
		// computed above.
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		findViewById(R.id.imageView1).setLayoutParams(lp);

		/* End Image View Adjusting According to Device */
		
		
		lv = findViewById(R.id.listView1);
		
		GalleryImageAdapter adapter = new GalleryImageAdapter(getApplicationContext());
		
		lv.setAdapter(adapter);
		
		// The activity itself is the listener, so every row tap lands in onItemClick below.
		lv.setOnItemClickListener(MainPage.this);
		
		gad = new InterstitialAd(getApplicationContext());
		gad.setAdUnitId(getString(R.string.ad_unit_id));
		
		// The first interstitial is requested here so one may already be loaded by the first tap
		// on row 4 or 5.
		gad.loadAd(new AdRequest.Builder().build());

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Positions 0 to 3 open ListGen with two parallel arrays, and ListGen uses the tapped row
		// to index html, so each pair must keep the same length and order. Positions 4 to 6 open
		// WebActivity directly, and any other position does nothing.
		if (position == 0) {
			
			String data[] = { "Introduction", "Week One", "Week Two",
					"Week Three", "Week Four" };

			String html[] = { "intro_1.html", "week1.html", "week2.html",
					"week3.html", "week4.html" };

			Intent i = new Intent(getApplicationContext(), ListGen.class);
			i.putExtra("data", data);
			i.putExtra("html", html);
			startActivity(i);
		}
		
		if (position == 1) {
			String data[] = { "Introduction", "Styling and maintaining a beard",
					"Growing a beard (Physical)", "Growing a beard (Psychological)"};

			// Asset names may hold spaces and parentheses; WebActivity appends them unchanged to
			// its asset URL, so each must match a file name in the assets folder exactly.
			String html[] = { "intro_2.html", "Styling and maintaining a beard.html", "Growing a beard (Physical).html",
					"Growing a beard (Psychological).html" };

			Intent i = new Intent(getApplicationContext(), ListGen.class);
			i.putExtra("data", data);
			i.putExtra("html", html);
			startActivity(i);
		}

		if (position == 2) {
			String data[] = { "Introduction", "Natural Neck, Trimmed Cheeks",
					"The Colorful Beard", "The Goatee", "Rugged Perfection",
					"The Shadow", "The Clean Neck Line", "Chin Strap",
					"Long but Neat", "The Extreme Beard", "The Messy Look" };

			String html[] = { "intro_3.html", "Natural Neck,Trimmed Cheeks.html",
					"The Colorful Beard.html", "The Goatee.html",
					"Rugged Perfection.html", "The Shadow.html",
					"The Clean Neck Line.html", "Chin Strap.html",
					"Long but Neat.html", "The Extreme Beard.html",
					"The Messy Look.html" };

			Intent i = new Intent(getApplicationContext(), ListGen.class);
			i.putExtra("data", data);
			i.putExtra("html", html);
			startActivity(i);

		}
		
		if (position == 3) {
			
			String data[] = { "1. Give Your Beard the Tools to Grow", "2. Commit to Growing a Beard",
					"3. Work With the Facial Hair You Have", "4. Fill in the Blanks",
					"5. Keep Your Facial Hair in Good Condition" };

			String html[] = { "1. Give Your Beard the Tools to Grow.html", "2. Commit to Growing a Beard.html", "3. Work With the Facial Hair You Have.html",
					"4. Fill in the Blanks.html", "5. Keep Your Facial Hair in Good Condition.html" };

			Intent i = new Intent(getApplicationContext(), ListGen.class);
			i.putExtra("data", data);
			i.putExtra("html", html);
			startActivity(i);
			
		}
		
		if (position == 4) {
			
			String data = "8 Ways to Optimize Your Beard.html";
			
			Intent i = new Intent(getApplicationContext(), WebActivity.class);
			i.putExtra("html", data);
			startActivity(i);
			
			// The interstitial is shown right after WebActivity is started, then a fresh request
			// replaces it for the next tap.
			gad.show();
			gad.loadAd(new AdRequest.Builder().build());

			
		
		}
		
		
		if (position == 5) {
			
			String data = "Remedy a Dry Itchy Beard.html";
			
			Intent i = new Intent(getApplicationContext(), WebActivity.class);
			i.putExtra("html", data);
			startActivity(i);
			
			gad.show();
			gad.loadAd(new AdRequest.Builder().build());

			
		
		}
		
		// Unlike rows 4 and 5, this row neither shows nor re-requests the interstitial.
		if (position == 6) {
			
			String data = "healthy.html";
			
			Intent i = new Intent(getApplicationContext(), WebActivity.class);
			i.putExtra("html", data);
			startActivity(i);

			
		
		}
		

	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly; the activity stays until Exit is chosen in the dialog.
		showExitDialog();
	}

	@SuppressLint("NewApi")
	private void showExitDialog() {
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setMessage("Thank You! Rate Us If You Like Our App!")
				.setPositiveButton("Rate Us!", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// The market scheme with this package name asks for the store listing.
							// With no app to handle it, startActivity throws
							// ActivityNotFoundException, which is caught here and turned into a
							// toast.
							startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + getPackageName())));
						} catch (ActivityNotFoundException e) {
							Toast.makeText(MainPage.this, "No app store found", Toast.LENGTH_SHORT).show();
						}
					}
				})
				.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						exit();
					}
				}).setIcon(R.mipmap.ic_launcher).show();
	}

	private void exit() {
		// Goes to the superclass back handling, because this class's own onBackPressed would only
		// reopen the dialog.
		super.onBackPressed();
	}
}
