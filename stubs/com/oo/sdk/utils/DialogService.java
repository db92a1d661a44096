/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: the help dialog, a plain AlertDialog. */
package com.oo.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogService {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("帮助")
                .setMessage("游戏中遇到问题，请联系客服。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
