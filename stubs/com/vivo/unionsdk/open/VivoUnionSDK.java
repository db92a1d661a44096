/* Plain stand-in for the vivo union (account) SDK, a sign-in service: it records init and privacy
 * in the log, starts no real login, and asks the exit question in a plain dialog. */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";

    /**
     * initSdk and login only write a log line here, while the real VivoUnionSDK sets itself up and
     * starts the sign-in.
     */
    public static void initSdk(Context context, String appId, boolean isDebug, VivoConfigInfo configInfo) {
        Log.i(TAG, "initSdk appId=" + appId + " debug=" + isDebug + " passPrivacy=" + configInfo.passPrivacy);
    }

    public static void login(Activity activity) {
        Log.i(TAG, "login started");
    }

    public static void onPrivacyAgreed(Activity activity) {
        Log.i(TAG, "privacy agreed");
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .setCancelable(false)
                .show();
    }
}
