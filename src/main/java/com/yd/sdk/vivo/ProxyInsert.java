/*
 * Wraps the vivo unified interstitial ad behind the IInsertAd interface. initInsert builds the ad
 * parameters from the placement id, loadInsert creates and loads a fresh ad object, and showInsert
 * displays it once onAdReady has set isReady. The ready flag and the current show listener are
 * shared between the SDK callbacks and showInsert. initInsert must run before loadInsert, because
 * loading reads the stored activity and parameters. Each close, and each show tried without a
 * ready ad, clears the show listener and starts a new load, so the cycle keeps going on its own.
 */
package com.yd.sdk.vivo;

import android.app.Activity;

import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.listener.IInsertProxyListener;
import com.oo.sdk.utils.LogUtil;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ProxyInsert implements IInsertAd {
    /**
     * Set by onAdReady and cleared by onAdFailed and onAdClose, so it describes the most recently
     * loaded ad.
     */
    private boolean isReady = false;
    /**
     * Held weakly so this proxy does not keep the activity alive; once the activity is collected,
     * get() returns null and loadInsert passes that null on.
     */
    private WeakReference<Activity> weakReference;
    private UnifiedVivoInterstitialAd interstitialAd;
    private IInsertProxyListener mInsertProxyListener;
    private AdParams imageAdParams;
    /**
     * One listener is shared by every ad object loadInsert creates, so callbacks reach whichever
     * listener the latest showInsert supplied, until that show ends.
     */
    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            LogUtil.d("vivo插屏准备好了");
            isReady = true;
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            LogUtil.e(String.format("vivo插屏频展示失败，渠道错误码: %1d,渠道错误信息: %2s", adError.getCode(), adError.getMsg()));
            isReady = false;
            // mInsertProxyListener is null before the first showInsert and after a show has ended,
            // so events then are only logged.
            if (mInsertProxyListener != null) {
                mInsertProxyListener.onInsertShowFailed(adError.getCode(), adError.getMsg());
            }
        }

        @Override
        public void onAdClick() {
            LogUtil.d("vivo插屏点击");
            if (mInsertProxyListener != null) {
                mInsertProxyListener.onInsertClick();
            }
        }

        @Override
        public void onAdShow() {
            LogUtil.d("vivo插屏展示");
            if (mInsertProxyListener != null) {
                mInsertProxyListener.onInsertShow();
            }
        }

        @Override
        public void onAdClose() {
            LogUtil.d("vivo插屏关闭");
            isReady = false;
            if (mInsertProxyListener != null) {
                mInsertProxyListener.onInsertClose();
            }
            // Cleared after onInsertClose so that callbacks from the reload below, such as a load
            // failure, do not reach a show that has already ended.
            mInsertProxyListener = null;
            // Reloads at once so the next showInsert can find a ready ad.
            loadInsert();

        }
    };

    @Override
    public void initInsert(Activity activity) {

        weakReference = new WeakReference<>(activity);
        // A missing insert_id key makes Map.get return null, and that null goes straight into the
        // builder.
        Map<String, String> placements = PlacementIdUtil.getPlacements(activity, "vivo");
        String insertId = placements.get("insert_id");
        AdParams.Builder imgBuilder = new AdParams.Builder(insertId);

        imageAdParams = imgBuilder.build();
    }

    @Override
    public void loadInsert() {
        // Every call replaces the previous ad object, and callbacks still route correctly because
        // all ad objects share the listener field.
        interstitialAd = new UnifiedVivoInterstitialAd(weakReference.get(), imageAdParams, interstitialAdListener);
        interstitialAd.loadAd();
        // All media callbacks here are empty, so video events from this ad are ignored.
        interstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoPause() {
            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoError(VivoAdError adError) {
            }

            @Override
            public void onVideoCompletion() {

            }

            @Override
            public void onVideoCached() {
            }
        });
    }

    @Override
    public void showInsert(IInsertProxyListener insertProxyListener) {
        // Stored before the check so a failure below is reported to this listener; after a
        // successful show it stays in place until onAdClose clears it.
        mInsertProxyListener = insertProxyListener;
        if (interstitialAd != null && isReady) {
            interstitialAd.showAd();
        }else{
            // For example, a showInsert before any onAdReady reports -200, drops the listener and
            // starts a load, so a later call after onAdReady can show.
            LogUtil.e("vivo插屏展示失败，可能未加载成功导致");
            if (mInsertProxyListener != null) {
                mInsertProxyListener.onInsertShowFailed(-200, "vivo插屏展示失败");
            }
            mInsertProxyListener = null;
            loadInsert();
        }
    }

    @Override
    public boolean isReady() {
        // Lets callers check before showInsert and avoid the -200 failure path.
        return isReady;
    }
}
