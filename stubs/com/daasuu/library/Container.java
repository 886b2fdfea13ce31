// Stand-in for FPSAnimator's Container: a group of display objects that is added to a view as one.
package com.daasuu.library;

import android.graphics.Canvas;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Container extends DisplayBase {
    private final List<DisplayBase> displayList = new CopyOnWriteArrayList<>();

    public Container addChild(DisplayBase child) {
        displayList.add(child);
        return this;
    }

    public Container removeChild(DisplayBase child) {
        displayList.remove(child);
        return this;
    }

    public void removeAllChildren() {
        displayList.clear();
    }

    /** The children, in drawing order; safe to read from any thread. */
    public List<DisplayBase> getDisplayList() {
        return displayList;
    }

    @Override
    void update(long dtMs, int width, int height) {
        for (DisplayBase child : displayList) {
            child.update(dtMs, width, height);
        }
    }

    @Override
    void draw(Canvas canvas) {
        for (DisplayBase child : displayList) {
            child.draw(canvas);
        }
    }
}
