package com.zenvonia.photo.beard.tips;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ListGen extends Activity {
	
	AdView adView;
	
	AdRequest adRequest = new AdRequest.Builder().build();
	
	String html[];
	
	InterstitialAd iad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.mainpage);

		/* Full Screen */
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		
		/* Image View Adjusting According to Device */
		DisplayMetrics dm = getResources().getDisplayMetrics();

		int width = dm.widthPixels;
		int height = dm.heightPixels;

		// A quarter of the screen height, floored by integer division; for example 1920 px gives
		// 480 px.
		int top_hei = (height * 200) / 800;

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				width, top_hei);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		findViewById(R.id.imageView1).setLayoutParams(lp);
		
		
		
		/* End Image View Adjusting According to Device */
		
		/* Ad View Initiation */
		adView = findViewById(R.id.adView);
		adView.loadAd(adRequest);
		/* Ad View Initiation End */
		
		Intent i = getIntent();
		
		String data[] = i.getStringArrayExtra("data");
		
		 // Kept in a field because the click listener reads it after onCreate returns.
		 html = i.getStringArrayExtra("html");
		
		iad = new InterstitialAd(getApplicationContext());
		
		iad.setAdUnitId(getString(R.string.ad_unit_id));
		iad.loadAd(new AdRequest.Builder().build());
		
		
		ListView l = findViewById(R.id.listView1);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.row, data);
		
		l.setAdapter(adapter);
		
		l.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				
				Intent a = new Intent(getApplicationContext(),WebActivity.class);
				
				// The row position indexes html directly, so html must match data entry for entry and
				// in the same order.
				a.putExtra("html", html[position]);
				
				startActivity(a);
				
				// The loaded interstitial is shown, then a new request goes out for the next row tap.
				iad.show();
				iad.loadAd(new AdRequest.Builder().build());
				
			}
		});
	}
}
