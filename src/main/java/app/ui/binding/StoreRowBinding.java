/*
 * Binds one store row layout to typed references for its price button, ticket group, images and
 * texts. inflate builds the tree from row_store and passes the root to bind. bind searches for
 * nine ids in a fixed order and builds the binding only if all are present. Unlike the
 * RelativeLayout-rooted bindings, the root here is a ConstraintLayout, and there is no separate
 * container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * A holder for one inflated row; each inflate call creates a fresh view tree and a new binding.
 */
public final class StoreRowBinding implements ViewBinding {
  /**
   * The top-level view, cast from rootView in bind; a root of another class throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FSTextView priceButton;

  /**
   * A ConstraintLayout helper that is looked up by id like any other child; it is required, so its
   * absence also aborts bind.
   */
  @NonNull
  public final Group ticketGroup;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView chipImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView remarkImage;

  @NonNull
  public final ImageView ticketImage;

  @NonNull
  public final FSTextView chipText;

  @NonNull
  public final FSTextView ticketText;

  /**
   * Private; only bind creates instances, after its null checks.
   */
  private StoreRowBinding(@NonNull ConstraintLayout root, @NonNull FSTextView priceButton,
      @NonNull Group ticketGroup, @NonNull ImageView bannerImage, @NonNull ImageView chipImage,
      @NonNull ImageView icon, @NonNull ImageView remarkImage, @NonNull ImageView ticketImage,
      @NonNull FSTextView chipText, @NonNull FSTextView ticketText) {
    this.root = root;
    this.priceButton = priceButton;
    this.ticketGroup = ticketGroup;
    this.bannerImage = bannerImage;
    this.chipImage = chipImage;
    this.icon = icon;
    this.remarkImage = remarkImage;
    this.ticketImage = ticketImage;
    this.chipText = chipText;
    this.ticketText = ticketText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToRoot false, the inflater builds layout parameters from
    // the parent without adding the row; the row is attached only if attachToParent is true.
    View root = inflater.inflate(R.layout.row_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The shared id is overwritten before each search so that the throw below reports the lookup
      // that failed.
      id = R.id.btnPrice;
      FSTextView priceButton = ViewBindings.findChildViewById(rootView, id);
      if (priceButton == null) {
        break missingId;
      }

      // A Group found under this id must really be a Group, or the assignment throws
      // ClassCastException.
      id = R.id.groupTicket;
      Group ticketGroup = ViewBindings.findChildViewById(rootView, id);
      if (ticketGroup == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ivChip;
      ImageView chipImage = ViewBindings.findChildViewById(rootView, id);
      if (chipImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView remarkImage = ViewBindings.findChildViewById(rootView, id);
      if (remarkImage == null) {
        break missingId;
      }

      id = R.id.ivTicket;
      ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.id.tvChip;
      FSTextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      FSTextView ticketText = ViewBindings.findChildViewById(rootView, id);
      if (ticketText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast happens here, at construction
      // time.
      return new StoreRowBinding((ConstraintLayout) rootView, priceButton, ticketGroup, bannerImage,
          chipImage, icon, remarkImage, ticketImage, chipText, ticketText);
    }
    // Example: a missing ivChip stops the search at the fourth lookup, and the message ends with
    // that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
