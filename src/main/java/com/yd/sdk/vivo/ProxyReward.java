/*
 * Wraps a vivo rewarded video ad behind IRewardAd. initReward keeps the Activity weakly and builds
 * AdParams for the "video_id" placement. loadReward creates a new ad object and requests an ad,
 * and onAdReady sets isReady, which showReward checks before showing. The listener passed to
 * showReward receives show, reward, close and failure events until the ad closes or the show
 * attempt fails. Both of those outcomes clear the listener and start a new load.
 */
package com.yd.sdk.vivo;

import android.app.Activity;

import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.utils.LogUtil;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.lang.ref.WeakReference;

/**
 * vivo激励视频接口实现
 */
public class ProxyReward implements IRewardAd {

    private WeakReference<Activity> weakReference;

    /**
     * 激励视频回调代理
     */
    private IRewardProxyListener mRewardProxyListener;

    /**
     * Replaced on every loadReward. Every instance shares rewardVideoAdListener, and through it
     * isReady and mRewardProxyListener.
     */
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private AdParams adParams;

    /**
     * 激励视频是否准备好
     */
    private boolean isReady = false;

    /**
     * Must run before loadReward, which passes adParams to the new ad object.
     */
    @Override
    public void initReward(Activity activity) {
        weakReference = new WeakReference<>(activity);

        String id = PlacementIdUtil.getPlacements(activity, "vivo").get("video_id");
        adParams = new AdParams.Builder(id).build();
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    /**
     * The reward is delivered from onVideoCompletion on this media listener, not from
     * onRewardVerify, which is empty.
     */
    @Override
    public void loadReward() {
        //创建激励广告对象并加载
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(weakReference.get(), adParams, rewardVideoAdListener);
        vivoRewardVideoAd.setMediaListener(new MediaListener() {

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
            public void onVideoError(VivoAdError vivoAdError) {
                // A playback error clears isReady and is reported with code 0 and the channel's
                // message.
                LogUtil.e(String.format("vivo激励视频展示错误，渠道错误码：%1d,渠道错误信息: %2s", vivoAdError.getCode(), vivoAdError.getMsg()));
                isReady = false;

                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdShowFailed(0, vivoAdError.getMsg());
                }
            }

            @Override
            public void onVideoCompletion() {
                LogUtil.d("vivo激励视频播放完成");
                isReady = false;

                if (mRewardProxyListener != null) {
                    mRewardProxyListener.onAdReward();
                }
            }

            @Override
            public void onVideoCached() {

            }
        });
        vivoRewardVideoAd.loadAd();
    }

    @Override
    public void showReward(IRewardProxyListener mIRewardProxyListener) {
        this.mRewardProxyListener = mIRewardProxyListener;

        // showAd runs only if an ad object exists and onAdReady has fired since isReady was last
        // cleared. It is cleared by a close, a video error, a completed video or a failed load.
        if (vivoRewardVideoAd != null && isReady) {
            // Shows only an ad whose load has finished.
            vivoRewardVideoAd.showAd(weakReference.get());
        } else {
            LogUtil.e("vivo激励视频播放失败，可能未加载成功导致");
            if (mIRewardProxyListener != null) {
                // The failure is reported with code -200 before the listener is dropped.
                mIRewardProxyListener.onAdShowFailed(-200, "vivo激励视频播放失败");
            }

            // Starts a load after the failure is reported, so a later call can find a loaded ad.
            // This show has ended, so that load's own failure is not reported to its listener.
            this.mRewardProxyListener = null;
            loadReward();
        }
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {

        @Override
        public void onAdReady() {
            LogUtil.d("vivo激励视频准备好了");
            // This is the only place that sets isReady to true.
            isReady = true;
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            isReady = false;
            LogUtil.e(String.format("vivo激励视频加载失败，渠道错误码：%1d,渠道错误信息: %2s", vivoAdError.getCode(), vivoAdError.getMsg()));
            // Load failures go through onAdShowFailed as well, to the listener of a show that has
            // not ended. Before any show and after one ends there is none.
            if (mRewardProxyListener != null) {
                mRewardProxyListener.onAdShowFailed(0, vivoAdError.getMsg());
            }
        }

        @Override
        public void onAdClick() {
            LogUtil.d("vivo激励视频点击");
        }

        @Override
        public void onRewardVerify() {
        }

        @Override
        public void onAdShow() {
            LogUtil.d("vivo激励视频展示");
            if (mRewardProxyListener != null) {
                mRewardProxyListener.onAdShow();
            }
        }

        @Override
        public void onAdClose() {
            // The listener is cleared after onAdClose is forwarded, so events from the reload that
            // follows don't reach the finished show.
            isReady = false;
            LogUtil.d("vivo激励视频关闭");
            if (mRewardProxyListener != null) {
                mRewardProxyListener.onAdClose();
            }
            mRewardProxyListener = null;

            loadReward();
        }
    };

}
