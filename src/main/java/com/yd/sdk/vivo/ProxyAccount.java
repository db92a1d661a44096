/*
 * Passes the game's account calls to VivoUnionSDK. login starts the channel login. exit shows the
 * channel's exit prompt and turns its answer into the game's exit callbacks. privacy reports to
 * the SDK that the user agreed to the privacy terms.
 */
package com.yd.sdk.vivo;

import android.app.Activity;

import com.oo.sdk.proxy.IAccount;
import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.ILoginProxyListener;
import com.oo.sdk.proxy.listener.IPayProxyListener;
import com.oo.sdk.utils.LogUtil;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * 账号相关
 */
public class ProxyAccount implements IAccount {

    /**
     * 登陆接口
     */
    @Override
    public void login(Activity activity, ILoginProxyListener mLoginProxyListener) {
        LogUtil.d("vivo sdk登录");
        VivoUnionSDK.login(activity);
    }

    /**
     * 退出相关
     *
     * @param mExitProxyListener
     */
    @Override
    public void exit(Activity activity, final IExitProxyListener mExitProxyListener) {
        // A cancel maps to onExitCancel and a confirm maps to onExitSuccess. A null listener only
        // skips the callback, and the log line still runs.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                LogUtil.d("vivo sdk退出取消");
                if (mExitProxyListener != null) {
                    mExitProxyListener.onExitCancel();
                }
            }

            @Override
            public void onExitConfirm() {
                LogUtil.d("vivo sdk退出");
                if (mExitProxyListener != null) {
                    mExitProxyListener.onExitSuccess();
                }
            }
        });

    }


    @Override
    public void pay(Activity activity, String amount, int paytype, IPayProxyListener mPayProxyListener) {

    }

    /**
     * 隐私协议相关的申明
     */
    @Override
    public void privacy(Activity activity) {
        // Tells the union SDK that the user has accepted the privacy terms for this activity.
        VivoUnionSDK.onPrivacyAgreed(activity);
    }


}
