/*
 * Tests the adapter's two init paths and the float ball on a test activity. applicationInit should
 * report success at once and log the union SDK settings, with the ad SDK's result arriving on the
 * looper. initSDK should report success and add the ball and its hidden two-item menu after three
 * seconds.
 */
package com.yd.sdk.vivo;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.oo.sdk.proxy.listener.IInitSDKListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Application init, activity init and the float ball, the help and privacy items. */
public class FormProxyTest extends ProxyTestBase {

    @Test
    public void applicationInitInitsTheUnionAndAdSdksFromTheConfig() {
        proxyAd.getFormProxy().applicationInit(RuntimeEnvironment.getApplication(), recorder(IInitSDKListener.class));
        assertEquals(List.of("onInitSuccess"), calls);
        assertTrue(logged("initSdk appId=placeholder_app_id debug=false passPrivacy=true"));
        // The ad SDK's init result arrives through the main looper, so its log line appears only
        // after idling.
        idle(0);
        assertTrue(logged("vivo广告sdk初始化成功"));
    }

    @Test
    public void adSdkInitFailureIsOnlyLogged() {
        // With media_id removed the ad SDK init fails; the failure is only logged, and the game
        // listener still gets onInitSuccess.
        withoutPlacement("media_id", () -> proxyAd.getFormProxy().applicationInit(RuntimeEnvironment.getApplication(), recorder(IInitSDKListener.class)));
        idle(0);
        assertTrue(logged("vivo广告sdk初始化失败"));
        assertEquals(List.of("onInitSuccess"), calls);
    }

    @Test
    public void initSdkShowsTheBallRightCentreAfterThreeSeconds() {
        proxyAd.getFormProxy().initSDK(activity, recorder(IInitSDKListener.class));
        assertEquals(List.of("onInitSuccess"), calls);
        // 2900 ms and then 100 ms pin the delay to 3000 ms: nothing is there at 2900, and the ball
        // is there at 3000.
        idle(2900);
        assertEquals(0, content().getChildCount());
        idle(100);
        ImageView ball = (ImageView) content().getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ball.getLayoutParams();
        // 45 dp in pixels: 45 at density 1.0 and 90 at density 2.0.
        assertEquals(Math.round(45 * activity.getResources().getDisplayMetrics().density), params.width);
        assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, params.gravity);
        // The menu is the child added after the ball, and it stays hidden until the ball is
        // tapped.
        ViewGroup menu = (ViewGroup) content().getChildAt(1);
        assertFalse(menu.isShown());
        ball.performClick();
        assertTrue(menu.isShown());
        assertEquals(2, menu.getChildCount());
    }

    @Test
    public void helpItemShowsTheHelpDialogAndClosesTheMenu() {
        assertEquals("帮助", tapMenuItem(0));
    }

    @Test
    public void privacyItemShowsTheAgreementAndClosesTheMenu() {
        assertEquals("隐私协议", tapMenuItem(1));
    }

    /** Opens the ball's menu, taps the item, and gives the title of the dialog it shows. */
    private String tapMenuItem(int item) {
        proxyAd.getFormProxy().initSDK(activity, null);
        idle(3000);
        ViewGroup menu = (ViewGroup) content().getChildAt(1);
        content().getChildAt(0).performClick();
        menu.getChildAt(item).performClick();
        // Tapping an item also sets the menu to GONE, besides opening the dialog.
        assertEquals(View.GONE, menu.getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getTitle().toString();
    }
}
