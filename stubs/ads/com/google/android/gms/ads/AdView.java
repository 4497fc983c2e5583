// Stand-in for Google Mobile Ads' banner view, an ad service that is not served here: it never
// fills an ad, so the app runs as it does when no ad is served, and the empty banner takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /** No ad is ever served, so the banner measures to 0 x 0 and leaves the page to the views beside it. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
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
