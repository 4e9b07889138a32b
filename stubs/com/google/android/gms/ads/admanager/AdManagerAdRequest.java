// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest: no play-services-ads
// version served on Maven Central that links here holds it (see AdManagerAdView.java). An empty
// request, built the way the app builds one.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
