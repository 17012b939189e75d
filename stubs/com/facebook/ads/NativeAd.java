/* Stand-in for the Audience Network SDK. */
package com.facebook.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends Ad {

	public static class Image {
		final String uri;

		Image(String uri) {
			this.uri = uri;
		}
	}

	private List<View> clickableViews = new ArrayList<View>();

	public NativeAd(Context context, String placementId) {
		super(context, placementId);
	}

	public static void offer(String placementId, String title, String socialContext, String body,
			String callToAction, String iconUri) {
		Ad.offer(placementId, title, socialContext, body, callToAction, iconUri);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public String getAdTitle() { return ad[0]; }

	public String getAdSocialContext() { return ad[1]; }

	public String getAdBody() { return ad[2]; }

	public String getAdCallToAction() { return ad[3]; }

	public Image getAdIcon() { return new Image(ad[4]); }

	/**
	 * This stub sets the URI on the view at once, while the SDK downloads the image before showing
	 * it.
	 */
	public static void downloadAndDisplayImage(Image image, ImageView view) {
		view.setImageURI(Uri.parse(image.uri));
	}

	/** Only the listed views take clicks; the impression is logged at once. */
	public void registerViewForInteraction(View container, List<View> clickableViews) {
		this.clickableViews = clickableViews;
		for (View view : clickableViews) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onAdClicked(NativeAd.this);
				}
			});
		}
		listener.onLoggingImpression(this);
	}

	/** The registered views no longer take clicks for the ad. */
	public void unregisterView() {
		for (View view : clickableViews) {
			view.setOnClickListener(null);
		}
		clickableViews = new ArrayList<View>();
	}
}
