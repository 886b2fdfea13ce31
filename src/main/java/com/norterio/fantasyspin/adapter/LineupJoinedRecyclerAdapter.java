/*
 * Binds the rows of a RecyclerView that lists the players in a lineup; each row holds either a
 * PickedPlayer (ItemObject) or a UserLineUp (UserLineupItemObject). fillItem picks a binder by
 * item type. Each binder looks up the player's team through ModelManager using the adapter's
 * league, loads the team logo with Glide, and then fills the name, position, rank, score and
 * status icon. The league and status fields are read at bind time, so set them before rows bind;
 * rows already on screen keep their old text until they are bound again. Four item configs choose
 * different layouts that all share one ViewHolder, so some views may be absent.
 */
package com.norterio.fantasyspin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.daasuu.library.DisplayObject;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.base.BetterRecyclerView;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.Icons.PlayerStatus;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.data.ModelManager;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.norterio.fantasyspin.model.Team;
import com.norterio.fantasyspin.model.UserLineUp;
import com.grasea.grandroid.adapter.ItemConfig;
import com.grasea.grandroid.adapter.RecyclerItemConfig;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import com.daasuu.library.drawer.BitmapDrawer;
import com.bumptech.glide.Glide;

public class LineupJoinedRecyclerAdapter extends BetterRecyclerView<LineupJoinedRecyclerAdapter.BaseItemObject, LineupJoinedRecyclerAdapter.ViewHolder> {

    /**
     * The pattern prints at most two fraction digits and drops trailing zeros, so 12.50 would show
     * as 12.5 and 12.0 as 12.
     */
    private static final DecimalFormat decimalFormat = FormattingUtils.createDecimalFormat("0.##");
    /**
     * Static, so every adapter instance shares it; each constructor puts the same three keys
     * again, overwriting the earlier bitmaps.
     */
    private static HashMap<String, Bitmap> iconMap = new HashMap<>();
    private static DisplayImageOptions displayImageOptions = PictureUtils.getMemoryCacheDisplayImageOptions(Bitmap.Config.ARGB_8888);
    /**
     * Part of both the team lookup key and the logo URL, so setLeague has to run before rows bind.
     */
    private String league = "";
    private Boolean isPropTypes = false;
    /**
     * Chooses how setRankForUserLineupItem fills the rank view; only the values UPCOMING, ACTIVE
     * and HISTORY are handled.
     */
    private String status = "ACTIVE";

    Context context;

    public LineupJoinedRecyclerAdapter(Context context, ArrayList<LineupJoinedRecyclerAdapter.BaseItemObject> dataObjectList, RecyclerItemConfig itemConfig) {
        super(dataObjectList, itemConfig);
        this.context = context;

        // loadImageSync decodes the drawable on the constructing thread before the constructor
        // returns.
        iconMap.put("hot", ImageLoader.getInstance().loadImageSync("drawable://" + Icons.PlayerStatus.Hot.getIconResId(), LineupJoinedRecyclerAdapter.displayImageOptions));
        iconMap.put("cold", ImageLoader.getInstance().loadImageSync("drawable://" + Icons.PlayerStatus.Cold.getIconResId(), LineupJoinedRecyclerAdapter.displayImageOptions));
        iconMap.put("injured", ImageLoader.getInstance().loadImageSync("drawable://" + Icons.PlayerStatus.Injured.getIconResId(), LineupJoinedRecyclerAdapter.displayImageOptions));

    }

    /**
     * Fills a PickedPlayer row. If no team is found, the logo is cleared so a recycled holder does
     * not keep the previous row's logo; getRole must be non-null or toUpperCase throws.
     */
    private void bindNormalItem(ViewHolder vh, int position, ItemObject itemObject) {
        AppLogger.log("Binding normal item at position: " + position);

        final PickedPlayer player = itemObject.dataObject;

        Team team = getTeam(player);
        if (team != null) {
            loadImage(vh, team, player);
        } else {
            AppLogger.log("Image load: team not found for player team = "
                    + player.getTeam() + ", player key = " + player.getKey());
            vh.ivLogo.setImageResource(0);
        }
        setName(vh, player);
        vh.tvPosition.setText(player.getRole().toUpperCase());
        setRank(vh, player);
        setScore(vh, player);
        setStatusIcon(vh, player);
        setInfoClickListener(vh, itemObject);
    }

