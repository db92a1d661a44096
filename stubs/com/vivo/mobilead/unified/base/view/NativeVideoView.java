/* Plain stand-in for the vivo ad SDK (an ad service that can't be had here): a native ad's video
 * view; start() reports the start on the main looper and the completion after the play time. */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class NativeVideoView extends FrameLayout {
    private MediaListener mediaListener;

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void start() {
        StandInAd.MAIN.post(() -> {
            if (mediaListener != null) {
                mediaListener.onVideoStart();
            }
        });
        StandInAd.MAIN.postDelayed(() -> {
            if (mediaListener != null) {
                mediaListener.onVideoCompletion();
            }
        }, StandInAd.PLAY_TIME_MS);
    }
}
