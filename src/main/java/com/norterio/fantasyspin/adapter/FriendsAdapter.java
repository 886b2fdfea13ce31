/*
 * Keeps section titles and members in one list, gives each position a title or member row by
 * isTextItem(), and fills member rows with name, rank, activity, Facebook mark, avatar and an
 * action button chosen by friend status. Taps on rows and buttons go to empty hook methods that a
 * screen overrides. getList returns the live list, and nothing in this adapter calls notify after
 * it changes, so callers that edit it must notify the adapter themselves.
 */
package com.norterio.fantasyspin.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.api.APIHelper;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.model.Member;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FriendInviteRowBinding;

/**
 * Rows of the friends list: a member, or a text row when isTextItem() is true. A request to the
 * user is accepted with its button, and a player found by search can be asked to be a friend.
 */
public class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface BaseItemObject {
        Spannable getText();

        boolean isTextItem();
    }

    /**
     * A text row: a section title.
     */
    public static class TextItem implements BaseItemObject {
        private final CharSequence text;

        public TextItem(CharSequence text) {
            this.text = text;
        }

        @Override
        public Spannable getText() {
            return new SpannableString(text);
        }

        @Override
        public boolean isTextItem() {
            return true;
        }
    }

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_MEMBER = 1;

    private final List<BaseItemObject> list = new ArrayList<>();

    public List<BaseItemObject> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item whose isTextItem() is false gets a member row, so onBindViewHolder will cast it
        // to Member.
        return list.get(position).isTextItem() ? TYPE_TEXT : TYPE_MEMBER;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TEXT) {
            return new TextViewHolder(inflater.inflate(R.layout.row_section_title, parent, false));
        }
        return new MemberViewHolder(FriendInviteRowBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BaseItemObject item = list.get(position);
        // The row listener is set on title rows too, so section titles also reach onItemClick.
        holder.itemView.setOnClickListener(v -> {
            MediaHandler.getInstance().playClick();
            onItemClick(item);
        });
        if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).title.setText(item.getText());
            return;
        }
        // Every non-text item must be a Member, or this cast throws ClassCastException.
        final Member member = (Member) item;
        FriendInviteRowBinding binding = ((MemberViewHolder) holder).binding;
        binding.tvName.setText(member.getName());
        binding.tvRank.setText(member.getRank());
        binding.tvActive.setText(FormattingUtils.getActiveText(member.getLat()));
        // INVISIBLE rather than GONE keeps the icon's space, so names line up whether or not a
        // member has a Facebook id.
        binding.ivFb.setVisibility(Utility.isNotEmptyOrNull(member.getFbid()) ? View.VISIBLE : View.INVISIBLE);
        if (Utility.isNotEmptyOrNull(member.getImage())) {
            // The image path is appended to getImageHost, which returns the
            // fantasyspin.backend.url system property when it is set and the given host otherwise.
            Picasso.get().load(APIHelper.getImageHost("https://api.game-service.example") + member.getImage()).resize(300, 300).into(binding.ivAvatar);
        } else {
            // A member with no image still loads the default avatar, so a reused holder never
            // keeps the previous member's picture.
            Picasso.get().load(AppLogger.DEFAULT_AVATAR).resize(300, 300).into(binding.ivAvatar);
        }
        // Each row sets the button again, because holders are reused.
        binding.btn.setVisibility(View.VISIBLE);
        binding.btn.setOnClickListener(null);
        // Being a friend wins over any status. A pending invite shows the sent icon with no
        // listener, since it was cleared above, and every other status offers the add-friend
        // button.
        if (member.isFriend()) {
            binding.btn.setVisibility(View.INVISIBLE);
        } else if (member.getStatus() == Member.STATUS_SENT_INVITE_TO_ME) {
            binding.btn.setImageResource(R.drawable.invitefriends_add);
            binding.btn.setOnClickListener(v -> {
                MediaHandler.getInstance().playClick();
                onAcceptClick(member);
            });
        } else if (member.getStatus() == Member.STATUS_INVITE_PENDING) {
            binding.btn.setImageResource(R.drawable.invite_sent);
        } else {
            binding.btn.setImageResource(R.drawable.new_friend);
            binding.btn.setOnClickListener(v -> {
                MediaHandler.getInstance().playClick();
                onAddFriendClick(member);
            });
        }
    }

    /**
     * Hooks for the screen; they do nothing here.
     */
    public void onItemClick(BaseItemObject item) {
    }

    public void onAcceptClick(Member member) {
    }

    public void onAddFriendClick(Member member) {
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TextViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder, not on every bind.
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        final FriendInviteRowBinding binding;

        MemberViewHolder(FriendInviteRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
