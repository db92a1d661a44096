/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: only the members the adapter calls or implements. */
package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.INativeAdProxyListener;

public interface INativeAd {
    void initNative(Activity activity);

    void loadNative();

    boolean isReady();

    void showNative(INativeAdProxyListener mINativeAdProxyListener);

    void onDestroy();
}