    /**
     * Builds a container that holds one centred bitmap for the remark key ("hot", "cold" or
     * "injured"); an unknown or null key gives an empty container.
     */
    private com.daasuu.library.Container generateFPSContainer(String remarks) {
        com.daasuu.library.Container container = new com.daasuu.library.Container();
        DisplayObject f = new DisplayObject();
        Bitmap bitmap = iconMap.get(remarks);
        if (bitmap != null) {
            BitmapDrawer drawableBitmap = new BitmapDrawer(bitmap);
            // Anchoring at half the width and height centres the bitmap on its position.
            drawableBitmap.setAnchor(drawableBitmap.getWidth() / 2.0f, drawableBitmap.getHeight() / 2.0f);
            f.with(drawableBitmap).tween().end();

            container.addChild(f);
        }
        return container;
    }

    /**
     * For a player with isGt true and prop 24.5 this returns "Over 24.5 ", with a trailing space;
     * when isGt is false it returns "Under 24.5 ".
     */
    private String getOverUnderText(PickedPlayer player) {

        StringBuilder s = new StringBuilder();
        if (player.isGt()) {
            s.append("Over ");
        } else {
            s.append("Under ");
        }

        s.append(LineupJoinedRecyclerAdapter.decimalFormat.format(player.getProp())).append(" ");
        return s.toString();
    }

    public Boolean getPropTypes() {
        return isPropTypes;
    }

    public void setIsPropBet(boolean isPropTypes) {
        this.isPropTypes = isPropTypes;
    }

    /**
     * The injured flag wins over any remark, so an injured player marked "hot" still gets the
     * injured icon. Remarks other than exactly "hot" or "cold" give null, which means no icon.
     */
    private PlayerStatus getPlayerStatus(PickedPlayer player) {
        if (player.isIsInjured()) {
            return PlayerStatus.Injured;
        }

        if (Utility.isNotEmptyOrNull(player.getRemark())) {
            if (player.getRemark().equals("hot")) {
                return PlayerStatus.Hot;
            } else if (player.getRemark().equals("cold")) {
                return PlayerStatus.Cold;
            }
        }

        return null;
    }

