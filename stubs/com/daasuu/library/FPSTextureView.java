// Stand-in for FPSAnimator's FPSTextureView: a TextureView that plays display objects at a frame rate.
package com.daasuu.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.TextureView;

public class FPSTextureView extends TextureView {
    private final Ticker ticker = new Ticker(this, new Ticker.Surface() {
        @Override
        public Canvas lock() {
            return isAvailable() ? lockCanvas() : null;
        }

        @Override
        public void unlockAndPost(Canvas canvas) {
            unlockCanvasAndPost(canvas);
        }
    });

    public FPSTextureView(Context context) {
        super(context);
        setOpaque(false);
    }

    public FPSTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOpaque(false);
    }

    public FPSTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOpaque(false);
    }

    public FPSTextureView(Context context, int fps) {
        super(context);
        setOpaque(false);
        ticker.setFps(fps);
    }

    public FPSTextureView addChild(DisplayBase child) {
        ticker.root().addChild(child);
        return this;
    }

    public FPSTextureView removeChild(DisplayBase child) {
        ticker.root().removeChild(child);
        return this;
    }

    public void removeAllChildren() {
        ticker.root().removeAllChildren();
    }

    public FPSTextureView tickStart() {
        ticker.start();
        return this;
    }

    public void tickStop() {
        ticker.stop();
    }
}
