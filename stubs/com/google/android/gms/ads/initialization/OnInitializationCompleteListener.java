/* Stand-in for the Google Mobile Ads SDK, so that the game runs without the ad network: only what AdDisplay and GameJoin use. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
