package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ReflectionImageView extends ImageView {
    public ReflectionImageView(Context context) {
        super(context);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageResource(int resourse) {
        super.setImageResource(resourse);
    }

    public ReflectionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ReflectionImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Paints the bottom reflectionHeight rows of the bitmap flipped upside down, then fades them.
     * It draws at the canvas origin and ignores getBounds().
     */
    public static class ReflectionDrawable extends Drawable {
        Bitmap originalImage;
        int reflectionHeight;


        public ReflectionDrawable(Bitmap bitmap, int reflectionHeightInPix) {
            originalImage = bitmap;
            reflectionHeight = reflectionHeightInPix;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            final int reflectionGap = 1;

            int width = originalImage.getWidth();
            int height = originalImage.getHeight();

            Matrix matrix = new Matrix();
            // Mirror vertically.
            matrix.preScale(1, -1);


            // Clamp so the source slice stays inside the bitmap, which createBitmap requires.
            // Example: a 100 px tall image with reflectionHeight 150 gets 100, so the slice starts
            // at row 0. The clamp is stored in the field, so it persists. A height of 0 or less is
            // rejected by createBitmap.
            if (reflectionHeight > height) {
                reflectionHeight = height;
            }

            // This will not scale but will flip on the Y axis
            Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0,
                    height - reflectionHeight, width, reflectionHeight, matrix, false);

            // Only its height is used to size the fading gradient below.
            Bitmap bitmapWithReflection = Bitmap.createBitmap(width,
                    (reflectionHeight), Bitmap.Config.ARGB_8888);

            // Draw the flipped image on to the canvas
            canvas.drawBitmap(reflectionImage, 0, 0, null);


            // Fade the reflection out with a vertical linear gradient.
            Paint paint = new Paint();
            // The gradient spans reflectionHeight + 1 px from the top, and MIRROR reverses it past
            // that end. With DST_IN, the rect below keeps the reflection already drawn but scales
            // it by the gradient's alpha.
            LinearGradient shader = new LinearGradient(
                    0,
                    0,
                    0,
                    bitmapWithReflection.getHeight() + reflectionGap,
                    0x70ffffff,
                    0x00ffffff,
                    Shader.TileMode.MIRROR);
            // Set the paint to use this shader (linear gradient)
            paint.setShader(shader);
            // Set the Transfer mode to be porter duff and destination in
            paint.setXfermode(new PorterDuffXfermode(
                    PorterDuff.Mode.DST_IN));
            // Draw a rectangle using the paint with our linear gradient
            canvas.drawRect(0, 0, width, bitmapWithReflection.getHeight(), paint);
        }

        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return 0;
        }
    }
}
