// Stand-in for Google's ad SDK, which is an ad service and is not rebuilt here. No ad service is
// reachable: initialisation completes at once and no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Runs before initialize returns, unlike the SDK's callback.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
