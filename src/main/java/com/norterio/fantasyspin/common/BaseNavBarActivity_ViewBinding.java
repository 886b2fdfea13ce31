/*
 * Binds the three views used by BaseNavBarActivity. The one-argument constructor searches the
 * window's decor view, and each optional lookup leaves its field null when the id is absent.
 * unbind clears those fields and its own target, so a second call throws IllegalStateException.
 */
package com.norterio.fantasyspin.common;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norterio.fantasyspin.R;

public class BaseNavBarActivity_ViewBinding implements Unbinder {
    private BaseNavBarActivity target;

    public BaseNavBarActivity_ViewBinding(BaseNavBarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseNavBarActivity_ViewBinding(BaseNavBarActivity target, View source) {
        this.target = target;

        target.ivBg = Utils.findOptionalViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.stubNaviAdView = Utils.findOptionalViewAsType(source, R.id.stubNaviAdView, "field 'stubNaviAdView'", ViewStub.class);
        target.frameNavi = Utils.findOptionalViewAsType(source, R.id.frameNavi, "field 'frameNavi'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseNavBarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBg = null;
        target.stubNaviAdView = null;
        target.frameNavi = null;
    }
}
