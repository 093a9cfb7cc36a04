/*
 * Drives the app under Robolectric from the manifest's launcher intent through the menu, the topic
 * lists and the articles. Each step goes through the helpers: tap clicks a row and returns the
 * intent it started, open or article checks that intent's target, and open builds the next
 * activity from it. Interstitials are detected only through the "Ads" log that the stub
 * InterstitialAd writes, so shows are counted across a whole test.
 */
package com.zenvonia.photo.beard.tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BeardTipsTest {

	/** Starts the app as the host does: the manifest's launcher intent for the package. */
	private MainPage start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenvonia.photo.beard.tips");
		// Checking the component first proves the manifest's launcher is MainPage before it is
		// built.
		assertEquals(MainPage.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainPage.class, launch).setup().get();
	}

	/** Taps a row of the activity's list and returns the intent it started. */
	private Intent tap(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.listView1);
		shadowOf(list).performItemClick(position);
		// This pops the intent, so each tap yields its own intent; a tap that starts nothing gives
		// null, and the next helper then fails.
		return shadowOf(activity).getNextStartedActivity();
	}

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private String article(Intent intent) {
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		// Article names travel in the "html" extra, and the test later opens each one as an asset.
		return intent.getStringExtra("html");
	}

	private int rows(Activity activity) {
		return ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount();
	}

	private boolean interstitialShown() {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			// The stub also logs "load ..." for every request, so only the "show" prefix marks a
			// shown ad, and that is logged only once a load has completed.
			if (item.msg.startsWith("show")) {
				return true;
			}
		}
		return false;
	}

	/** Opens the exit dialog with Back again and clicks one of its buttons. */
	private void answerExitDialog(MainPage main, int button) {
		// Each clicked button closes the dialog, so Back must open a fresh one; idle then runs the
		// work the click posted to the main looper.
		main.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Full screen, the header a quarter of the screen high, and the banner. */
	private void assertScreenFrame(Activity activity) {
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		View header = activity.findViewById(R.id.imageView1);
		assertEquals(dm.widthPixels, header.getLayoutParams().width);
		// A quarter of the screen height by integer division, for example 1280 * 200 / 800 = 320
		// pixels.
		assertEquals(dm.heightPixels * 200 / 800, header.getLayoutParams().height);
		assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void startOpensTheMainMenuWithSevenRows() {
		MainPage main = start();
		assertScreenFrame(main);
		// Seven rows, one for each image in GalleryImageAdapter.
		assertEquals(7, rows(main));
		assertTrue(main.findViewById(R.id.listView1).getHeight() > 0);
	}

	@Test
	public void backOpensTheExitDialogWhoseButtonsRateOrExit() {
		MainPage main = start();
		main.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Thank You! Rate Us If You Like Our App!",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertFalse(main.isFinishing());

		assertEquals(main.getString(R.string.app_name), ((TextView) dialog
				.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.zenvonia.photo.beard.tips", rate.getDataString());
		assertFalse(main.isFinishing());

		// With this set, Robolectric throws ActivityNotFoundException for intents that no activity
		// resolves, so the same rate button now takes the "No app store found" path instead of
		// starting the market intent.
		shadowOf(main.getApplication()).checkActivities(true);
		answerExitDialog(main, DialogInterface.BUTTON_POSITIVE);
		assertEquals("No app store found", ShadowToast.getTextOfLatestToast());

		answerExitDialog(main, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void menuRowsZeroToThreeOpenTopicLists() {
		MainPage main = start();
		// Expected title counts for topic rows 0 to 3, in menu order.
		int[] sizes = { 5, 4, 11, 5 };
		for (int row = 0; row < sizes.length; row++) {
			ListGen topic = open(ListGen.class, tap(main, row));
			assertScreenFrame(topic);
			assertEquals(sizes[row], rows(topic));
		}
	}

	@Test
	public void topicTitleOpensItsArticleAndShowsTheInterstitial() {
		ListGen topic = open(ListGen.class, tap(start(), 2));
		// Checked before the tap, because log entries persist through the test and an earlier show
		// would hide the effect of this one.
		assertFalse(interstitialShown());
		assertEquals("Natural Neck,Trimmed Cheeks.html", article(tap(topic, 1)));
		assertTrue(interstitialShown());
	}

	@Test
	public void menuRowsFourToSixOpenArticlesAndOnlyFourAndFiveShowTheInterstitial() {
		MainPage main = start();
		// Row 6 is tapped before row 4 for the same reason: once row 4 has logged a show, the
		// false check could no longer tell the rows apart.
		assertEquals("healthy.html", article(tap(main, 6)));
		assertFalse(interstitialShown());

		assertEquals("8 Ways to Optimize Your Beard.html", article(tap(main, 4)));
		assertTrue(interstitialShown());
	}

	@Test
	public void articleLoadsItsAssetWithJavaScriptOnATransparentBackground() {
		WebActivity page = open(WebActivity.class, tap(start(), 5));
		WebView web = page.findViewById(R.id.webview);
		// The extra is resolved against the app's asset folder, so the name must match an asset
		// file exactly, spaces included.
		assertEquals("file:///android_asset/Remedy a Dry Itchy Beard.html",
				shadowOf(web).getLastLoadedUrl());
		assertTrue(interstitialShown());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals(Color.TRANSPARENT, shadowOf(web).getBackgroundColor());
		assertTrue(page.findViewById(R.id.adView) instanceof AdView);
	}

	@Test
	public void everyArticleNamedByTheMenuAndTopicsIsAnAsset() throws IOException {
		MainPage main = start();
		List<String> names = new ArrayList<String>();
		for (int row = 0; row < 7; row++) {
			Intent next = tap(main, row);
			// Rows 4 to 6 start an article directly, while rows 0 to 3 open a topic list whose
			// titles each start one.
			if (row > 3) {
				names.add(article(next));
				continue;
			}
			ListGen topic = open(ListGen.class, next);
			for (int title = 0; title < rows(topic); title++) {
				names.add(article(tap(topic, title)));
			}
		}
		// 5 + 4 + 11 + 5 topic titles plus 3 direct articles make 28.
		assertEquals(28, names.size());
		for (String name : names) {
			// AssetManager.open throws for a missing file, so a bad name fails the test with that
			// exception rather than with the null check.
			assertNotNull(name, main.getAssets().open(name));
		}
	}
}
