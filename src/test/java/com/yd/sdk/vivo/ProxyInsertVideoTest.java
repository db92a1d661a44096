/*
 * Tests the interstitial video. A loaded ad plays, clicks and closes, with the next load ready
 * afterwards. With nothing loaded, a show adds no view and fails once with -200.
 */
package com.yd.sdk.vivo;

import com.oo.sdk.proxy.IInsertVideoAd;
import com.oo.sdk.proxy.listener.IInsertVideoProxyListener;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The interstitial video. */
public class ProxyInsertVideoTest extends ProxyTestBase {

    @Test
    public void insertVideoShowsClicksClosesAndLoadsTheNext() {
        IInsertVideoAd insertVideo = proxyAd.getgetInsertVideoProxyAd();
        insertVideo.initInsertVideo(activity);
        insertVideo.loadInsertVideo();
        idle(0);
        assertTrue(insertVideo.isReady());
        insertVideo.showInsertVideo(recorder(IInsertVideoProxyListener.class));
        idle(0);
        // Playback start is only logged; it is not passed to the game listener.
        assertTrue(logged("onVideoStart"));
        top().performClick();
        closeTop();
        assertEquals(List.of("onInsertVideoShow", "onInsertVideoClick", "onInsertVideoClose"), calls);
        assertTrue(insertVideo.isReady());
    }

    @Test
    public void withNoLoadedAdNothingShowsAndTheListenerGetsMinus200Once() {
        IInsertVideoAd insertVideo = new ProxyInsertVideo();
        withoutPlacement("insert_video_id", () -> insertVideo.initInsertVideo(activity));
        insertVideo.loadInsertVideo();
        idle(0);
        // The content child count before the show, used to prove that the failed show adds no
        // view.
        int views = content().getChildCount();
        insertVideo.showInsertVideo(recorder(IInsertVideoProxyListener.class));
        idle(0);
        assertEquals(views, content().getChildCount());
        insertVideo.loadInsertVideo();
        idle(0);
        // The later failed load does not reach the listener, so its only call is the single show
        // failure.
        assertEquals(List.of("onInsertVideoShowFailed[-200, vivo插屏视频展示失败]"), calls);
    }
}
