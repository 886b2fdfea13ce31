// Stand-in for stickyheaders' StickyHeaderLayoutManager: lays a SectioningAdapter out as a vertical list (headers scroll with it).
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {
    public StickyHeaderLayoutManager() {
        super(null);
    }
}
