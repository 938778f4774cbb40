// Stand-in for the ad SDK's request: it carries nothing, since the stand-in loads no ads.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
