/* Plain stand-in for the vivo ad SDK (an ad service that can't be had here): a banner, on the
 * shared stand-in behaviour of StandInAd; once ready it hands over its view and reports show. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdFailed, () -> {
            listener.onAdReady(adView("vivo 横幅广告", 0xFF283593, listener::onAdClick, listener::onAdClose));
            post(listener::onAdShow, 0);
        });
    }

    /** Drops every callback still to come. */
    public void destroy() {
        destroyed = true;
    }
}
