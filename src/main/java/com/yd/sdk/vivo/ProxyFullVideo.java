/*
 * Loads and shows one full-screen interstitial video at a time, with a cool-down between shows.
 * initFullVideo must run first: it stores the activity and the AdParams that loadFullVideo uses,
 * and starts the cool-down clock. loadFullVideo creates a fresh ad, and its listener sets isReady
 * when the ad is ready. On close or failure the listener clears isReady and restarts the clock; a
 * close also drops the caller's listener and loads the next ad. showFullVideo plays only when the
 * cool-down has passed and an ad is ready, and otherwise reports -200.
 */
package com.yd.sdk.vivo;

import android.app.Activity;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.utils.LogUtil;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * 激励式插屏广告 （全屏视频）
 */

public class ProxyFullVideo implements IFullVideoAd {

    private WeakReference<Activity> weakReference;
    private AdParams videoAdParams;
    private IFullVideoProxyListener mFullVideoProxyListener;

    private UnifiedVivoInterstitialAd interstitialVideoAd;
    /**
     * Set only by onAdReady and cleared by onAdClose and onAdFailed. showFullVideo reads it.
     */
    private boolean isReady = false;
    /**
     * Milliseconds since the epoch. initFullVideo overwrites the 0, so the first show also waits
     * out a full cool time.
     */
    private long lastShowFullVideoTime = 0;
    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            LogUtil.d("vivo全屏视频准备好了");
            isReady = true;
        }

        @Override
        public void onAdShow() {
            LogUtil.d("vivo全屏视频展示");
            if(mFullVideoProxyListener!=null){
                mFullVideoProxyListener.onAdShow();
            }
        }

        @Override
        public void onAdClose() {
            LogUtil.d("vivo全屏视频关闭");
            isReady = false;
            setShowFullScreen();
            if(mFullVideoProxyListener!= null){
                mFullVideoProxyListener.onAdClose();
            }
            // Dropped after the close is reported, so callbacks from the next ad do not reach this
            // caller. A new ad is then loaded at once.
            mFullVideoProxyListener = null;
            loadFullVideo();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            LogUtil.e(String.format("vivo全屏视频展示失败，渠道错误码: %1d,渠道错误信息: %2s", vivoAdError.getCode(), vivoAdError.getMsg()));
            // A failure restarts the cool-down too, but it keeps the listener and starts no new
            // load.
            isReady = false;
            setShowFullScreen();
            if(mFullVideoProxyListener!= null){
                mFullVideoProxyListener.onAdShowFailed(vivoAdError.getCode(),vivoAdError.getMsg());
            }
        }

        @Override
        public void onAdClick() {
            LogUtil.d("vivo全屏视频点击");
            if(mFullVideoProxyListener!=null){
                mFullVideoProxyListener.onAdClick();
            }
        }
    };



    /**
     * 初始化全屏视频
     */
    @Override
    public void initFullVideo(Activity activity) {
        weakReference = new WeakReference<>(activity);
        String fullVideoId = PlacementIdUtil.getPlacements(activity, "vivo").get("full_video_id");//vivo渠道的全屏视频广告位ID
        setShowFullScreen();
        videoAdParams = new AdParams.Builder(fullVideoId).build();

    }

    /**
     * 加载广告
     */
    @Override
    public void loadFullVideo() {
        // Each call replaces the previous ad object. isReady is not cleared here; it changes only
        // through the listener.
        interstitialVideoAd = new UnifiedVivoInterstitialAd(weakReference.get(), videoAdParams, interstitialAdListener);
        interstitialVideoAd.setMediaListener(mediaListener);
        interstitialVideoAd.loadVideoAd();
    }

    /**
     * 是否已加载
     */
    @Override
    public boolean isReady() {
        return isReady;
    }

    /**
     * 显示广告
     */
    @Override
    public void showFullVideo(IFullVideoProxyListener mFullVideoProxyListener) {
        // The listener is stored before the cool-down check. A call blocked by cool-down reports
        // -200 and returns.
        this.mFullVideoProxyListener = mFullVideoProxyListener;
        // The cool-down is checked before readiness, so a ready ad still waits until the cool time
        // has passed.
        if (!isCanPlayFullScreen()) {
            LogUtil.e("vivo全屏视频冷却中");
            if(mFullVideoProxyListener!=null){
                mFullVideoProxyListener.onAdShowFailed(-200,"vivo全屏视频冷却中");
            }
            return;
        }
        if (interstitialVideoAd != null && isReady) {
            // The result of the show reaches the stored listener later, through onAdShow,
            // onAdClose or onAdFailed.
            interstitialVideoAd.showVideoAd(weakReference.get());
        } else {
            // Reports -200 and starts a load. That load does not restart the cool-down, and its
            // failure is not reported to this ended show's listener.
            LogUtil.e("vivo全屏视频播放失败，可能未加载成功导致");
            if(mFullVideoProxyListener!=null){
                mFullVideoProxyListener.onAdShowFailed(-200,"vivo全屏视频播放失败");
            }
            this.mFullVideoProxyListener = null;

            loadFullVideo();
        }
    }


    /**
     * Called at init, on close and on failure. Each call restarts the cool-down from the current
     * time.
     */
    public void setShowFullScreen() {
        lastShowFullVideoTime = new Date().getTime();
    }


    public boolean isCanPlayFullScreen() {
        // The difference is in milliseconds and must be strictly greater. With a cool time of
        // 30000 and the last mark at 1000000, a current time of 1030000 gives 30000, which is not
        // greater, so false; 1030001 gives true.
        return new Date().getTime() - lastShowFullVideoTime > ConfigParser.getInstance().getVideoCoolTime();
    }



    /**
     * Only onVideoError acts, and it only logs the error code and message.
     */
    private MediaListener mediaListener = new MediaListener() {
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
        public void onVideoCompletion() {

        }

        @Override
        public void onVideoError(VivoAdError adError) {
            LogUtil.e(String.format("vivo全屏广告错误，渠道错误码: %1d,渠道错误信息: %2s", adError.getCode(), adError.getMsg()));
        }

        @Override
        public void onVideoCached() {

        }
    };
}
