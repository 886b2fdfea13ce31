package com.norterio.fantasyspin;

/**
 * Drawable ids that are loaded by id rather than named at the call site.
 */
public final class DrawableIds {
    /** Placeholder avatar for members without a photo. */
    public static final int defaultAvatar = R.drawable.default_avatar;

    private DrawableIds() {
    }
}
