// Stand-in for the ad SDK's listener: d() is called when the placeholder ad is clicked.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void d() {
	}
}
