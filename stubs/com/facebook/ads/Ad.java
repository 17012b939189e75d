/* Stand-in for the Audience Network SDK. */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public abstract class Ad {

	private static final Map<String, Queue<String[]>> OFFERS = new HashMap<String, Queue<String[]>>();

	final Context context;
	final String placementId;
	AdListener listener;
	String[] ad;

	Ad(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
	}

	static void offer(String placementId, String... ad) {
		Queue<String[]> queue = OFFERS.get(placementId);
		if (queue == null) {
			queue = new LinkedList<String[]>();
			OFFERS.put(placementId, queue);
		}
		queue.add(ad);
	}

	/** Takes the next ad on offer for the placement; with none, the load fails (no fill). */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) {
					return;
				}
				Queue<String[]> queue = OFFERS.get(placementId);
				ad = queue == null ? null : queue.poll();
				if (ad == null) {
					listener.onError(Ad.this, new AdError());
				} else {
					listener.onAdLoaded(Ad.this);
				}
			}
		});
	}

	/** Drops the listener and the ad, so a load still under way reports to no one. */
	public void destroy() {
		listener = null;
		ad = null;
	}
}
