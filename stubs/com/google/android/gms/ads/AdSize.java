// Stand-in for the ad SDK's banner size: g is the standard 320x50 dp banner.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize g = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
