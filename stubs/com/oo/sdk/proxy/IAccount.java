/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: only the members the adapter calls or implements. */
package com.oo.sdk.proxy;

import android.app.Activity;

import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.ILoginProxyListener;
import com.oo.sdk.proxy.listener.IPayProxyListener;

public interface IAccount {
    void login(Activity activity, ILoginProxyListener mLoginProxyListener);

    void exit(Activity activity, IExitProxyListener mExitProxyListener);

    void pay(Activity activity, String amount, int paytype, IPayProxyListener mPayProxyListener);

    void privacy(Activity activity);
}
