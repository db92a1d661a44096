/* Plain stand-in for the vivo ad SDK (an ad service that can't be had here): a reward video, on
 * the shared stand-in behaviour of StandInAd; the reward is verified when playback completes. */
package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void loadAd() {
        load(listener::onAdFailed, listener::onAdReady);
    }

    public void showAd(Activity host) {
        showFullScreen(host, "vivo 激励视频", 0xFF4E342E, true, listener::onAdShow, listener::onAdClick,
                listener::onAdClose, listener::onAdFailed, listener::onRewardVerify);
    }
}
