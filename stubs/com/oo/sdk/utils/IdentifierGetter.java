/* Stand-in for the SDK core (com.oo.sdk) that loads this adapter: resource ids looked up by name. */
package com.oo.sdk.utils;

import android.content.Context;

public class IdentifierGetter {

    public static int getLayoutIndentifier(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getIDIndentifier(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
