// Stand-in for tw.yalan.slot's SlotController: runs a set of reels for given durations and reports when all have stopped.
package tw.yalan.slot;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SlotController {
    private static final long CHECK_INTERVAL_MS = 50;

    public interface OnSlotDoneListener {
        void onSlotDone();
    }

    private final List<Slot> slots = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable check = this::checkDone;
    private OnSlotDoneListener onSlotDoneListener;
    private boolean waiting;
    private boolean paused;

    public void addSlotView(Slot slot) {
        slots.add(slot);
    }

    public void setOnSlotDoneListener(OnSlotDoneListener listener) {
        this.onSlotDoneListener = listener;
    }

    /** Reel i spins (on) for durations[i] ms from now; the done listener fires once every reel has stopped. */
    public void stopSlots(long[] durations) {
        for (int i = 0; i < slots.size() && i < durations.length; i++) {
            slots.get(i).startSlot(durations[i]);
        }
        waiting = true;
        handler.removeCallbacks(check);
        if (!paused) {
            handler.postDelayed(check, CHECK_INTERVAL_MS);
        }
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(check);
    }

    /** Picks up the wait for the done listener again; resumeSlots is accepted as callers pass it. */
    public void resume(boolean resumeSlots) {
        paused = false;
        if (waiting) {
            handler.post(check);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        slots.clear();
        onSlotDoneListener = null;
        waiting = false;
    }

    private void checkDone() {
        if (!waiting || paused) {
            return;
        }
        for (Slot slot : slots) {
            if (slot.isSlotting()) {
                handler.postDelayed(check, CHECK_INTERVAL_MS);
                return;
            }
        }
        waiting = false;
        if (onSlotDoneListener != null) {
            onSlotDoneListener.onSlotDone();
        }
    }
}
