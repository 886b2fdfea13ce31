/*
 * Wraps the activity_how_to_play layout: a top bar with a title, a ViewPager with its page
 * indicator, two FrameLayout side areas and an image. inflate builds the tree and delegates to
 * bind. bind finds each child beneath the ConstraintLayout root and constructs the binding only
 * once all of them are present. The binding only stores references; linking the indicator to the
 * pager, or the side areas to page changes, is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.rd.PageIndicatorView;

public final class HowToPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final PageIndicatorView indicatorView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Despite the iv prefix, ivLeft and ivRight are FrameLayouts. The layout must declare them as
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout ivLeft;

  @NonNull
  public final FrameLayout ivRight;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final FSTextView tvHowToPlay;

  @NonNull
  public final ViewPager viewPager;

  private HowToPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull PageIndicatorView indicatorView, @NonNull ImageView ivImage,
      @NonNull FrameLayout ivLeft, @NonNull FrameLayout ivRight, @NonNull RelativeLayout topBar,
      @NonNull FSTextView tvHowToPlay, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.indicatorView = indicatorView;
    this.ivImage = ivImage;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.topBar = topBar;
    this.tvHowToPlay = tvHowToPlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only shapes layout params. addView
    // then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_how_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToPlayBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The root is taken first and needs no id, because content is rootView itself rather than a
    // child lookup.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout; that case never reaches
      // the missing-view message.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.indicatorView;
      PageIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      FrameLayout ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      FrameLayout ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvHowToPlay;
      FSTextView tvHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToPlay == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HowToPlayBinding((ConstraintLayout) rootView, content, indicatorView, ivImage,
          ivLeft, ivRight, topBar, tvHowToPlay, viewPager);
    }
    // Example: if viewPager is the only absent id, the six earlier lookups succeed and the message
    // names id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
