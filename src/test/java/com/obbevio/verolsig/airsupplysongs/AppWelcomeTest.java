/*
 * Robolectric tests that start the app from its launcher intent and check the welcome screen. They
 * cover the native ad filling its container or leaving it empty, the start button opening AppSongs
 * and then an interstitial, the privacy dialog closing on its positive button, and back finishing
 * the activity while an interstitial still appears. Ads come from the offer queues kept by Ad,
 * filled before launch(); with no offer, a load reports an error. Loads answer through runnables
 * posted to the main looper, so the helpers idle the looper before anything is checked.
 */
package com.obbevio.verolsig.airsupplysongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class AppWelcomeTest {

	/** Starts the app as the launcher does, from the manifest's MAIN / LAUNCHER intent. */
	private AppWelcome launch() {
		// The package manager builds this intent from the manifest, so the assertion below fails
		// if the launcher entry names any other activity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.obbevio.verolsig.airsupplysongs");
		assertEquals(AppWelcome.class.getName(), intent.getComponent().getClassName());
		// setup() takes the activity through create, start and resume.
		AppWelcome activity = Robolectric.buildActivity(AppWelcome.class, intent).setup().get();
		// Runs the posted load callbacks, so ad views exist before a test inspects them.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Returns the text of the latest dialog while it is showing, or null when no dialog was made
	 * or it was dismissed.
	 */
	private static String shownInterstitial() {
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? ShadowView.innerText(dialog.getWindow().getDecorView()) : null;
	}

	@Test
	public void launcherOpensWelcomeScreen() {
		AppWelcome activity = launch();
		assertTrue(activity.findViewById(R.id.startapp).isShown());
		assertTrue(activity.findViewById(R.id.privacy).isShown());
	}

	@Test
	public void nativeAdFillsContainer() {
		// Fields go title, social context, body, call to action, icon; the icon points at an app
		// drawable, so setImageURI can resolve it.
		NativeAd.offer(string(R.string.Native), "Title", "Social", "Body", "Install",
				"android.resource://com.obbevio.verolsig.airsupplysongs/" + R.drawable.start);
		AppWelcome activity = launch();
		ViewGroup container = activity.findViewById(R.id.native_ad_container);
		assertEquals(1, container.getChildCount());
		// innerText joins child texts with spaces; the icon adds no text.
		assertEquals("Title Social Body Install", ShadowView.innerText(container));
		assertEquals("AdChoices", ShadowView.innerText(activity.findViewById(R.id.ad_choices_container)));
		assertTrue(container.findViewById(R.id.native_ad_title).isClickable());
		assertTrue(container.findViewById(R.id.native_ad_call_to_action).isClickable());
		// Only the title and call to action were registered for clicks, and setOnClickListener is
		// what makes a view clickable.
		assertFalse(container.findViewById(R.id.native_ad_body).isClickable());
	}

	@Test
	public void noNativeAdLeavesContainerEmpty() {
		// With no offer the load fails, and nothing is added to the container.
		assertEquals(0, ((ViewGroup) launch().findViewById(R.id.native_ad_container)).getChildCount());
	}

	@Test
	public void startOpensSongsThenInterstitial() {
		InterstitialAd.offer(string(R.string.Interstitial), "Interstitial ad");
		AppWelcome activity = launch();
		activity.findViewById(R.id.startapp).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppSongs.class.getName(), started.getComponent().getClassName());
		// A null here would mean AppSongs is not declared in the manifest.
		assertNotNull(activity.getPackageManager().resolveActivity(started, 0));
		assertEquals("Interstitial ad", shownInterstitial());
	}

	@Test
	public void startWithoutInterstitialShowsNoAd() {
		AppWelcome activity = launch();
		activity.findViewById(R.id.startapp).performClick();
		assertEquals(AppSongs.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertNull(shownInterstitial());
	}

	@Test
	public void privacyShowsPolicyUntilAgreed() {
		launch().findViewById(R.id.privacy).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Privacy Policy", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("1. Our policy is not to collect"));
		// The dialog closes only once the looper runs the dismissal.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backFinishesThenLoadsInterstitial() {
		InterstitialAd.offer(string(R.string.Interstitial), "Back ad");
		AppWelcome activity = launch();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals("Back ad", shownInterstitial());
	}
}
