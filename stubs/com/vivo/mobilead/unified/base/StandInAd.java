/* Plain stand-in for the vivo ad SDK (an ad service that can't be had here): what its stand-in ads
 * share. Callbacks come on the main looper; an empty position id fails the load; a show puts a
 * plain view up, a tap on it clicks and its close control ("vivo_close" tag) closes it. */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.callback.MediaListener;

import java.util.function.Consumer;

public abstract class StandInAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final int NO_ID = 1001;
    public static final int NOT_READY = 1002;
    public static final int NO_AD = 1003;
    public static final String CLOSE_TAG = "vivo_close";
    /** How long a stand-in video plays, or a splash stays, before it ends by itself. */
    public static final long PLAY_TIME_MS = 5000;

    protected final Activity activity;
    protected final String positionId;
    protected MediaListener mediaListener;
    protected boolean ready;
    protected boolean destroyed;

    protected StandInAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.positionId = params.positionId;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /** Runs on the main looper unless the ad is destroyed by then. */
    protected void post(Runnable callback, long delayMillis) {
        MAIN.postDelayed(() -> {
            if (!destroyed) {
                callback.run();
            }
        }, delayMillis);
    }

    /** Reports the load: failed with an empty position id, else ready. */
    protected void load(Consumer<VivoAdError> failed, Runnable onReady) {
        post(() -> {
            if (TextUtils.isEmpty(positionId)) {
                failed.accept(new VivoAdError(NO_ID, "position id is empty"));
            } else {
                ready = true;
                onReady.run();
            }
        }, 0);
    }

    /** The label on a coloured ground; a tap on it clicks, its close control removes it and closes. */
    protected View adView(String label, int color, Runnable click, Runnable close) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(color);
        frame.setOnClickListener(v -> click.run());
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView closeView = new TextView(activity);
        closeView.setText("关闭");
        closeView.setTextColor(Color.WHITE);
        closeView.setTag(CLOSE_TAG);
        closeView.setOnClickListener(v -> {
            if (frame.getParent() != null) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
            close.run();
        });
        frame.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        return frame;
    }

    /**
     * Shows a loaded ad once, full screen over the host; one not ready fails. A video reports its
     * start on show and its completion after the play time, unless it was closed before.
     */
    protected void showFullScreen(Activity host, String label, int color, boolean video, Runnable show,
                                  Runnable click, Runnable close, Consumer<VivoAdError> failed, Runnable completed) {
        if (!ready) {
            post(() -> failed.accept(new VivoAdError(NOT_READY, "ad is not ready")), 0);
            return;
        }
        ready = false;
        View view = adView(label, color, click, close);
        host.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        post(show, 0);
        if (video) {
            post(() -> {
                if (mediaListener != null) {
                    mediaListener.onVideoStart();
                }
            }, 0);
            post(() -> {
                if (view.getParent() != null) {
                    if (mediaListener != null) {
                        mediaListener.onVideoCompletion();
                    }
                    completed.run();
                }
            }, PLAY_TIME_MS);
        }
    }
}
