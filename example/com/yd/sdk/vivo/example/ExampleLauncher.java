/*
 * Drives the example host end to end inside Robolectric from a plain main method. main runs the
 * nested Run test through JUnit. That test serves a fake native ad, builds ExampleActivity and
 * waits past the ball delay. It then taps every menu item and calls login, privacy and each ad's
 * show in turn, closing whatever ad sits on top. The process exit code reports whether the run
 * passed.
 */
package com.yd.sdk.vivo.example;

import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.oo.sdk.config.ConfigParser;
import com.oo.sdk.proxy.listener.IExitProxyListener;
import com.oo.sdk.proxy.listener.IFullVideoProxyListener;
import com.oo.sdk.proxy.listener.IInsertProxyListener;
import com.oo.sdk.proxy.listener.IInsertVideoProxyListener;
import com.oo.sdk.proxy.listener.IRewardProxyListener;
import com.oo.sdk.proxy.listener.ISplashProxyListener;
import com.oo.sdk.utils.PlacementIdUtil;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.yd.sdk.vivo.ProxyAd;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the example host under Robolectric (the Android host here), prints the log as it
 * goes, and exits. After the float ball's 3 s delay the game uses the ball, the account and each ad.
 */
public class ExampleLauncher {

    public static void main(String[] args) {
        // These properties are set before JUnitCore runs so Robolectric sees them when it starts;
        // logging to stdout makes the Log calls show in the console.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("robolectric.logging", "stdout");
        Result result = new JUnitCore().run(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code is 0 only when the run passed and 1 otherwise, with each failure's trace
        // printed just above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(application = ExampleApplication.class)
    public static class Run {

        @Test
        public void run() throws InterruptedException {
            // The ads the native position serves here: one large-image ad.
            NativeResponse ad = new NativeResponse();
            ad.materialMode = 2;
            ad.adType = 2;
            ad.title = "示例游戏";
            ad.imgUrl = Collections.singletonList("android.resource://com.yd.sdk.vivo/drawable/ic_help");
            ad.imgDimensions = new int[]{1280, 720};
            // Registers the ad under the placement read for key native_id before the activity
            // exists, so the loadNative in onCreate finds it.
            VivoNativeAd.serve(PlacementIdUtil.getPlacements(RuntimeEnvironment.getApplication(), "vivo").get("native_id"),
                    Collections.singletonList(ad));

            // setup() drives the activity through onCreate to resume, so every init and load in
            // ExampleActivity has been called by here.
            ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
            // 3500 ms passes the ball's 3000 ms delay with room to spare.
            idle(3500);
            ViewGroup content = activity.findViewById(android.R.id.content);
            // Child 0 is the activity's own frame; child 1 is taken as the banner container, and
            // it counts as shown when it holds exactly one view.
            Log.i("Example", "banner on screen: " + (content.getChildAt(1) instanceof ViewGroup && ((ViewGroup) content.getChildAt(1)).getChildCount() == 1));
            View ball = content.getChildAt(content.getChildCount() - 2);
            ViewGroup menu = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
            Log.i("Example", "float ball on screen: " + ball.isShown());
            for (int item = 0; item < menu.getChildCount(); item++) {
                // Tapping an item closes the menu, so the ball is tapped again before each item.
                ball.performClick();
                menu.getChildAt(item).performClick();
                idle(0);
                Log.i("Example", "menu item " + item + " opened: " + ShadowAlertDialog.getLatestAlertDialog().isShowing());
                // Each dialog is dismissed so that the next item's dialog becomes the latest one.
                ShadowAlertDialog.getLatestAlertDialog().dismiss();
            }

            ProxyAd proxyAd = ProxyAd.getInstance();
            proxyAd.getAccountProxy().login(activity, null);
            proxyAd.getAccountProxy().privacy(activity);
            proxyAd.getInsertProxyAd().showInsert(logging(IInsertProxyListener.class));
            closeAd(activity);
            proxyAd.getRewardProxyAd().showReward(logging(IRewardProxyListener.class));
            // Lets the reward video play past the 5 s that grant the reward before it is closed.
            idle(6000);
            closeAd(activity);
            // The full video is refused until its cool-down has passed in real time, so this is a
            // real sleep rather than a looper idle.
            Thread.sleep(ConfigParser.getInstance().getVideoCoolTime());
            proxyAd.getFullVideoProxyAd().showFullVideo(logging(IFullVideoProxyListener.class));
            closeAd(activity);
            proxyAd.getgetInsertVideoProxyAd().showInsertVideo(logging(IInsertVideoProxyListener.class));
            closeAd(activity);
            Log.i("Example", "native ready: " + proxyAd.getNativeProxyAd().isReady());
            proxyAd.getNativeProxyAd().showNative(null);
            proxyAd.getSplashProxyAd().showSplash(activity, logging(ISplashProxyListener.class));
            // 6000 ms passes the splash countdown, whose time-over removes the splash.
            idle(6000);
            // The banner is rebuilt after 60 s in the foreground.
            idle(60000);
            proxyAd.getAccountProxy().exit(activity, logging(IExitProxyListener.class));
            // Confirming sends onExitSuccess to the logging listener.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
        }

        private static void closeAd(ExampleActivity activity) {
            idle(0);
            // The ad on top is the content's last child.
            ViewGroup content = activity.findViewById(android.R.id.content);
            // An ad with no view tagged vivo_close is left in place.
            View close = content.getChildAt(content.getChildCount() - 1).findViewWithTag("vivo_close");
            if (close != null) {
                close.performClick();
            }
            idle(0);
        }

        private static void idle(long millis) {
            // Moves the paused main looper's clock forward by millis and runs every task due by
            // then; idle(0) runs only what is already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }

        /** A game listener that logs each call it gets. */
        private static <T> T logging(Class<T> type) {
            // Every call is logged and returns null, which suits void callbacks; a method with a
            // primitive return type would throw NullPointerException.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                Log.i("Example", type.getSimpleName() + "." + method.getName() + (args == null ? "" : Arrays.toString(args)));
                return null;
            }));
        }
    }
}
