// Stand-in for tw.yalan.slot's SlotView: a reel that cycles its bitmaps while spinning and then shows the chosen one.
package tw.yalan.slot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class SlotView extends View implements Slot {
    private static final long FRAME_MS = 33;

    public enum SlotMode {
        Loop
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF bounds = new RectF();
    private final Path clip = new Path();
    private List<Bitmap> bitmapList = new ArrayList<>();
    private Bitmap defaultBitmap;
    private Bitmap lastBitmap;
    private OnSlottingListener onSlottingListener;
    private Interpolator interpolator;
    private SlotMode slotMode = SlotMode.Loop;
    private int radius;
    private boolean debug;
    private int value = -1;
    private long duration = 1000;
    private long startTime;
    private int frame;
    private boolean slotting;
    private boolean slotDone;

    public SlotView(Context context) {
        super(context);
    }

    public SlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Spins for duration ms from now; a reel already spinning keeps spinning until then. */
    @Override
    public void startSlot(long duration) {
        this.duration = duration;
        startTime = SystemClock.uptimeMillis();
        if (slotting) {
            return;
        }
        slotting = true;
        slotDone = false;
        if (onSlottingListener != null) {
            onSlottingListener.onStartSlot();
        }
        handler.postDelayed(tick, FRAME_MS);
    }

    /** Spins for the last duration given (1 s at first). */
    @Override
    public void startSlot() {
        startSlot(duration);
    }

    private void tick() {
        if (!slotting) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        if (elapsed >= duration) {
            slotting = false;
            slotDone = true;
            if (value >= 0 && value < bitmapList.size()) {
                lastBitmap = bitmapList.get(value);
            }
            invalidate();
            if (onSlottingListener != null) {
                onSlottingListener.onSlotting(this, duration, duration);
            }
            if (onSlottingListener != null) {
                onSlottingListener.onEndSlot();
            }
            return;
        }
        frame++;
        invalidate();
        if (onSlottingListener != null) {
            onSlottingListener.onSlotting(this, duration, elapsed);
        }
        handler.postDelayed(tick, FRAME_MS);
    }

    @Override
    public boolean isSlotting() {
        return slotting;
    }

    @Override
    public boolean isSlotDone() {
        return slotDone;
    }

    @Override
    public OnSlottingListener getOnSlottingListener() {
        return onSlottingListener;
    }

    @Override
    public void setOnSlottingListener(OnSlottingListener onSlottingListener) {
        this.onSlottingListener = onSlottingListener;
    }

    public List<Bitmap> getBitmapList() {
        return bitmapList;
    }

    public void setBitmapList(List<Bitmap> bitmapList) {
        this.bitmapList = bitmapList != null ? bitmapList : new ArrayList<>();
        invalidate();
    }

    public Bitmap getDefaultBitmap() {
        return defaultBitmap;
    }

    public void setDefaultBitmap(Bitmap defaultBitmap) {
        this.defaultBitmap = defaultBitmap;
        invalidate();
    }

    public Bitmap getLastBitmap() {
        return lastBitmap;
    }

    /** Shows bitmap as the reel's result; autoRotate is accepted as callers pass it. */
    public void setLastBitmap(Bitmap bitmap, boolean autoRotate) {
        this.lastBitmap = bitmap;
        invalidate();
    }

    /** The index in the bitmap list that the reel stops on. */
    public void setValue(int value) {
        this.value = value;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setSlotMode(SlotMode slotMode) {
        this.slotMode = slotMode;
    }

    /** Stops without callbacks and clears the result. */
    public void reset() {
        handler.removeCallbacks(tick);
        slotting = false;
        slotDone = false;
        lastBitmap = null;
        invalidate();
    }

    public void release() {
        handler.removeCallbacks(tick);
        slotting = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = lastBitmap != null && !slotting ? lastBitmap : defaultBitmap;
        if (slotting && !bitmapList.isEmpty()) {
            bitmap = bitmapList.get(frame % bitmapList.size());
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.save();
        if (radius > 0) {
            clip.reset();
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        canvas.drawBitmap(bitmap, null, bounds, paint);
        canvas.restore();
    }
}
