/*
 * Shows a dialog listing league scoring rules in a RecyclerView, with a header row above them and
 * a text for the empty case. getContentView inflates the layout, binds the views and then hands
 * the fragment arguments to the presenter. showScoring and showEmptyView are the public ways to
 * fill the screen, and both touch bound views, so they only work after that bind has run. The
 * close icon plays a click sound and dismisses the dialog.
 */
package com.norterio.fantasyspin.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.PlayerStatsScoringRecyclerAdapter;
import com.norterio.fantasyspin.adapter.SimpleTextRecyclerAdapter;
import com.norterio.fantasyspin.adapter.base.HeaderViewRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.model.response.ScoringIntroResponse;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.util.ArrayList;
import java.util.List;

import presenter.LastGameInfoPresenter;

@Deprecated
@UsingPresenter(value = LastGameInfoPresenter.class, singleton = false)
public class LastGameInfoDialog extends BaseWithPresenterDialogFragment<LastGameInfoPresenter, androidx.viewbinding.ViewBinding> {

    /**
     * Created again on every showScoring call and holds one item per scoring rule.
     */
    PlayerStatsScoringRecyclerAdapter scoringAdapter;

    /**
     * Wraps scoringAdapter so the header row sits above the rule rows; this wrapper, not
     * scoringAdapter, is what the RecyclerView receives.
     */
    HeaderViewRecyclerAdapter headerAdapter;

    @BindView(R.id.tv_title)
    FSATextView tvTitle;

    @BindView(R.id.tv_empty)
    FSTextView tvEmpty;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    public void showEmptyView() {
        tvEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the title, the rule rows and the header, then picks the empty state. With null or
     * empty scores the list gets zero rule rows, but the header row is still added.
     */
    public void showScoring(ScoringIntroResponse.LeagueScoring scoring, String empty) {
        tvTitle.setText(scoring.getTitle());
        final ArrayList<SimpleTextRecyclerAdapter.ItemObject<ScoringIntroResponse.LeagueScoring.ScoringRule>> items = new ArrayList<>();
        if (Utility.isNotEmptyOrNull(scoring.getScores())) {
            for (final ScoringIntroResponse.LeagueScoring.ScoringRule rule : scoring.getScores()) {
                items.add(new SimpleTextRecyclerAdapter.ItemObject<>(rule));
            }
        }

        scoringAdapter = new PlayerStatsScoringRecyclerAdapter(getContext(), items, new PlayerStatsScoringRecyclerAdapter.DefaultItemConfig());
        headerAdapter = new HeaderViewRecyclerAdapter(scoringAdapter);
        // The header is inflated with a null parent, so its root layout params are dropped; the
        // next line sets full width and wrap-content height by hand.
        final View headerView = LayoutInflater.from(getContext()).inflate(R.layout.row_player_stats_scoring_header, null, false);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This local tvTitle shadows the field and refers to the header's text view, which gets
        // the subtitle rather than the dialog title.
        final FSTextView tvTitle = headerView.findViewById(R.id.tv_text);
        final FSTextView tvLeft = headerView.findViewById(R.id.tv_left);
        final FSTextView tvRight = headerView.findViewById(R.id.tv_right);
        tvTitle.setText(scoring.getSubtitle());
        tvLeft.setText(scoring.getColum_left());
        tvRight.setText(scoring.getColumn_right());
        headerAdapter.addHeaderView(headerView);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(headerAdapter);

        // The empty text shows only when there are no rules; the empty argument replaces the
        // layout's text only when it is non-null.
        if (scoring.getScores() == null || scoring.getScores().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            if (empty != null) {
                tvEmpty.setText(empty);
            }
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // With a non-null parent, inflate attaches the layout and returns parent itself, so
        // ButterKnife searches the whole parent for the ids.
        View v = inflater.inflate(R.layout.dlg_last_game_info, parent);
        ButterKnife.bind(this, v);

        // Runs after binding so that any view method the presenter triggers finds its fields
        // already set.
        getPresenter().onDialogCreateView(getArguments());

        return v;
    }

    public void showMessage(String message) {

    }

    @OnClick(R.id.iv_dlg_close)
    public void onClick() {
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
    }
}
