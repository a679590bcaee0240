/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what AdDisplay and GameJoin use. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
