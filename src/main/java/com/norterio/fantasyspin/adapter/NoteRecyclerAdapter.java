/*
 * Renders a player's note as one styled line of text: an optional status icon followed by the
 * trimmed note, in either a custom parsed color or white. The SpannableBuilder collects the icon
 * overlay and the text overlay in that order, then builds the text set on the row's FSTextView.
 * The font is bold for custom-colored notes and regular otherwise. Rows whose note fails the
 * emptiness check skip all of this.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.CenteredImageSpan;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.grasea.grandroid.adapter.GrandroidRecyclerAdapter;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.util.ArrayList;

import spannable.SpannableBuilder;

import app.overlay.TagOverlay;
import app.overlay.TextOverlay;

public class NoteRecyclerAdapter extends GrandroidRecyclerAdapter<NoteRecyclerAdapter.ItemObject,
    NoteRecyclerAdapter.ViewHolder> {
  Context context;

  /**
   * Pixel offset of the padding_20 dimension, read once at construction.
   */
  int size = 0;

  public NoteRecyclerAdapter(Context context, ArrayList<NoteRecyclerAdapter.ItemObject> dataArray,
                             RecyclerItemConfig simpleConfig) {
    super(dataArray, simpleConfig);
    this.context = context;
    size = context.getResources().getDimensionPixelOffset(R.dimen.padding_20);
  }


  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
  }

  @Override
  public void onItemClick(ViewHolder holder, int i, ItemObject object) {

  }

  @Override
  public void fillItem(ViewHolder holder, int position, NoteRecyclerAdapter.ItemObject object) {
    // Rows whose note fails Utility.isNotEmptyOrNull are not filled at all.
    if (Utility.isNotEmptyOrNull(object.getDataObject().getNote())) {
      SpannableBuilder spannableBuilder = new SpannableBuilder();

      String type = object.getDataObject().getIcon();
      if (Utility.isNotEmptyOrNull(type)) {
        // Only the exact lowercase strings hot, cold and injury add an icon, each a different
        // rating drawable centered by CenteredImageSpan. Any other value adds no icon, and the
        // line starts with the text.
        if (type.equals("hot")) {
          spannableBuilder.append(new TagOverlay("img", new CenteredImageSpan(context, R.drawable.rating_icon3)));
        } else if (type.equals("cold")) {
          spannableBuilder.append(new TagOverlay("img", new CenteredImageSpan(context, R.drawable.rating_icon2)));
        } else if (type.equals("injury")) {
          spannableBuilder.append(new TagOverlay("img", new CenteredImageSpan(context, R.drawable.rating_icon1)));
        }
      }

      boolean isCustom = false;
      // Any non-empty color string counts as custom. Color.parseColor then throws
      // IllegalArgumentException if the string is not a recognised form, such as #RRGGBB or a
      // named color, so a malformed value fails the bind.
      if (object.dataObject.getColor() != null && !object.dataObject.getColor().isEmpty()) {
        isCustom = true;
      }
      int color = isCustom ? Color.parseColor(object.dataObject.getColor()) : ContextCompat.getColor(context,
          R.color.white);
      spannableBuilder.append(new TextOverlay(object.getDataObject().getNote().trim(), color));

      holder.tvPlayerNote.setText(spannableBuilder.build());

      if (isCustom) {
        holder.tvPlayerNote.setFont(R.string.font_Bd);
      } else {
        holder.tvPlayerNote.setFont(R.string.font_Rg);
      }
    }
  }

  /**
   * Item Object
   */
  public static class ItemObject {
    PickedPlayer.Note dataObject;

    public ItemObject(PickedPlayer.Note dataObject) {
      this.dataObject = dataObject;
    }

    public PickedPlayer.Note getDataObject() {
      return dataObject;
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_player_note)
    FSTextView tvPlayerNote;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

  @ItemConfig(id = R.layout.row_player_status_note, viewHolder = NoteRecyclerAdapter.ViewHolder.class)
  public static class SimpleItemConfig extends RecyclerItemConfig<NoteRecyclerAdapter.ViewHolder> {
  }
}
