/*
 * Each test gets a new activity set up by Robolectric, and calls starts empty. Listeners made with
 * recorder write into calls. Work posted to the main looper stays queued until idle runs it, so a
 * test calls idle before it reads calls or the views. withoutPlacement and closeTop change the
 * shared placement map and the content views that the adapter code also uses.
 */
package com.yd.sdk.vivo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.mobilead.unified.base.StandInAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the proxy tests share: an activity of the host, the main looper, listeners that record
 * their calls, and the vivo placements config.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProxyTestBase {
    protected final ProxyAd proxyAd = ProxyAd.getInstance();
    /**
     * JUnit creates a new test-class instance for every test method, so the calls recorded by one
     * test never carry over into the next.
     */
    protected final List<String> calls = new ArrayList<>();
    protected Activity activity;

    @Before
    public void setUpActivity() {
        // setupActivity takes the activity through create, start and resume, so
        // android.R.id.content already exists when content() looks it up.
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that is due by then.
     * With idle(0), only tasks that are already due run.
     */
    protected static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A listener that records each call, with its arguments, in calls. */
    protected <T> T recorder(Class<T> type) {
        // The handler returns null from every method, so a recorder only suits listener methods
        // that return void or an object. A method with a primitive return type would fail when
        // that null is unboxed.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // For example, onAdShowFailed(1, "x") is recorded as "onAdShowFailed[1, x]". A call
            // with no arguments, such as onAdShow(), is recorded as just "onAdShow", because args
            // is null in that case.
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    /** Runs the job with the vivo placement key missing from the config. */
    protected static void withoutPlacement(String key, Runnable job) {
        // getPlacements returns its cached map itself and not a copy, so the adapter reads the
        // key's absence while job runs.
        Map<String, String> placements = PlacementIdUtil.getPlacements(RuntimeEnvironment.getApplication(), "vivo");
        String id = placements.remove(key);
        try {
            job.run();
        } finally {
            // Runs in finally, so the id is put back even if job throws, and later tests see the
            // placements as they were read.
            placements.put(key, id);
        }
    }

    protected ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** The view on top of the activity's content. */
    protected View top() {
        // addContentView appends to the content, so the last child is the view that was added most
        // recently. On an empty content, getChildAt(-1) gives null.
        return content().getChildAt(content().getChildCount() - 1);
    }

    /** Taps the close control of the ad on top. */
    protected void closeTop() {
        // findViewWithTag searches the top view and everything under it. Running idle(0)
        // afterwards lets any work queued by the click run before the test checks calls.
        top().findViewWithTag(StandInAd.CLOSE_TAG).performClick();
        idle(0);
    }

    protected static boolean logged(String text) {
        // Matches the text anywhere in a message, at any log level and under any tag.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }
}
