/* Plain stand-in for the vivo ad SDK (an ad service that can't be had here): an interstitial, as
 * an image or a video, on the shared stand-in behaviour of StandInAd. */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdFailed, listener::onAdReady);
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        show(activity, "vivo 插屏广告", false);
    }

    public void showVideoAd(Activity host) {
        show(host, "vivo 视频插屏广告", true);
    }

    private void show(Activity host, String label, boolean video) {
        showFullScreen(host, label, 0xFF00695C, video, listener::onAdShow, listener::onAdClick,
                listener::onAdClose, listener::onAdFailed, () -> { });
    }
}
