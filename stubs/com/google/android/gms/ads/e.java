// Stand-in for the ad SDK's banner view, which no package registry here serves. No network: loadAd
// shows one plain placeholder ad, and a click on it reports to the listener's d().
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class e extends FrameLayout {

	private AdSize adSize;
	private AdListener adListener;

	public e(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		setTag(adUnitId);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		removeAllViews();
		TextView ad = new TextView(getContext());
		ad.setText("Реклама");
		ad.setTextColor(Color.BLACK);
		ad.setBackgroundColor(Color.rgb(255, 213, 79));
		ad.setGravity(Gravity.CENTER);
		ad.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adListener != null) {
					adListener.d();
				}
			}
		});
		float density = getResources().getDisplayMetrics().density;
		addView(ad, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
	}
}
