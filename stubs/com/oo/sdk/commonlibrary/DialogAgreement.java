/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: the privacy agreement dialog, a plain AlertDialog. */
package com.oo.sdk.commonlibrary;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogAgreement {

    public static void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("隐私协议")
                .setMessage("我们按隐私协议收集和使用您的信息。")
                .setPositiveButton("知道了", null)
                .show();
    }
}
