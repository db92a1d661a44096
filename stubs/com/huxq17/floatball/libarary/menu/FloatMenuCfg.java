/* Small working replacement for the FloatBall UI library: the menu row's width and item size. */
package com.huxq17.floatball.libarary.menu;

public class FloatMenuCfg {
    public final int size;
    public final int itemSize;

    public FloatMenuCfg(int size, int itemSize) {
        this.size = size;
        this.itemSize = itemSize;
    }
}
