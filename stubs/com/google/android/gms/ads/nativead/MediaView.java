// Stand-in for com.google.android.gms.ads.nativead.MediaView: no play-services-ads version
// served on Maven Central that links here holds it (see NativeAdView.java). A plain, empty frame
// where an ad's video or image would go; it plays nothing.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
