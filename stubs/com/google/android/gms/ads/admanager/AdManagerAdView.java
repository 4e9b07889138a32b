// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdView: no play-services-ads
// version served on Maven Central that links here holds it (19.0.1 predates it; 25.5.0 keeps it
// in play-services-ads-api, which is not served). A plain, empty frame: no ad service answers
// here, so a load shows nothing and calls no listener, as a banner that gets no answer.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class AdManagerAdView extends FrameLayout {

    private String adUnitId;
    private AdSize[] adSizes = new AdSize[0];
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes.clone();
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Nothing is requested: there is no ad service to ask. */
    public void loadAd(AdManagerAdRequest request) {
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
