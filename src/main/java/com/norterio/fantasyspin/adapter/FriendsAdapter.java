package com.norterio.fantasyspin.adapter;

import android.text.Spannable;

/**
 * Rows of the friends list: a member, or a text row when isTextItem() is true.
 */
public class FriendsAdapter {
    public interface BaseItemObject {
        Spannable getText();

        boolean isTextItem();
    }
}
