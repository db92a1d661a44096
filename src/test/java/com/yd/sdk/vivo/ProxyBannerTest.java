/*
 * Tests the banner adapter through the container that initBanner lays over the activity. It checks
 * the container's bottom-centre gravity, that showing fills it with one banner view, and that
 * hiding empties it and stops the refresh. It also checks that the banner is rebuilt every 60 s
 * only while the process reads as foreground.
 */
package com.yd.sdk.vivo;

import android.app.ActivityManager;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.oo.sdk.proxy.IBannerAd;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner in its bottom-centre container, and its 60 s refresh. */
public class ProxyBannerTest extends ProxyTestBase {
    private IBannerAd banner;
    private ViewGroup container;

    @Before
    public void initBanner() {
        banner = proxyAd.getBannerProxyAd();
        banner.initBanner(activity);
        // initBanner adds the container last, so it is the top view right after the call.
        container = (ViewGroup) top();
    }

    @Test
    public void showBannerPutsTheBannerInTheBottomCentreAndHideEmptiesItForGood() {
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        banner.showBanner();
        idle(0);
        assertEquals(1, container.getChildCount());
        banner.hideBanner();
        assertEquals(0, container.getChildCount());
        // A full refresh period after hideBanner the container is still empty, so hiding also
        // stops the rebuilds.
        idle(60000);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerIsRebuiltEverySixtySecondsOnlyInTheForeground() {
        banner.showBanner();
        idle(0);
        View first = container.getChildAt(0);
        idle(60000);
        View second = container.getChildAt(0);
        // A different view instance shows that the banner was rebuilt rather than kept.
        assertNotSame(first, second);

        setForeground(false);
        idle(60000);
        // While the process reads as cached, a full period passes and the same view stays.
        assertSame(second, container.getChildAt(0));
        setForeground(true);
        idle(60000);
        assertNotSame(second, container.getChildAt(0));
        // A rebuild replaces the view instead of adding one, so the count stays at 1.
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void bannerWithoutPlacementIdLogsTheFailureAndStaysEmpty() {
        withoutPlacement("banner_id", () -> banner.initBanner(activity));
        container = (ViewGroup) top();
        banner.showBanner();
        idle(0);
        assertTrue(logged("vivo banner展示失败"));
        assertEquals(0, container.getChildCount());
    }

    /**
     * Replaces the shadow ActivityManager's process list with one entry for this package, marked
     * either foreground or cached.
     */
    private void setForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = activity.getPackageName();
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(List.of(process));
    }
}
