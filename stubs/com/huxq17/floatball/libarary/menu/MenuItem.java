/* Small working replacement for the FloatBall UI library: a menu item, its icon and its action. */
package com.huxq17.floatball.libarary.menu;

import android.graphics.drawable.Drawable;

public abstract class MenuItem {
    public final Drawable drawable;

    public MenuItem(Drawable drawable) {
        this.drawable = drawable;
    }

    public abstract void action();
}
