// Stand-in for the AdMob mediation adapter, an ad service that is not served here: only its class
// is named, to key the network extras of an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
