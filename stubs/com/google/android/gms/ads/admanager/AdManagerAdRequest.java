// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest: no play-services-ads
// version served on Maven Central that links here holds it (see AdManagerAdView.java). An empty
// request, built the way the app builds one; it keeps the content URL it is given.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {

    private final String contentUrl;

    private AdManagerAdRequest(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public static final class Builder {
        private String contentUrl;

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(contentUrl);
        }
    }
}
