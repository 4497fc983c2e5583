// Stand-in for Google Mobile Ads' banner view, an ad service that is not served here: it never
// fills an ad, so the app runs as it does when no ad is served.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /** No ad is ever served, so the listener is never told of one. */
    public void loadAd(AdRequest adRequest) {
    }
}
