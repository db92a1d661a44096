/*
 * Checks that login, privacy and exit reach the union SDK, reading the log for login and privacy
 * and the recorded listener calls for exit.
 */
package com.yd.sdk.vivo;

import android.content.DialogInterface;

import com.oo.sdk.proxy.listener.IExitProxyListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Login, exit and privacy through the union SDK. */
public class ProxyAccountTest extends ProxyTestBase {

    @Test
    public void loginStartsTheUnionLogin() {
        proxyAd.getAccountProxy().login(activity, null);
        assertTrue(logged("login started"));
    }

    @Test
    public void exitConfirmAndCancelReachTheListener() {
        answerExit(recorder(IExitProxyListener.class), DialogInterface.BUTTON_POSITIVE);
        answerExit(recorder(IExitProxyListener.class), DialogInterface.BUTTON_NEGATIVE);
        // A null listener must not fail and adds nothing to calls, so the list holds only the
        // first two answers.
        answerExit(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("onExitSuccess", "onExitCancel"), calls);
    }

    @Test
    public void privacyPassesTheAgreementOn() {
        proxyAd.getAccountProxy().privacy(activity);
        assertTrue(logged("privacy agreed"));
    }

    /**
     * Opens the exit dialog, presses the given button, then idles so that the answer's callback
     * runs.
     */
    private void answerExit(IExitProxyListener listener, int button) {
        proxyAd.getAccountProxy().exit(activity, listener);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(0);
    }
}
