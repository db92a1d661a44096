/*
 * Tests the interstitial. A loaded ad shows, clicks and closes in order, and the close loads the
 * next one. A show with nothing loaded fails once with -200.
 */
package com.yd.sdk.vivo;

import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.listener.IInsertProxyListener;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The interstitial. */
public class ProxyInsertTest extends ProxyTestBase {

    @Test
    public void interstitialShowsClicksClosesAndLoadsTheNext() {
        IInsertAd insert = proxyAd.getInsertProxyAd();
        insert.initInsert(activity);
        insert.loadInsert();
        idle(0);
        assertTrue(insert.isReady());
        insert.showInsert(recorder(IInsertProxyListener.class));
        idle(0);
        top().performClick();
        closeTop();
        assertEquals(List.of("onInsertShow", "onInsertClick", "onInsertClose"), calls);
        // The close started the next load, which is ready by here.
        assertTrue(insert.isReady());
    }

    @Test
    public void showWithoutALoadedAdFailsWithMinus200OnceAndLoadsAgain() {
        IInsertAd pending = new ProxyInsert();
        pending.initInsert(activity);
        pending.loadInsert();
        // The show comes before idling, while the load is still pending; it gives the first
        // failure, and the pending load then completes.
        pending.showInsert(recorder(IInsertProxyListener.class));
        idle(0);
        assertTrue(pending.isReady());

        IInsertAd failed = new ProxyInsert();
        // Without insert_id the load fails, so isReady stays false and the show gives the second
        // failure.
        withoutPlacement("insert_id", () -> failed.initInsert(activity));
        failed.loadInsert();
        idle(0);
        assertFalse(failed.isReady());
        failed.showInsert(recorder(IInsertProxyListener.class));
        idle(0);
        assertEquals(List.of("onInsertShowFailed[-200, vivo插屏展示失败]", "onInsertShowFailed[-200, vivo插屏展示失败]"), calls);
    }
}