    /**
     * The user-lineup data encodes status as a single-letter rm code, "i", "h" or "c"; any other
     * value, or an empty one, gives null and no icon.
     */
    private PlayerStatus getPlayerStatusForUserLineupItem(UserLineUp player) {

        if (Utility.isNotEmptyOrNull(player.getRm())) {
            if (player.getRm().equals("i")) {
                return PlayerStatus.Injured;
            } else if (player.getRm().equals("h")) {
                return PlayerStatus.Hot;
            } else if (player.getRm().equals("c")) {
                return PlayerStatus.Cold;
            }
        }

        return null;
    }


    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Uses the player's team when set and falls back to the player's own key. The result is looked
     * up by league and key, so a wrong or unset league makes this return null.
     */
    private Team getTeam(PickedPlayer player) {
        if (Utility.isNotEmptyOrNull(player)) {
            String teamKey = player.getTeam() != null ? player.getTeam() : player.getKey();
            if (Utility.isNotEmptyOrNull(teamKey)) {
                return ModelManager.get().getTeam(league, teamKey);
            }
        }

        return null;
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void fillItem(ViewHolder vh, int position, BaseItemObject baseItemObject) {
        if (baseItemObject instanceof ItemObject) {
            bindNormalItem(vh, position, (ItemObject) baseItemObject);
        } else if (baseItemObject instanceof UserLineupItemObject) {
            bindUserLineupItem(vh, position, (UserLineupItemObject) baseItemObject);
        }

    }

    /**
     * The logo URL is the image host, then "/team/", the league, and the team's versioned key;
     * Glide loads it into ivLogo asynchronously, tied to the adapter's context.
     */
    private void loadImage(ViewHolder vh, Team team, PickedPlayer player) {
        String imageUrl = com.norterio.fantasyspin.api.APIHelper.getImageHost("https://api.app.example") + "/team/" + league + "/" + team.getKeyWithVersion();
        Glide.with(context).load(imageUrl).into(vh.ivLogo);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, int position, BaseItemObject item) {

    }

    /**
     * Does nothing here. The info button on each PickedPlayer row routes to it, so an override
     * receives the tapped player.
     */
    public void onClickInfo(@NonNull PickedPlayer player) {
    }

    private void setInfoClickListener(ViewHolder vh, final ItemObject itemObject) {
        // Only some layouts contain the info view, so the null check keeps binding working for the
        // others.
        if (vh.ivInfo != null) {
            vh.ivInfo.setOnClickListener(view -> onClickInfo(itemObject.dataObject));
        }
    }

    /**
     * A non-empty replacement string marks the player with an asterisk, so a name N is shown as
     * N*.
     */
    private void setName(ViewHolder vh, final PickedPlayer player) {
        String playerName = player.getName();
        if (!TextUtils.isEmpty(player.getRplString())) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(playerName);
            stringBuilder.append("*");
            playerName = stringBuilder.toString();
        }

        vh.tvName.setText(playerName);
    }

    private void setRank(ViewHolder vh, final PickedPlayer player) {
        // A non-null prop marks a prop bet, which shows the over/under text in place of the
        // numeric rank.
        if (player.getProp() != null) {
            vh.tvRank.setText(getOverUnderText(player));
        } else {
            vh.tvRank.setText(String.valueOf(player.getRank()));
        }
    }

    /**
     * UPCOMING and HISTORY clear the text. ACTIVE shows the label in the regular font, coloured
     * one way when the label is "LIVE" and another otherwise. With any other status the view keeps
     * whatever a recycled holder last showed, including the font and colour set for ACTIVE.
     */
    private void setRankForUserLineupItem(ViewHolder vh, final UserLineUp player) {
        AppLogger.log("Setting rank for user lineup item, status: " + status);
        if ("UPCOMING".equals(status)) {
            vh.tvRank.setText("");
        } else if ("ACTIVE".equals(status)) {
            vh.tvRank.setText(player.getLbl());
            vh.tvRank.setTypeface(FantasySpinApplication.getTypeface(this.context, this.context.getString(R.string.font_Rg)));
            vh.tvRank.setTextColor(Color.parseColor("LIVE".equals(player.getLbl()) ? "#48fd03" : "#e20000"));
        } else if ("HISTORY".equals(status)) {
            vh.tvRank.setText("");
        }
    }

    private void setScore(ViewHolder vh, final PickedPlayer player) {
        // Uses the same prop test as setRank, so a prop-bet row shows the bet note here and the
        // over/under text in the rank column.
        if (player.getProp() != null) {
            vh.tvScore.setText(player.getBetNote2());
        } else {
            vh.tvScore.setText(decimalFormat.format(player.getPoints()));
        }
    }

    private void setScoreForUserLineupItem(ViewHolder vh, final UserLineUp player) {
        // A null score leaves tvScore unchanged, so a recycled holder keeps its previous score
        // text.
        if (player.getSc() != null) {
            AppLogger.log("Setting score for user lineup item: " + decimalFormat.format(player.getSc()));
            vh.tvScore.setText(decimalFormat.format(player.getSc()));
        }
    }

    private void setStatusIcon(ViewHolder vh, final PickedPlayer player) {
        // Only some layouts contain ivIcon. Clearing the background first removes the icon a
        // recycled holder showed before, and the background stays empty when there is no status.
        if (vh.ivIcon != null) {
            vh.ivIcon.setBackgroundResource(0);
            PlayerStatus playerStatus = getPlayerStatus(player);
            if (playerStatus != null) {
                AppLogger.log("Setting status icon for normal item: " + playerStatus.name());
                vh.ivIcon.setBackgroundResource(playerStatus.getIconResId());
            }
        }
    }

