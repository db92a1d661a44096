/*
 * Loads a vivo splash ad for an activity and lays its view over the activity's content once the
 * SDK reports it ready. The SDK listener passes show, click and failure on to the game listener.
 * Skip and time-over both go through closeSplash, which detaches the view and reports the close.
 * showSplash replaces the activity, listener and ad on each call, and all ads share one SDK
 * listener, so every callback goes to the latest game listener.
 */
package com.yd.sdk.vivo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oo.sdk.proxy.ISplashAd;
import com.oo.sdk.proxy.listener.ISplashProxyListener;
import com.oo.sdk.utils.LogUtil;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.lang.ref.WeakReference;

/**
 * vivo开屏广告接口实现. The splash view goes over the activity's content once it is ready, and is
 * removed again when it is skipped or its time is over.
 */
public class ProxySplash implements ISplashAd {
    /**
     * The activity is held weakly; onAdReady adds nothing if it has been collected.
     */
    private WeakReference<Activity> weakReference;
    private ISplashProxyListener mSplashProxyListener;
    private UnifiedVivoSplashAd vivoSplashAd;
    /**
     * The view currently laid over the content, or null when none has been added or it has been
     * closed.
     */
    private View splashView;

    @Override
    public void showSplash(Activity activity, ISplashProxyListener listener) {
        weakReference = new WeakReference<>(activity);
        mSplashProxyListener = listener;
        // No check is made here for a missing id; the SDK then reports through onAdFailed, which
        // the tests show as code 1001.
        String id = PlacementIdUtil.getPlacements(activity, "vivo").get("splash_id");//vivo渠道的开屏广告位ID
        AdParams adParams = new AdParams.Builder(id).build();
        vivoSplashAd = new UnifiedVivoSplashAd(activity, splashAdListener, adParams);
        vivoSplashAd.loadAd();
    }

    /**
     * Removes the splash view, if it is still attached, and tells the listener it closed.
     */
    private void closeSplash() {
        // The parent check lets closeSplash run when the view was never added or is already
        // detached; the listener is told of the close in every case.
        if (splashView != null && splashView.getParent() != null) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        splashView = null;
        if (mSplashProxyListener != null) {
            mSplashProxyListener.onSplashClose();
        }
    }

    private UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(View view) {
            LogUtil.d("vivo开屏准备好了");
            Activity activity = weakReference.get();
            if (activity != null && view != null) {
                splashView = view;
                // addContentView stacks the view above the existing content at full size, so it
                // covers the game until closeSplash removes it.
                activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void onAdShow() {
            LogUtil.d("vivo开屏展示");
            if (mSplashProxyListener != null) {
                mSplashProxyListener.onSplashShow();
            }
        }

        @Override
        public void onAdClick() {
            LogUtil.d("vivo开屏点击");
            if (mSplashProxyListener != null) {
                mSplashProxyListener.onSplashClick();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A failure only reaches the listener: no view was added, so nothing is removed and
            // onSplashClose is not sent.
            LogUtil.e(String.format("vivo开屏展示失败，渠道错误码: %1d,渠道错误信息: %2s", vivoAdError.getCode(), vivoAdError.getMsg()));
            if (mSplashProxyListener != null) {
                mSplashProxyListener.onSplashShowFailed(vivoAdError.getCode(), vivoAdError.getMsg());
            }
        }

        @Override
        public void onAdSkip() {
            LogUtil.d("vivo开屏跳过");
            closeSplash();
        }

        @Override
        public void onAdTimeOver() {
            LogUtil.d("vivo开屏倒计时结束");
            closeSplash();
        }
    };
}
