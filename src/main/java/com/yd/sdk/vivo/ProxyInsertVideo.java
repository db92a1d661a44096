/*
 * Wraps the vivo unified interstitial ad for video content behind IInsertVideoAd. initInsertVideo
 * builds parameters from the insert_video_id placement plus back-URL info, loadInsertVideo creates
 * an ad object with the shared ad and media listeners, and showInsertVideo plays it through
 * showVideoAd once onAdReady has set isReady. The ready flag and the current show listener are
 * shared between the SDK callbacks and showInsertVideo. A close clears the show listener and
 * reloads. A show tried without a ready ad reports failure and clears the listener, but it starts
 * no new load.
 */
package com.yd.sdk.vivo;

import android.app.Activity;

import com.oo.sdk.proxy.IInsertVideoAd;
import com.oo.sdk.proxy.listener.IInsertVideoProxyListener;
import com.oo.sdk.utils.LogUtil;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ProxyInsertVideo implements IInsertVideoAd {

    /**
     * True only between onAdReady and the next onAdFailed or onAdClose; showInsertVideo refuses to
     * show while it is false.
     */
    private boolean isReady = false;
    /**
     * Read by both loadInsertVideo and showInsertVideo; get() returns null once the activity has
     * been collected.
     */
    private WeakReference<Activity> weakReference;
    private AdParams adParams;
    private UnifiedVivoInterstitialAd interstitialVideoAd;
    private IInsertVideoProxyListener mInsertVideoProxyListener;
    /**
     * One listener is shared by every ad object loadInsertVideo creates, so callbacks report to
     * the listener from the latest showInsertVideo, until that show ends.
     */
    private UnifiedVivoInterstitialAdListener interstitialAdListener
            = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            LogUtil.d("vivo插屏广告onAdReady");
            isReady = true;
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            LogUtil.d(String.format("vivo插屏 onAdShowFailed: code: %1d,  msg: %2s",
                    adError.getCode(), adError.getMsg()));
            isReady = false;
            // Null before the first showInsertVideo and after a show has ended, so failures then
            // are only logged.
            if (mInsertVideoProxyListener != null) {
                mInsertVideoProxyListener.onInsertVideoShowFailed(adError.getCode(), adError.getMsg());
            }
        }

        @Override
        public void onAdClick() {
            LogUtil.d("vivo插屏广告被点击");
            if (mInsertVideoProxyListener != null) {
                mInsertVideoProxyListener.onInsertVideoClick();
            }
        }

        @Override
        public void onAdShow() {
            LogUtil.d("vivo插屏广告展示");

            if (mInsertVideoProxyListener != null) {
                mInsertVideoProxyListener.onInsertVideoShow();
            }
        }

        @Override
        public void onAdClose() {
            LogUtil.d("vivo插屏广告被关闭");
            isReady = false;
            if (mInsertVideoProxyListener != null) {
                mInsertVideoProxyListener.onInsertVideoClose();
            }
            // Cleared after onInsertVideoClose so that callbacks from the reload below do not
            // reach a show that has ended.
            mInsertVideoProxyListener = null;
            // Reloads at once so the next showInsertVideo may find isReady true.
            loadInsertVideo();

        }

    };
    /**
     * Media events are only logged and none are forwarded, so the show listener hears of trouble
     * only through onAdFailed.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            LogUtil.d("onVideoStart");
        }

        @Override
        public void onVideoPause() {
            LogUtil.d("onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            LogUtil.d("onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError adError) {
            LogUtil.d("onVideoError: " + adError.toString());
        }

        @Override
        public void onVideoCompletion() {
            LogUtil.d("onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            LogUtil.d("onVideoCached");
        }
    };

    @Override
    public void initInsertVideo(Activity activity) {
        weakReference = new WeakReference<>(activity);

        Map<String, String> placements = PlacementIdUtil.getPlacements(activity, "vivo");
        // Uses a different key from the plain interstitial's insert_id; if the key is missing,
        // Map.get gives null to the builder.
        String insertVideoId = placements.get("insert_video_id");
        AdParams.Builder builder = new AdParams.Builder(insertVideoId);
        //设置app的一跳落地页
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst");
        builder.setBackUrlInfo(backUrlInfo);
        // adParams is fixed from here on; loadInsertVideo reuses it for every new ad object.
        adParams = builder.build();

    }

    @Override
    public void loadInsertVideo() {
        // Each load discards the previous ad object, and state stays consistent because both
        // listeners are fields shared by all ad objects.
        interstitialVideoAd = new UnifiedVivoInterstitialAd(
                weakReference.get()
                , adParams
                , interstitialAdListener
        );
        //传入视频播放监听实例
        interstitialVideoAd.setMediaListener(mediaListener);
        //加载广告
        interstitialVideoAd.loadAd();
    }

    @Override
    public void showInsertVideo(IInsertVideoProxyListener insertVideoProxyListener) {
        // Set before the check so a failure below reaches this listener; after a successful show
        // it stays until onAdClose clears it.
        mInsertVideoProxyListener = insertVideoProxyListener;
        // Without a loaded ad nothing is shown; the listener gets -200 and this show ends.
        if (interstitialVideoAd != null && isReady) {
            //展示视频插屏
            interstitialVideoAd.showVideoAd(weakReference.get());
        } else {
            if (mInsertVideoProxyListener != null) {
                mInsertVideoProxyListener.onInsertVideoShowFailed(-200, "vivo插屏视频展示失败");
            }
            // No load follows here, so after a failed show isReady stays false until
            // loadInsertVideo is called again and onAdReady fires.
            mInsertVideoProxyListener = null;
        }

    }

    @Override
    public boolean isReady() {
        // Lets callers check before showInsertVideo and avoid the -200 failure, which on this path
        // also starts no reload.
        return isReady;
    }
}
