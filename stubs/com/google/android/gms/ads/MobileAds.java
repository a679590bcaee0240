/* Stand-in for the Google Mobile Ads SDK, so that the game runs without the ad network: only what AdDisplay and GameJoin use. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Here the listener runs at once, while the SDK calls it when initialization completes.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
