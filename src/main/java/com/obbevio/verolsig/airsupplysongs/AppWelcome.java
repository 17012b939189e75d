/*
 * Shows the welcome screen, which has a start button, a privacy button and a native ad that fills
 * its own container once the ad loads. onCreate requests the native ad first, then wires the two
 * buttons, then creates the interstitial ad. Every interstitial request goes through
 * displayInterstitial, which only starts a load. The ad listener shows the ad when loading
 * finishes, so it appears after the button's own action has begun. onDestroy releases both ad
 * objects and relies on onCreate having created them.
 */
package com.obbevio.verolsig.airsupplysongs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class AppWelcome extends Activity{

	/**
	 * Image views used as buttons: startapp opens the song list and privacy opens the policy
	 * dialog.
	 */
	ImageView startapp,privacy;
	// MOBILE ADS
	private InterstitialAd interstitialAd;

	//Native Ads
	private NativeAd nativeAd;
	/**
	 * The two fields below stay null until the native ad loads, because only onAdLoaded assigns
	 * them.
	 */
	private LinearLayout nativeAdContainer;
	private LinearLayout adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.starapp);	  

		// This call must come after setContentView, because the load callback looks up
		// native_ad_container and ad_choices_container in this layout.
		this.showNativeAd();

		startapp = findViewById(R.id.startapp);
		privacy = findViewById(R.id.privacy);

		startapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The song screen starts first. The interstitial load then runs on its own, and
				// the ad is shown on top whenever it arrives.
				startActivity(new Intent(AppWelcome.this, AppSongs.class));
				displayInterstitial();
			}
		});

		privacy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				displayInterstitial();
				AlertDialog alertDialog = new AlertDialog.Builder(AppWelcome.this).create();
				alertDialog.setTitle("Privacy Policy");
				alertDialog.setMessage("1. Our policy is not to collect or store any personal information about the users of our Android Applications.\n\n"
						+"2. Our Applications do not collect and send any personal information to us.\n\n"
						+"3. Our free to use Applications may display Facebook Audience Network, by Facebook banner advertising. Our applications link to the Facebook Audience Network advertising service, using their application interface. The collection and use of personal data by the Facebook Audience Network service is covered by the Facebook Audience Network, by Facebook privacy policy. Please see their privacy policy (https://developers.facebook.com/policy/#ads). Our Applications link with the Facebook Audience Network service making use of a minimal interface that permits the display of banner advertising. Our Applications do not provide any of your personal information to the Facebook Audience Network service (e.g. we do not tell Facebook Audience Network anything about you, to enable them to target advertising based on your profile). Our applications include access permissions (e.g. internet access) in order to display the Facebook Audience Network advertising.\n\n"
						+"4. We have access to limited and anonymous statistical information about the use of our Applications from Google Play and Facebook Audience Network.\n\n"
						+"5. We may store and use for business purposes any information that is received by email, etc. We will manage this information in accordance with the ID Data Protection Act and ID law.\n\n"
						+"6. Music provided by SoundCloud (http://www.soundcloud.com). All the songs, which are available through this application, is intended only for the use of your personal non-commercial use, you can see Privacy Policy SoundCloud (https://soundcloud.com/pages/privacy).\n\n"
						+"7. Because the music is from the writers who give their music for free, you will not find any commercial music here. Please do not give negative ratings just because you do not find what you want.\n\n"
						+"8. This application uses of the SoundCloud API, please see their API Terms of Use (https://developers.soundcloud.com/docs/api/terms-of-use)");
				// The Agree handler is empty, so pressing it only closes the dialog.
				alertDialog.setButton("Agree", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {}}); alertDialog.show();
			}
		});

		// The placement id comes from the Interstitial string resource. The ad is created inside
		// onCreate, so it exists before any click can reach displayInterstitial.
		interstitialAd = new InterstitialAd(this, this.getString(R.string.Interstitial));

		// Set the adListener
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onError(Ad ad, AdError error) { }

			@Override
			public void onAdLoaded(Ad ad) {
				// Showing the ad here rather than at the call site means each loadAd leads to a
				// display as soon as the ad is ready.
				interstitialAd.show();
			}

			@Override
			public void onAdClicked(Ad ad) { }

			@Override
			public void onInterstitialDisplayed(Ad ad) {}

			@Override
			public void onInterstitialDismissed(Ad ad) {}

			@Override
			public void onLoggingImpression(Ad ad) { }
		});	
	}


	@Override
	public void onBackPressed() {
		// The screen is finished before the interstitial is requested, so whether the ad appears
		// depends on the load completing while the app is still running.
		this.finish(); 
		super.onBackPressed();
		this.displayInterstitial();				
	}

	@Override
	protected void onDestroy() {
		interstitialAd.destroy();
		// The native ad is detached from its registered views before it is destroyed.
		nativeAd.unregisterView();
		nativeAd.destroy();
		super.onDestroy();
	}

	private void showNativeAd()
	{
		// The placement id comes from the Native string resource.
		nativeAd = new NativeAd(this, this.getString(R.string.Native));
		nativeAd.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				// Ad failed to load
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Ad loaded callback
				nativeAdContainer = findViewById(R.id.native_ad_container);
				LayoutInflater inflater = LayoutInflater.from(AppWelcome.this);

				// attachToRoot is false, so the container's layout parameters apply, but the view
				// is only added by the explicit addView call.
				adView = (LinearLayout) inflater.inflate(R.layout.native_ads, nativeAdContainer, false);
				nativeAdContainer.addView(adView);

				ImageView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
				MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
				TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
				TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
				Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
				// Setting the Text
				nativeAdTitle.setText(nativeAd.getAdTitle());
				nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
				nativeAdBody.setText(nativeAd.getAdBody());
				nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
				// Downloading and setting the ad icon.
				NativeAd.Image adIcon = nativeAd.getAdIcon();
				// The library helper fetches the icon image and sets it on the view once the
				// download completes.
				NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
				nativeAdMedia.setNativeAd(nativeAd);
				// Add adChoices icon
				LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
				AdChoicesView adChoicesView = new AdChoicesView(AppWelcome.this, nativeAd, true);
				adChoicesContainer.addView(adChoicesView);
				// Wire up the container with the native ad; only the title and call-to-action are clickable

				List<View> clickableViews = new ArrayList<View>();
				clickableViews.add(nativeAdTitle);
				clickableViews.add(nativeAdCallToAction);
				// The whole container is registered rather than the inflated adView, while the
				// list passed with it limits clicks.
				nativeAd.registerViewForInteraction(nativeAdContainer,
						clickableViews);
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback
			}

			@Override
			public void onLoggingImpression(Ad ad) {
				// Ad impression logged callback
			}
		});
		// Initiate a request to load an ad.
		nativeAd.loadAd();
	}

	/**
	 * Each call starts a new load on the same InterstitialAd object, and the listener shows the
	 * result.
	 */
	private void displayInterstitial() { interstitialAd.loadAd();	}

}
