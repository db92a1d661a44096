package com.yd.sdk.vivo;

import com.oo.sdk.proxy.IInsertAd;
import com.oo.sdk.proxy.listener.IInsertProxyListener;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 9: the interstitial. */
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
        assertTrue(insert.isReady());
    }

    @Test
    public void failedLoadReachesTheListenerOfALaterShow() {
        IInsertAd insert = proxyAd.getInsertProxyAd();
        withoutPlacement("insert_id", () -> insert.initInsert(activity));
        insert.loadInsert();
        idle(0);
        assertFalse(insert.isReady());
        insert.showInsert(recorder(IInsertProxyListener.class));
        idle(0);
        assertEquals(List.of("onInsertShowFailed[1002, ad is not ready]"), calls);
    }
}
