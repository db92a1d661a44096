/* Plain stand-in for the vivo ad SDK (an ad service that can't be had here): a splash, on the
 * shared stand-in behaviour of StandInAd; its close control skips it, and after the play time it
 * times out unless skipped before. */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd extends StandInAd {
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdFailed, () -> {
            View view = adView("vivo 开屏广告", 0xFFB71C1C, listener::onAdClick, () -> {
                destroyed = true;
                listener.onAdSkip();
            });
            listener.onAdReady(view);
            post(listener::onAdShow, 0);
            post(listener::onAdTimeOver, PLAY_TIME_MS);
        });
    }
}
