/*
 * Tests the reward video. A loaded ad reports show, then the reward after 5 s of playback, then
 * close, and the close loads the next ad. A show with nothing loaded fails once with -200.
 */
package com.yd.sdk.vivo;

import com.oo.sdk.proxy.IRewardAd;
import com.oo.sdk.proxy.listener.IRewardProxyListener;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The reward video. */
public class ProxyRewardTest extends ProxyTestBase {

    @Test
    public void rewardIsGivenOnPlaybackCompletionAndTheNextLoadsOnClose() {
        IRewardAd reward = proxyAd.getRewardProxyAd();
        reward.initReward(activity);
        reward.loadReward();
        idle(0);
        assertTrue(reward.isReady());
        reward.showReward(recorder(IRewardProxyListener.class));
        idle(0);
        assertEquals(List.of("onAdShow"), calls);
        idle(5000);
        assertEquals(List.of("onAdShow", "onAdReward"), calls);
        // The ad is not ready between the reward and the close: the played ad is used up, and the
        // next load starts only on close.
        assertFalse(reward.isReady());
        closeTop();
        assertEquals(List.of("onAdShow", "onAdReward", "onAdClose"), calls);
        assertTrue(reward.isReady());
    }

    @Test
    public void showWithNothingLoadedFailsWithMinus200OnceAndStartsALoad() {
        IRewardAd pending = new ProxyReward();
        pending.initReward(activity);
        pending.loadReward();
        // The show comes before idling, while the load is pending, and gives the first failure.
        pending.showReward(recorder(IRewardProxyListener.class));
        idle(0);
        assertTrue(pending.isReady());

        IRewardAd reward = new ProxyReward();
        // With no video_id and no load at all, the show gives the second failure.
        withoutPlacement("video_id", () -> reward.initReward(activity));
        reward.showReward(recorder(IRewardProxyListener.class));
        idle(0);
        assertEquals(List.of("onAdShowFailed[-200, vivo激励视频播放失败]", "onAdShowFailed[-200, vivo激励视频播放失败]"), calls);
    }
}
