// Stand-in for tw.yalan.slot's OnSlottingListener: the start, progress and end of one reel's spin.
package tw.yalan.slot;

public interface OnSlottingListener {
    void onStartSlot();

    void onSlotting(Slot slot, long totalDuration, long currentDuration);

    void onEndSlot();
}
