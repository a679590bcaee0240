/*
 * Loads one full-screen interstitial ad through the Google Mobile Ads SDK as soon as the object is
 * built, and shows it when asked. The field mInterstitialAd is the shared state: the load callback
 * fills it, a failed load or the ad being shown sets it back to null, and displayAd acts only
 * while it holds an ad. The stored context must be an Activity, because showing the ad casts it to
 * one.
 */
package com.eldarel.shabdjod;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

public class AdDisplay {

    /**
     * Null until a load succeeds, after a failed load, and again once the ad has been shown.
     */
    InterstitialAd mInterstitialAd;
    Context context;

    AdDisplay(Context c){
        context = c;
        adInit();
    }

    private void adInit() {
        String ad_id = context.getResources().getString(R.string.interstitial_ad_unit_id);

        // Once this configuration is applied below, requests from the listed test device are
        // marked as test requests.
        RequestConfiguration requestConfiguration  = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("26F13A4707C22BD0220B5B101EB1A92B")).build();
        RequestConfiguration requestConfigurationMobi  = new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("4D797FFCD053A47464940CD9E6967C20")).build();
        MobileAds.setRequestConfiguration(requestConfiguration);

        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs asynchronously, so a displayAd call made before onAdLoaded finds the field
        // null and shows nothing.
        InterstitialAd.load(context,ad_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });


    }

    public void displayAd(boolean loadAgain){

        if (mInterstitialAd != null) {
            // The callback is set before show, so clearing the field in
            // onAdShowedFullScreenContent keeps the same ad from being shown twice.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                }
            });


            mInterstitialAd.show((Activity) context);
            // A reload repeats the whole setup, including configuration and initialize. It only
            // happens when an ad was actually available to show.
            if(loadAgain){
                adInit();
            }
        }



    }

}
