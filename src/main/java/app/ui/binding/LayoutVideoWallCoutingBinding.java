/*
 * Binds the countdown layout R.layout.layout_video_wall_couting, giving typed access to its icon
 * and two text views under a ConstraintLayout root. inflate always leads to bind. bind looks up
 * the three views in nested null checks and either builds the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * ViewBinding for {@code layout_video_wall_couting.xml}.
 */
public final class LayoutVideoWallCoutingBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout at construction and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Icon view. Resource ID: R.id.ivIcon.
     */
    @NonNull
    public final AppCompatImageView iconView;

    /**
     * "Renew in" label. Resource ID: R.id.tvRenewIn.
     */
    @NonNull
    public final FSTextView renewInLabel;

    /**
     * Time text. Resource ID: R.id.tvTime.
     */
    @NonNull
    public final FSTextView timeLabel;

    private LayoutVideoWallCoutingBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView iconView, @NonNull FSTextView renewInLabel,
            @NonNull FSTextView timeLabel) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.renewInLabel = renewInLabel;
        this.timeLabel = timeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutVideoWallCoutingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVideoWallCoutingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the call returns the layout's own root rather than parent. When
        // parent is non-null it still supplies layout params.
        View root = inflater.inflate(R.layout.layout_video_wall_couting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVideoWallCoutingBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each of the three lookups. If, say, ivIcon resolves but
        // tvRenewIn does not, the throw below reports R.id.tvRenewIn and tvTime is never searched.
        missingId: {
            id = R.id.ivIcon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = R.id.tvRenewIn;
                FSTextView renewInLabel = ViewBindings.findChildViewById(rootView, id);
                if (renewInLabel != null) {
                    id = R.id.tvTime;
                    FSTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
                    if (timeLabel != null) {
                        return new LayoutVideoWallCoutingBinding((ConstraintLayout) rootView, iconView,
                                renewInLabel, timeLabel);
                    }
                }
            }
            break missingId;
        }
        // Any failed check ends up here. getResourceName turns the numeric ID held in id back into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
