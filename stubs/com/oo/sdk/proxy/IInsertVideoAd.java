/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: only the members the adapter calls or implements. */
package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IInsertVideoProxyListener;

public interface IInsertVideoAd {
    void initInsertVideo(Activity activity);

    void loadInsertVideo();

    void showInsertVideo(IInsertVideoProxyListener insertVideoProxyListener);

    boolean isReady();
}
