/*
 * Drives a sticky-header list of games split into sections. Each Section has a title and items,
 * and each item is either an AvailableGame or a plain text title. getSectionItemUserType assigns
 * each item one of three view types. onCreateItemViewHolder inflates the matching row and holder,
 * and onBindItemViewHolder routes to that type's binder. Tapping a game row calls onItemClick,
 * which is empty here, so callers supply behaviour by overriding it.
 */
package com.norterio.fantasyspin.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.base.NonCrashSectionAdapter;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.AvailableGame;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;

import spannable.SpannableBuilder;
import app.overlay.TextOverlay;

public class PlayPoolAdapter extends NonCrashSectionAdapter {
    /**
     * Replaced by setSections without copying and returned as the same list by getSections, so
     * edits made through either go straight into the adapter's data.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    private int colorYellow = ContextCompat.getColor(FantasySpinApplication.getInstance(), R.color.game_selcetion_orange);
    private int colorGreen = ContextCompat.getColor(FantasySpinApplication.getInstance(), R.color.sys_green);
    private boolean isQuickPick = false;

    @Override
    public boolean doesSectionHaveHeader(int section) {

        // Every section gets a header, so onBindHeaderViewHolder runs for each one.
        return true;
    }

    @Override
    public int getNumberOfItemsInSection(int section) {

        // Throws if the section's items were never set, as happens with the two-argument Section
        // constructor.
        return sections.get(section).getItems().size();
    }

    @Override
    public int getNumberOfSections() {

        return sections.size();
    }

    @Override
    public int getSectionItemUserType(int section, int itemIndex) {
        // There are three types. Type 0 is a game with a null tournament id while quick pick is
        // off. Type 1 is any other game, including every game in quick-pick mode. Type 2 is any
        // item that is not a game. For example, a game with a non-null tournament id gets 1 even
        // with quick pick off.
        if (sections.get(section).getItems().get(itemIndex) instanceof AvailableGame) {
            return ((AvailableGame) sections.get(section).getItems().get(itemIndex)).getTournamentId() == null && !isQuickPick ? 0 : 1;
        }

        return 2;
    }

    public ArrayList<Section> getSections() {
        return sections;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(final ViewGroup parent, final int headerUserType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_section_title, parent, false);
        HeaderViewHolder viewHolder = new HeaderViewHolder(view);
        return viewHolder;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(final ViewGroup parent, final int itemUserType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view;
        // Types 0 and 1 share row_date_and_time and differ only in the holder:
        // QuickPickItemViewHolder shows the single-spin container instead of the spin and lock
        // counts.
        if (itemUserType == 1) {
            view = layoutInflater.inflate(R.layout.row_date_and_time, parent, false);
            return new QuickPickItemViewHolder(view);
        } else if (itemUserType == 2){
            // Type 2 inflates row_game_title but still builds an ItemViewHolder subclass, so that
            // layout must hold every view ItemViewHolder binds.
            view = layoutInflater.inflate(R.layout.row_game_title, parent, false);
            return new TypeHeaderViewHolder(view);
        } else {
            view = layoutInflater.inflate(R.layout.row_date_and_time, parent, false);
        }
        return new ItemViewHolder(view);
    }

    /**
     * Default rows add spin and lock counts on top of the shared date, time and team fields.
     */
    private void onBindDefaultItem(final ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex) {
        final AvailableGame data = (AvailableGame) sections.get(sectionIndex).getItems().get(itemIndex);
        FantasySpinApplication.getInstance();

        bindGeneral(viewHolder, sectionIndex, itemIndex, data);
        viewHolder.tvSpinCount.setText(String.valueOf(data.getSpinCount()));
        viewHolder.tvLockCount.setText(String.valueOf(data.getLockCount()));
        // The listener captures the indices and game from this bind and passes them to
        // onItemClick.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(sectionIndex, itemIndex, data);
            }
        });
    }

    /**
     * Shared by both game row types. The title comes from the enter-by date, the number text from
     * the enter time, and the member views from the team pool size.
     */
    private void bindGeneral(final ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, AvailableGame data) {
        viewHolder.tvTitle.setText(Utility.MY_TOURNAMENT_FORMAT.format(data.getEnterBy()));
        // A leading space is placed before the upper-cased enter time; a null enter time throws
        // here.
        SpannableBuilder builder = new SpannableBuilder().append(new TextOverlay(" " + data.getEnterTime().toUpperCase()));
        viewHolder.tvNum.setText(builder.build());

        // One team shows "1" and " Team", three teams show "3" and " Teams". A null or empty pool
        // clears both views, so a recycled row keeps no old count.
        if (data.getTeampool() != null && data.getTeampool().size() > 0) {
            viewHolder.tvMemberCount.setText(String.valueOf(data.getTeampool().size()));
            viewHolder.tvLabelMember.setText(data.getTeampool().size() > 1  ? " Teams" :" Team");
        } else {
            viewHolder.tvMemberCount.setText("");
            viewHolder.tvLabelMember.setText("");

        }
    }

    /**
     * Quick-pick rows bind only the shared fields; no spin or lock counts are written.
     */
    private void onBindQuickPickItem(final QuickPickItemViewHolder viewHolder, final int sectionIndex, final int itemIndex) {
        final AvailableGame data = (AvailableGame) sections.get(sectionIndex).getItems().get(itemIndex);
        bindGeneral(viewHolder, sectionIndex, itemIndex, data);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(sectionIndex, itemIndex, data);
            }
        });

    }

    private void onBindTypeHeaderItem(final TypeHeaderViewHolder viewHolder, final int sectionIndex, final int itemIndex) {
        final PlayPoolItemObject data = sections.get(sectionIndex).getItems().get(itemIndex);
        // The cast assumes every type-2 item is a TypeTitleItem; any other item that is not an
        // AvailableGame throws ClassCastException here.
        viewHolder.tvTitle.setText(((TypeTitleItem) (data)).getText());
    }


    @Override
    public void onBindHeaderViewHolder(final SectioningAdapter.HeaderViewHolder headerViewHolder, final int section, final int headerUserType) {
        final HeaderViewHolder viewHolder = (HeaderViewHolder) headerViewHolder;
        final Section sectionItem = sections.get(section);
        viewHolder.tvTitle.setText(sectionItem.getTitle());
        // The first section's title uses the game_selcetion_orange color, and every later section
        // uses one fixed hex color.
        if (section == 0) {
            viewHolder.tvTitle.setTextColor(ContextCompat.getColor(FantasySpinApplication.getInstance(),R.color.game_selcetion_orange));
        } else {
            viewHolder.tvTitle.setTextColor(Color.parseColor("#74d9f2"));

        }
    }


    @Override
    public void onBindItemViewHolder(final SectioningAdapter.ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, final int itemUserType) {
        // Each cast must match the holder onCreateItemViewHolder built for the same type number.
        if (itemUserType == 0) {
            onBindDefaultItem((ItemViewHolder) viewHolder, sectionIndex, itemIndex);
        } else if (itemUserType == 1) {
            onBindQuickPickItem((QuickPickItemViewHolder) viewHolder, sectionIndex, itemIndex);
        } else if (itemUserType==2){
            onBindTypeHeaderItem((TypeHeaderViewHolder) viewHolder, sectionIndex, itemIndex);

        }
    }

    public void onItemClick(int section, int item, AvailableGame data) {
    }

    public void onItemInfoButtonClick(int section, int item, AvailableGame data) {
    }

    public void setSections(ArrayList<Section> sections) {
        this.sections = sections;
    }

    /**
     * Only affects view types computed after the call, since getSectionItemUserType reads the flag
     * each time.
     */
    public void setQuickPick(boolean quickPick) { isQuickPick = quickPick; }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_title)
        FSTextView tvTitle;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        FSTextView tvTitle;
        @BindView(R.id.tv_num)
        FSTextView tvNum;
        @BindView(R.id.parentTime)
        LinearLayout parentTime;
        @BindView(R.id.parentSpinSingle)
        LinearLayout parentSpinSingle;
        @BindView(R.id.tv_spin_count)
        FSTextView tvSpinCount;
        @BindView(R.id.parentSpinCount)
        LinearLayout parentSpinCount;
        @BindView(R.id.tv_lock_count)
        FSTextView tvLockCount;
        @BindView(R.id.parentLock)
        LinearLayout parentLock;
        @BindView(R.id.tvMemberCount)
        FSTextView tvMemberCount;
        @BindView(R.id.tvLabelMember)
        FSTextView tvLabelMember;

        /**
         * Binding must come first because these fields are null until bound. The default row hides
         * the single-spin container and shows the spin-count and lock containers.
         */
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            parentSpinSingle.setVisibility(View.GONE);
            parentLock.setVisibility(View.VISIBLE);
            parentSpinCount.setVisibility(View.VISIBLE);
        }
    }


    public class TypeHeaderViewHolder extends ItemViewHolder {
        public TypeHeaderViewHolder(View itemView) {
            super(itemView);
            // The super constructor has already bound the same fields, so this call binds them
            // again from the same view.
            ButterKnife.bind(this, itemView);
        }
    }

    public class QuickPickItemViewHolder extends ItemViewHolder {
        public QuickPickItemViewHolder(View view) {
            super(view);
            // Runs after the parent constructor, so these settings override its defaults: the
            // single spin is shown, and the lock and spin count are hidden.
            parentSpinSingle.setVisibility(View.VISIBLE);
            parentLock.setVisibility(View.GONE);
            parentSpinCount.setVisibility(View.GONE);
        }
    }

    /**
     * With the two-argument constructor, items stay null until setItems runs.
     */
    public static class Section {
        int index;
        CharSequence title;
        ArrayList<PlayPoolItemObject> items;

        public Section(int index, CharSequence title) {
            this.index = index;
            this.title = title;
        }

        public Section(int index, CharSequence title, ArrayList<PlayPoolItemObject> items) {
            this.index = index;
            this.title = title;
            this.items = items;
        }

        public ArrayList<PlayPoolItemObject> getItems() {
            return items;
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setItems(ArrayList<PlayPoolItemObject> items) {
            this.items = items;
        }
    }

    /**
     * The kinds of item a section can hold; the adapter itself calls only getText, and only on
     * TypeTitleItem rows.
     */
    public interface PlayPoolItemObject {
        Boolean isTextItem();

        String getText();
    }

    public static class TypeTitleItem implements PlayPoolItemObject {
        private String text;

        public TypeTitleItem(@NonNull String text) {
            this.text = text;
        }

        @Override
        public Boolean isTextItem() {
            return true;
        }

        @Override
        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
