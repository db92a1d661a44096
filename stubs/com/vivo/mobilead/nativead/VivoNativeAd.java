/* Plain stand-in for the vivo ad SDK (an ad service that can't be had here): native ads. A
 * position serves only the ads that serve() was given for it, by a test's or the example's own
 * call; an empty position id, or none served, answers onNoAD. Answers come on the main looper. */
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.StandInAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VivoNativeAd {
    private static final Map<String, List<NativeResponse>> SERVED = new HashMap<>();
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    /** The ads a position serves from now on; null or empty serves none. */
    public static void serve(String positionId, List<NativeResponse> responses) {
        SERVED.put(positionId, responses == null ? new ArrayList<>() : new ArrayList<>(responses));
    }

    public void loadAd() {
        StandInAd.MAIN.post(() -> {
            List<NativeResponse> served = SERVED.get(params.positionId);
            if (TextUtils.isEmpty(params.positionId)) {
                listener.onNoAD(new AdError(StandInAd.NO_ID, "position id is empty"));
            } else if (served == null || served.isEmpty()) {
                listener.onNoAD(new AdError(StandInAd.NO_AD, "no ad to serve"));
            } else {
                List<NativeResponse> loaded = new ArrayList<>(served.subList(0, Math.min(params.adCount, served.size())));
                for (NativeResponse response : loaded) {
                    response.listener = listener;
                }
                listener.onADLoaded(loaded);
            }
        });
    }
}
