package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norterio.fantasyspin.AppLogger;

/**
 * Draws a fading, upside-down copy of its children into the empty space below the lowest child.
 */
public class ReflectingLayout extends LinearLayout {

    private static final float MAX_REFLECTION_RATIO = 0.5f; // 50%

    private Paint paint;
    private Matrix vFlipMatrix;

    public ReflectingLayout(Context context) {
        super(context);
        init();
    }

    public ReflectingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setAddStatesFromChildren(true);
        // Without this a ViewGroup skips onDraw, and no reflection would appear.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);

        // Create paint with DST_IN to erase lower half of the image
        paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // Create matrix to flip image vertically
        vFlipMatrix = new Matrix();
        vFlipMatrix.preScale(1.0f, -1.0f);
    }

    /**
     * Example: height 400 with children spanning 20 to 300 gives min(400-300, 280*0.5) = 100 px.
     */
    private int getReflectionHeight() {
        return (int) Math.min(
                // You can't reflect beyond the bound of the parent ViewGroup.
                getMeasuredHeight() - getMaxChildBottom(),

                // The height is limited to a maximum ratio of the total height of all the children.
                getTotalChildHeight() * MAX_REFLECTION_RATIO);
    }
    private int getTotalChildHeight() {
        return getMaxChildBottom() - getMinChildTop();
    }
    private int getMinChildTop() {
        // With no children, top stays Integer.MAX_VALUE and bottom stays 0. The total height is
        // then negative, so the reflection height is not positive and onDraw returns early.
        int top = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            top = Math.min(getChildAt(i).getTop(), top);
        }
        return top;
    }
    private int getMaxChildBottom() {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            bottom = Math.max(getChildAt(i).getBottom(), bottom);
        }
        return bottom;
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Render the children to a bitmap and draw it upside down below them, fading it out with DST_IN
    // for the reflection
    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int reflectionHeight = getReflectionHeight();
        AppLogger.i("getReflectionHeight(): " + reflectionHeight + ", getMeasuredHeight: " + getMeasuredHeight() + " , getMaxChildBottom:" + getMaxChildBottom());
        // This also skips drawing when the children fill the full height.
        if (reflectionHeight <= 0)
            return;

        // Render viewgroup to a Bitmap
        Bitmap bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        super.dispatchDraw(bitmapCanvas); // use super to avoid drawing background

        // Cut off the top part to get the area we want to reflect
        int marginTop = getMaxChildBottom();
        // The flip puts the lowest rows of the children first, so the reflection mirrors from the
        // bottom edge.
        Bitmap reflectionArea = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), marginTop, vFlipMatrix, false);

        // Draw reflection image with erasing
        Bitmap reflection = Bitmap.createBitmap(getMeasuredWidth(), reflectionHeight,
                Bitmap.Config.ARGB_8888);
        Canvas reflectionCanvas = new Canvas(reflection);
        // Only the first reflectionHeight rows fit, which is the part nearest the children.
        reflectionCanvas.drawBitmap(reflectionArea, 0, 0, null);

        // Draw linear gradient to erase lower part
        LinearGradient shader = new LinearGradient(0, 0, 0, reflectionHeight, 0x30FFFFFF, 0x00FFFFFF,
                Shader.TileMode.CLAMP);
        paint.setShader(shader);
        reflectionCanvas.drawRect(0, 0, getMeasuredWidth(), reflectionHeight, paint);

        // Draw reflection
        canvas.drawBitmap(reflection, 0, marginTop, null);
        AppLogger.i("draw Reflecting");
    }
}
