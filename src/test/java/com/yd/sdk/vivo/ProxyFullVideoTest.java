/*
 * Tests the full-screen video's cool-down. A show before the cool-down ends fails with -200 and
 * the cooling message. Both a close and a failed show start the cool-down again.
 */
package com.yd.sdk.vivo;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.IFullVideoAd;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The full-screen video behind its cool-down. */
public class ProxyFullVideoTest extends ProxyTestBase {

    @Test
    public void fullVideoShowsOnlyAfterTheCoolDownWhichItsCloseRestarts() throws InterruptedException {
        IFullVideoAd fullVideo = proxyAd.getFullVideoProxyAd();
        fullVideo.initFullVideo(activity);
        fullVideo.loadFullVideo();
        idle(0);
        assertTrue(fullVideo.isReady());
        fullVideo.showFullVideo(recorder(IFullVideoProxyListener.class));
        // This show comes right after the load, inside the first cool-down, so it gives the first
        // onAdShowFailed in the list.
        idle(0);

        coolDown();
        fullVideo.showFullVideo(recorder(IFullVideoProxyListener.class));
        idle(0);
        top().performClick();
        // The close restarts the cool-down, so the next show fails as cooling even though the next
        // ad is ready.
        closeTop();
        assertTrue(fullVideo.isReady());
        fullVideo.showFullVideo(recorder(IFullVideoProxyListener.class));
        idle(0);
        assertEquals(List.of("onAdShowFailed[-200, vivo全屏视频冷却中]", "onAdShow", "onAdClick", "onAdClose",
                "onAdShowFailed[-200, vivo全屏视频冷却中]"), calls);
    }

    @Test
    public void notReadyAfterTheCoolDownFailsWithMinus200AndTheLoadFailureRestartsIt() throws InterruptedException {
        // A fresh instance, apart from the shared one, with no full_video_id, so nothing ever
        // loads.
        IFullVideoAd fullVideo = new ProxyFullVideo();
        withoutPlacement("full_video_id", () -> fullVideo.initFullVideo(activity));
        coolDown();
        fullVideo.showFullVideo(recorder(IFullVideoProxyListener.class));
        idle(0);
        // This call comes straight after the failure, so it reports cooling only if the failure
        // restarted the cool-down.
        fullVideo.showFullVideo(recorder(IFullVideoProxyListener.class));
        assertEquals(List.of("onAdShowFailed[-200, vivo全屏视频播放失败]", "onAdShowFailed[-200, vivo全屏视频冷却中]"), calls);
    }

    private static void coolDown() throws InterruptedException {
        long coolTime = ConfigParser.getInstance().getVideoCoolTime();
        assertTrue(coolTime > 0);
        // The sleep runs 10 ms past the cool time in real time, not looper time, so it cannot end
        // just short of the cool-down.
        Thread.sleep(coolTime + 10);
    }
}
