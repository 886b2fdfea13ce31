// Stand-in for FPSAnimator's SpriteSheetDrawer: plays the frames of a sprite sheet, then calls back.
package com.daasuu.library.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.daasuu.library.callback.AnimCallBack;

public class SpriteSheetDrawer extends BaseDrawer {
    private final Bitmap bitmap;
    private final int frameWidth;
    private final int frameHeight;
    private final int frameNum;
    private final Rect src = new Rect();
    private final RectF dst = new RectF();
    private int loopNum = 1;
    private int frequency = 1;
    private float registrationX;
    private float registrationY;
    private AnimCallBack endCallBack;
    private int tick;
    private boolean finished;

    public SpriteSheetDrawer(Bitmap bitmap, int frameWidth, int frameHeight, int frameNum) {
        this.bitmap = bitmap;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.frameNum = Math.max(1, frameNum);
    }

    /** How many times the frames play before the end callback. */
    public SpriteSheetDrawer spriteLoopNum(int loopNum) {
        this.loopNum = loopNum;
        return this;
    }

    /** Each frame shows for this many ticks. */
    public SpriteSheetDrawer frequency(int frequency) {
        this.frequency = Math.max(1, frequency);
        return this;
    }

    /** The point of a frame, as a fraction of its size, that sits at the display object's position. */
    public SpriteSheetDrawer scaleRegistration(float x, float y) {
        registrationX = x;
        registrationY = y;
        return this;
    }

    public SpriteSheetDrawer spriteAnimationEndCallBack(AnimCallBack callBack) {
        this.endCallBack = callBack;
        return this;
    }

    @Override
    public float getWidth() {
        return frameWidth;
    }

    @Override
    public float getHeight() {
        return frameHeight;
    }

    @Override
    public void nextFrame() {
        if (finished) {
            return;
        }
        tick++;
        if (tick >= frameNum * frequency * loopNum) {
            finished = true;
            if (endCallBack != null) {
                endCallBack.call();
            }
        }
    }

    @Override
    public void draw(Canvas canvas, float x, float y) {
        if (finished || bitmap.isRecycled() || frameWidth <= 0 || frameHeight <= 0) {
            return;
        }
        int columns = Math.max(1, bitmap.getWidth() / frameWidth);
        int frame = (tick / frequency) % frameNum;
        int left = (frame % columns) * frameWidth;
        int top = (frame / columns) * frameHeight;
        src.set(left, top, left + frameWidth, top + frameHeight);
        float dx = x - frameWidth * registrationX;
        float dy = y - frameHeight * registrationY;
        dst.set(dx, dy, dx + frameWidth, dy + frameHeight);
        canvas.drawBitmap(bitmap, src, dst, paint);
    }
}
