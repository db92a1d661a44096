package com.yd.sdk.vivo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oo.sdk.proxy.IBannerAd;
import com.oo.sdk.proxy.listener.IBannerProxyListener;
import com.oo.sdk.utils.AppUtils;
import com.oo.sdk.utils.LogUtil;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.lang.ref.WeakReference;

/**
 * Shows the banner in a WRAP_CONTENT frame at the bottom centre of the activity. The banner is
 * rebuilt every 60 s until it is hidden.
 */
public class ProxyBanner implements IBannerAd {
    private static final int CHECK_NETWORK = 17;

    private WeakReference<Activity> weakReference;
    private FrameLayout bannerContainer;
    private IBannerProxyListener mBannerListener;
    private UnifiedVivoBannerAd vivoBannerAd;
    private AdParams adParams;
    private View adView;
    // 每60秒刷新一次banner，应用不在前台时推迟刷新
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only message code 1 is used. In the foreground, hide then show rebuilds the ad, and
            // showBanner reschedules itself. In the background, only the 60 s timer is re-queued
            // and nothing is reloaded. Once the activity is gone or destroyed the timer stops.
            Activity activity = weakReference.get();
            if (msg.what == 1 && activity != null && !activity.isDestroyed()) {
                if (AppUtils.isRunningForeground(activity)) {
                    hideBanner();
                    showBanner();
                }else{
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1,60*1000);
                }
            }
            return true;
        }
    });

    @Override
    public void initBanner(Activity activity) {
        weakReference = new WeakReference<>(activity);
        String bannerId = PlacementIdUtil.getPlacements(activity, "vivo").get("banner_id");//vivo渠道的banner广告位ID
        AdParams.Builder builder = new AdParams.Builder(bannerId);
        //设置广告刷新间隔，单位为秒
        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        bannerContainer = new FrameLayout(activity);
        // Adds a container over the existing content. Calling initBanner twice adds a second
        // container, and bannerContainer then points to the newest one.
        activity.addContentView(bannerContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }


    /**
     * 显示banner
     */
    @Override
    public void showBanner() {
        // The previous ad is destroyed before a new one is created, so at most one instance exists
        // at a time.
        if(vivoBannerAd!=null){
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(weakReference.get(), adParams, bannerAdListener);
        vivoBannerAd.loadAd();
        // Removing pending messages first keeps at most one refresh queued.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1,60*1000);
    }

    /**
     * 隐藏banner
     */
    @Override
    public void hideBanner() {
        // The pending refresh is cancelled, so the banner stays hidden until showBanner runs
        // again. The views are only touched once initBanner has run.
        handler.removeMessages(1);
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            if (vivoBannerAd != null) {
                vivoBannerAd.destroy();
            }
        }

    }


    /**
     * 设置banner监听器
     */
    @Override
    public void setBannerListener(IBannerProxyListener mBannerListener) {
        this.mBannerListener = mBannerListener;
    }


    @Override
    public void setBannerContainer(ViewGroup viewGroup, ViewGroup.LayoutParams params) {

    }




    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(View view) {
            LogUtil.d("vivo banner准备好了");
            // The container is cleared before the ready view is added, so only the latest banner
            // view stays attached.
            adView =  view;
            if(bannerContainer!=null){
                bannerContainer.removeAllViews();
                if(view!=null){
                    bannerContainer.addView(view);
                }
            }
        }

        @Override
        public void onAdShow() {
            LogUtil.d("vivo banner展示");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            LogUtil.e(String.format("vivo banner展示失败，渠道错误码: %1d,渠道错误信息: %2s", vivoAdError.getCode(), vivoAdError.getMsg()));
        }


        @Override
        public void onAdClick() {
            LogUtil.d("vivo banner点击");
        }

        @Override
        public void onAdClose() {
            LogUtil.d("vivo banner关闭");
        }
    };


}
