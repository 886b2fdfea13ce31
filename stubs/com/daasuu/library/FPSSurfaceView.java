// Stand-in for FPSAnimator's FPSSurfaceView: a see-through SurfaceView that plays display objects at a frame rate.
package com.daasuu.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class FPSSurfaceView extends SurfaceView {
    private final Ticker ticker = new Ticker(this, new Ticker.Surface() {
        @Override
        public Canvas lock() {
            return getHolder().getSurface().isValid() ? getHolder().lockCanvas() : null;
        }

        @Override
        public void unlockAndPost(Canvas canvas) {
            getHolder().unlockCanvasAndPost(canvas);
        }
    });

    public FPSSurfaceView(Context context) {
        super(context);
        init();
    }

    public FPSSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FPSSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FPSSurfaceView(Context context, int fps) {
        super(context);
        init();
        ticker.setFps(fps);
    }

    private void init() {
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
    }

    public FPSSurfaceView addChild(DisplayBase child) {
        ticker.root().addChild(child);
        return this;
    }

    public FPSSurfaceView removeChild(DisplayBase child) {
        ticker.root().removeChild(child);
        return this;
    }

    public void removeAllChildren() {
        ticker.root().removeAllChildren();
    }

    public FPSSurfaceView tickStart() {
        ticker.start();
        return this;
    }

    public void tickStop() {
        ticker.stop();
    }
}
