/*
 * Binds the crew row layout, row_crew, to typed fields: a plain View named line plus five
 * FSTextView children. inflate builds the row and passes its root to bind. bind finds each
 * required child and throws naming the first one missing. Otherwise it builds an immutable binding
 * whose getRoot returns the row's RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.custom.views.FSTextView;
import com.ironsource.sdk.mediation.R;

public final class CrewRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final FSTextView tvLabelMember;

  @NonNull
  public final FSTextView tvLabelOwner;

  @NonNull
  public final FSTextView tvMemberCount;

  @NonNull
  public final FSTextView tvName;

  @NonNull
  public final FSTextView tvTitle;

  private CrewRowBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull FSTextView tvLabelMember, @NonNull FSTextView tvLabelOwner,
      @NonNull FSTextView tvMemberCount, @NonNull FSTextView tvName, @NonNull FSTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvLabelMember = tvLabelMember;
    this.tvLabelOwner = tvLabelOwner;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout id is written with the app's R in full because the short name R in this file
    // refers to the other R class imported at the top.
    View root = inflater.inflate(com.norterio.fantasyspin.R.layout.row_crew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrewRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // This id is read from the imported R class, while each later id uses the app's R class
      // written in full. The lookup only compares the int value against the ids in the inflated
      // tree.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.tvLabelMember;
      FSTextView tvLabelMember = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMember == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.tvLabelOwner;
      FSTextView tvLabelOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOwner == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.tvMemberCount;
      FSTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.tvName;
      FSTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.norterio.fantasyspin.R.id.tvTitle;
      FSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups have succeeded. A root that is not a
      // RelativeLayout therefore fails with ClassCastException rather than the missing-view error.
      return new CrewRowBinding((RelativeLayout) rootView, line, tvLabelMember, tvLabelOwner,
          tvMemberCount, tvName, tvTitle);
    }
    // getResourceName turns the last id tried into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
