// Part of the FPSAnimator stand-in: the clock of an FPS view, which moves its children on and draws them each frame.
package com.daasuu.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

final class Ticker {
    /** Gives the view's canvas for one frame (null when it has none) and posts it back. */
    interface Surface {
        Canvas lock();

        void unlockAndPost(Canvas canvas);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Container root = new Container();
    private final View view;
    private final Surface surface;
    private final Runnable frame = this::frame;
    private long frameMs = 1000 / 30;
    private long last;
    private boolean running;

    Ticker(View view, Surface surface) {
        this.view = view;
        this.surface = surface;
    }

    void setFps(int fps) {
        frameMs = 1000 / Math.max(1, fps);
    }

    Container root() {
        return root;
    }

    void start() {
        if (!running) {
            running = true;
            last = SystemClock.uptimeMillis();
            handler.postDelayed(frame, frameMs);
        }
    }

    void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    private void frame() {
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        root.update(now - last, view.getWidth(), view.getHeight());
        last = now;
        Canvas canvas = null;
        try {
            canvas = surface.lock();
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                root.draw(canvas);
            }
        } catch (RuntimeException ignored) {
            // No surface yet: this frame is not drawn.
        } finally {
            if (canvas != null) {
                surface.unlockAndPost(canvas);
            }
        }
        handler.postDelayed(frame, frameMs);
    }
}
