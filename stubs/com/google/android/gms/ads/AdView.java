// Stand-in for Google's ad SDK (an ad service, not rebuilt): a banner that no ad ever fills, so it
// stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requests nothing here, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }
}
