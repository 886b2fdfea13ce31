package com.norterio.fantasyspin.adapter.base;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * Base of the app's sectioned lists (sections with sticky headers).
 */
public abstract class NonCrashSectionAdapter extends SectioningAdapter {
}
