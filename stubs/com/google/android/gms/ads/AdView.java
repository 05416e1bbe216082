// Stand-in for the Google Mobile Ads SDK's AdView (the ad service is not rebuilt here): a plain,
// empty view that layouts can hold and that takes an ad request without fetching anything.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad service here: nothing is fetched or shown.
    }
}