    // Status of user lineup item: hot, cold, injured
    private void setStatusIconForUserLineupItem(ViewHolder vh, final UserLineUp player) {
        if (vh.ivIcon != null) {
            vh.ivIcon.setBackgroundResource(0);
            PlayerStatus playerStatus = getPlayerStatusForUserLineupItem(player);
            if (playerStatus != null) {
                AppLogger.log("Setting status icon for user lineup item: " + playerStatus.name());
                vh.ivIcon.setBackgroundResource(playerStatus.getIconResId());
            }
        }
    }

    /**
     * Unlike bindNormalItem there is no fallback key: the team is looked up by tm alone, no info
     * listener is attached, and getPo must be non-null.
     */
    public void bindUserLineupItem(ViewHolder vh, int position, UserLineupItemObject itemObject) {
        AppLogger.log("Binding user lineup item at position: " + position);
        final UserLineUp player = itemObject.dataObject;

        Team team = ModelManager.get().getTeam(league, player.getTm());
        if (team != null) {
            // No PickedPlayer exists for this kind of row; loadImage builds the URL from the
            // league and team only.
            loadImage(vh, team, null);
        } else {
            AppLogger.log("Image load: team not found for player team = " + player.getTm());
            vh.ivLogo.setImageResource(0);
        }

        vh.tvName.setText(player.getN());
        vh.tvPosition.setText(player.getPo().toUpperCase());

        setRankForUserLineupItem(vh, player);
        setScoreForUserLineupItem(vh, player);
        setStatusIconForUserLineupItem(vh, player);
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public interface BaseItemObject {
    }

    /**
     * Each ItemConfig pairs the shared ViewHolder with one row layout; the caller chooses the
     * layout by passing the matching config class to the constructor.
     */
    @ItemConfig(viewHolder = ViewHolder.class, id = R.layout.row_lineup_joined_player)
    public static class SimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    /**
     * findViewById returns null for ids missing from the chosen layout, so fields can be null
     * depending on which config inflated the row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        FSTextView tvPosition;
        FSCompactTextView tvName;
        FSTextView tvScore;
        ImageView ivIcon;
        FSTextView tvRank;
        ImageView ivInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = (ImageView) itemView.findViewById(R.id.ivLogo);
            tvPosition = (FSTextView) itemView.findViewById(R.id.tvPosition);
            tvName = (FSCompactTextView) itemView.findViewById(R.id.tvName);
            tvScore = (FSTextView) itemView.findViewById(R.id.tvScore);
            ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
            tvRank = (FSTextView) itemView.findViewById(R.id.tvRank);
            ivInfo = (ImageView) itemView.findViewById(R.id.iv_info);
        }

    }

    public static class ItemObject implements BaseItemObject {
        public PickedPlayer dataObject;

        public ItemObject(PickedPlayer dataObject) {
            this.dataObject = dataObject;
        }
    }

    public static class UserLineupItemObject implements BaseItemObject {
        public UserLineUp dataObject;

        public UserLineupItemObject(UserLineUp dataObject) {
            this.dataObject = dataObject;
        }
    }

    @ItemConfig(viewHolder = ViewHolder.class, id = R.layout.row_lineup_joined_player_pga)
    public static class PGASimpleItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    @ItemConfig(viewHolder = ViewHolder.class, id = R.layout.row_lineup_joined_player_prop_bet)
    public static class PropBetItemConfig extends RecyclerItemConfig<ViewHolder> {
    }

    @ItemConfig(viewHolder = ViewHolder.class, id = R.layout.row_user_lineup_joined_player)
    public static class UserLineupItemConfig extends RecyclerItemConfig<ViewHolder> {
    }
}
