// Stand-in for com.google.android.gms.ads.nativead.NativeAd: no play-services-ads version served
// on Maven Central that links here holds it (see NativeAdView.java). It carries the native ad
// that 19.0.1 loads (a UnifiedNativeAd) and gives its assets under the names the app reads.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

public final class NativeAd {

    private final UnifiedNativeAd ad;

    public NativeAd(UnifiedNativeAd ad) {
        this.ad = ad;
    }

    public String getHeadline() {
        return ad.getHeadline();
    }

    public String getAdvertiser() {
        return ad.getAdvertiser();
    }

    public String getBody() {
        return ad.getBody();
    }

    public String getCallToAction() {
        return ad.getCallToAction();
    }

    public List<com.google.android.gms.ads.formats.NativeAd.Image> getImages() {
        return ad.getImages();
    }

    public com.google.android.gms.ads.formats.NativeAd.Image getIcon() {
        return ad.getIcon();
    }

    public MediaContent getMediaContent() {
        return ad.getMediaContent();
    }

    public void destroy() {
        ad.destroy();
    }
}
