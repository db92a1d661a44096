/*
 * Runs the adapter's application-level init once when the process starts, and logs when the
 * listener reports success.
 */
package com.yd.sdk.vivo.example;

import android.app.Application;
import android.util.Log;

import com.yd.sdk.vivo.ProxyAd;

/**
 * The host's Application, as the SDK core runs it: the adapter is inited once at start.
 */
public class ExampleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ProxyAd.getInstance().getFormProxy().applicationInit(this, () -> Log.i("Example", "application init success"));
    }
}
