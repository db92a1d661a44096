/* Small working replacement for the FloatBall UI library (served by no registry here): a ball on
 * the activity that opens and closes a row of menu items. */
package com.huxq17.floatball.libarary;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.huxq17.floatball.libarary.menu.FloatMenuCfg;
import com.huxq17.floatball.libarary.menu.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class FloatBallManager {
    private final Activity activity;
    private final FloatBallCfg ballCfg;
    private final FloatMenuCfg menuCfg;
    private final List<MenuItem> menuItems = new ArrayList<>();
    private LinearLayout menu;

    public FloatBallManager(Activity activity, FloatBallCfg ballCfg, FloatMenuCfg menuCfg) {
        this.activity = activity;
        this.ballCfg = ballCfg;
        this.menuCfg = menuCfg;
    }

    public FloatBallManager addMenuItem(MenuItem item) {
        menuItems.add(item);
        return this;
    }

    /**
     * Lays the items out in a row, in the order they were added, hidden until the ball is tapped.
     */
    public void buildMenu() {
        menu = new LinearLayout(activity);
        menu.setVisibility(View.GONE);
        for (MenuItem item : menuItems) {
            ImageView icon = new ImageView(activity);
            icon.setImageDrawable(item.drawable);
            icon.setOnClickListener(v -> item.action());
            menu.addView(icon, new LinearLayout.LayoutParams(0, menuCfg.itemSize, 1));
        }
    }

    public void show() {
        ImageView ball = new ImageView(activity);
        ball.setImageDrawable(ballCfg.icon);
        ball.setOnClickListener(v -> menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        activity.addContentView(ball, new FrameLayout.LayoutParams(ballCfg.size, ballCfg.size, ballCfg.gravity.gravity));
        FrameLayout.LayoutParams menuParams = new FrameLayout.LayoutParams(menuCfg.size, menuCfg.itemSize, ballCfg.gravity.gravity);
        menuParams.rightMargin = ballCfg.size;
        activity.addContentView(menu, menuParams);
    }

    public void closeMenu() {
        menu.setVisibility(View.GONE);
    }
}
