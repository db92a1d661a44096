/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: only the members the adapter calls or implements. */
package com.oo.sdk.proxy.listener;

public interface ISplashProxyListener {
    void onSplashShow();

    void onSplashClick();

    void onSplashClose();

    void onSplashShowFailed(int code, String msg);
}
