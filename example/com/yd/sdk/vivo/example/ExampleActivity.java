/*
 * Sets up the host's first screen. An empty content frame is set first. Then the adapter's
 * activity init runs, the banner is inited and shown, and every other ad kind is inited and then
 * loaded, each init before its load or show.
 */
package com.yd.sdk.vivo.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.yd.sdk.vivo.ProxyAd;

/**
 * The game's first activity, as the SDK core runs it: init the adapter for the activity, init and
 * load each ad, and show the banner.
 */
public class ExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content starts as an empty frame, so ads and the ball added later become further
        // children of the content above it.
        setContentView(new FrameLayout(this));
        ProxyAd proxyAd = ProxyAd.getInstance();
        // The float ball this init adds appears only after a 3 s delay, so the launcher idles past
        // it before it looks.
        proxyAd.getFormProxy().initSDK(this, () -> Log.i("Example", "activity init success"));
        proxyAd.getBannerProxyAd().initBanner(this);
        proxyAd.getBannerProxyAd().showBanner();
        proxyAd.getInsertProxyAd().initInsert(this);
        proxyAd.getInsertProxyAd().loadInsert();
        proxyAd.getRewardProxyAd().initReward(this);
        proxyAd.getRewardProxyAd().loadReward();
        proxyAd.getFullVideoProxyAd().initFullVideo(this);
        proxyAd.getFullVideoProxyAd().loadFullVideo();
        proxyAd.getgetInsertVideoProxyAd().initInsertVideo(this);
        proxyAd.getgetInsertVideoProxyAd().loadInsertVideo();
        proxyAd.getNativeProxyAd().initNative(this);
        proxyAd.getNativeProxyAd().loadNative();
    }
}
