/*
 * Tests the splash lay-over. The first splash is shown, clicked and closed, and a second is shown
 * and ended by time-over. A failure must pass on the SDK's code and message.
 */
package com.yd.sdk.vivo;

import android.view.View;

import com.oo.sdk.proxy.listener.ISplashProxyListener;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The splash ad. */
public class ProxySplashTest extends ProxyTestBase {

    @Test
    public void splashGoesOverTheContentAndSkipOrTimeOverRemovesIt() {
        proxyAd.getSplashProxyAd().showSplash(activity, recorder(ISplashProxyListener.class));
        idle(0);
        View splash = top();
        splash.performClick();
        // Closing from the top must detach the splash view and report onSplashClose.
        closeTop();
        assertNull(splash.getParent());
        assertEquals(List.of("onSplashShow", "onSplashClick", "onSplashClose"), calls);

        proxyAd.getSplashProxyAd().showSplash(activity, recorder(ISplashProxyListener.class));
        idle(0);
        splash = top();
        // 5000 ms reaches the splash's time-over, which removes the splash like a skip.
        idle(5000);
        assertNull(splash.getParent());
        assertEquals(List.of("onSplashShow", "onSplashClick", "onSplashClose", "onSplashShow", "onSplashClose"), calls);
    }

    @Test
    public void splashFailureReachesTheListenerWithTheSdkCodeAndMessage() {
        withoutPlacement("splash_id", () -> proxyAd.getSplashProxyAd().showSplash(activity, recorder(ISplashProxyListener.class)));
        idle(0);
        assertEquals(List.of("onSplashShowFailed[1001, position id is empty]"), calls);
        // On failure no view is added to the content.
        assertEquals(0, content().getChildCount());
    }
}
