// Stand-in for tw.yalan.slot's Slot: one reel that spins for a while and reports to its OnSlottingListener.
package tw.yalan.slot;

public interface Slot {
    void startSlot(long duration);

    void startSlot();

    boolean isSlotting();

    boolean isSlotDone();

    OnSlottingListener getOnSlottingListener();

    void setOnSlottingListener(OnSlottingListener listener);
}
