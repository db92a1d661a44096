/* Plain stand-in for the vivo ad SDK (an ad service that can't be had here): only the members the adapter calls. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers on the main looper: failed without a media id, else success.
     */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        StandInAd.MAIN.post(() -> {
            if (TextUtils.isEmpty(config.mediaId)) {
                callback.failed(new VivoAdError(StandInAd.NO_ID, "media id is empty"));
            } else {
                callback.suceess();
            }
        });
    }
}
