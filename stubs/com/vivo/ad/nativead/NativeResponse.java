/* Plain stand-in for the vivo ad SDK (an ad service that can't be had here): one native ad's
 * material, filled in by whoever serves it (VivoNativeAd.serve). Registering its views reports the
 * show; a tap on the container or the click view reports a click. */
package com.vivo.ad.nativead;

import android.graphics.Bitmap;
import android.view.View;

import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class NativeResponse {
    /** -1 no image, 1 multi image, 2 large image, 3 tiny image, 4 video. */
    public int materialMode = -1;
    public int adType = 1;
    public int appStatus;
    public int price;
    public String title;
    public String desc;
    public String iconUrl;
    public List<String> imgUrl = new ArrayList<>();
    public int[] imgDimensions = {0, 0};
    public Bitmap adLogo;
    public String adMarkUrl;
    public String adMarkText;
    public String adTag;
    /** Set by the VivoNativeAd that serves this response. */
    public NativeAdListener listener;

    public int getMaterialMode() {
        return materialMode;
    }

    public int getAdType() {
        return adType;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    public int getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public int[] getImgDimensions() {
        return imgDimensions;
    }

    public Bitmap getAdLogo() {
        return adLogo;
    }

    public String getAdMarkUrl() {
        return adMarkUrl;
    }

    public String getAdMarkText() {
        return adMarkText;
    }

    public String getAdTag() {
        return adTag;
    }

    public void registerView(VivoNativeAdContainer container, View clickView) {
        registerView(container, clickView, null);
    }

    public void registerView(VivoNativeAdContainer container, View clickView, NativeVideoView videoView) {
        View.OnClickListener click = v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        };
        container.setOnClickListener(click);
        if (clickView != null) {
            clickView.setOnClickListener(click);
        }
        StandInAd.MAIN.post(() -> {
            if (listener != null) {
                listener.onAdShow(this);
            }
        });
    }
}
