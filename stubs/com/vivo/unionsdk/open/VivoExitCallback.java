/* Plain stand-in for the vivo union (account) SDK, a sign-in service: the exit prompt's answer. */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
