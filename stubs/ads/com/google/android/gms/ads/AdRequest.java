// Stand-in for Google Mobile Ads' ad request, an ad service that is not served here.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {

    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
