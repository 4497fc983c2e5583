// Stand-in for Google Mobile Ads' banner sizes, an ad service that is not served here.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
