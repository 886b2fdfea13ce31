// Stand-in for the tw.yalan.slot library's styleable: the attribute set MultipleColorProgressBar
// reads. The app sets none of these attributes and the caller ignores what it reads, so the set is
// empty.
package tw.yalan.slot;

public final class SlotStyleable {
    public static final int[] multipleColorProgressBar = {};

    private SlotStyleable() {
    }
}
