/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: its log helper, on android.util.Log. */
package com.oo.sdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "OOSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
