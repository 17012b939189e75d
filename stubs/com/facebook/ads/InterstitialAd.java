/* Stand-in for the Audience Network SDK. */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

public class InterstitialAd extends Ad {

	public InterstitialAd(Context context, String placementId) {
		super(context, placementId);
	}

	/**
	 * offer exists only in this stub; the SDK has no such method and fetches its ads over the
	 * network.
	 */
	public static void offer(String placementId, String text) {
		Ad.offer(placementId, text);
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/** Shows the loaded ad once, full screen; false when nothing is loaded. */
	public boolean show() {
		if (ad == null) {
			return false;
		}
		TextView text = new TextView(context);
		text.setText(ad[0]);
		ad = null;
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(text);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				((InterstitialAdListener) listener).onInterstitialDismissed(InterstitialAd.this);
			}
		});
		dialog.show();
		((InterstitialAdListener) listener).onInterstitialDisplayed(this);
		return true;
	}
}
