/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: only the members the adapter calls or implements. */
package com.oo.sdk.proxy;

import android.app.Activity;
import android.content.Context;

import com.oo.sdk.proxy.listener.IInitSDKListener;

public interface IFormProxy {
    void applicationInit(Context context, IInitSDKListener mInitSDKListener);

    void initSDK(Activity activity, IInitSDKListener mInitSDKListener);
}
