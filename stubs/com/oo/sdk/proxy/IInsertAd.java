/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: only the members the adapter calls or implements. */
package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IInsertProxyListener;

public interface IInsertAd {
    void initInsert(Activity activity);

    void loadInsert();

    void showInsert(IInsertProxyListener insertProxyListener);

    boolean isReady();
}
