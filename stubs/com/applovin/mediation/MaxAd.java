// Stand-in for AppLovin MAX's loaded ad, an ad service that is not rebuilt here. End only names it.
package com.applovin.mediation;

public interface MaxAd {
}
