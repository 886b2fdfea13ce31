/*
 * Shows rank, level, XP and a level progress bar, inflating one of two layouts chosen by a styled
 * integer attribute. Constructors that take attributes read that integer through bindStyle and
 * pass it to init, while the plain constructor uses 0. updateScore writes a score object into the
 * bound views.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.AttrIdTable;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.model.response.LoginResponse;

public class RankScore extends LinearLayout {
    @BindView(R.id.tv_rank)
    public FSTextView tvRank;
    @BindView(R.id.tv_level) public FSTextView tvLevel;
    @BindView(R.id.tv_score) public FSTextView tvScore;
    @BindView(R.id.tv_nav_score_total) public FSTextView tvNavScoreTotal;
    @BindView(R.id.progress_bar) public LevelColorProgressBar progressBar;

    public RankScore(Context context) {
        super(context);
        init(0);
    }

    public RankScore(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(bindStyle(context, attrs));
    }

    public RankScore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(bindStyle(context, attrs));
    }

    public RankScore(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(bindStyle(context, attrs));
    }

    /**
     * Reads index 0 of attrSet140 as an integer, 0 when unset. defStyleAttr and defStyleRes are
     * not passed, so only attrs and the theme supply the value.
     */
    private Integer bindStyle(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, AttrIdTable.attrSet140);

        Integer index = arr.getInteger(0, 0);
        arr.recycle();

        return index;
    }

    private void init(Integer layoutIndex){
        // 0 selects view_rank_score and any other value selects view_rank_score_new_vers. Both
        // layouts must hold the five bound ids.
        View view = LayoutInflater.from(getContext()).inflate(layoutIndex == 0 ? R.layout.view_rank_score : R.layout.view_rank_score_new_vers,this,true);
        ButterKnife.bind(this,view);
    }

    public void updateScore(LoginResponse.UserAccountDetail.UserAccountScore score) {
        // A null score is replaced by a default object, so the views are still filled.
        if(score == null)
            score = new LoginResponse.UserAccountDetail.UserAccountScore();

        int totalScore = score.getXp();
        int totalNextScore = score.getXpNext();

        tvScore.setText(String.valueOf(totalScore));
        tvNavScoreTotal.setText(String.valueOf(totalNextScore));
        tvLevel.setText(String.valueOf(score.getLv()));
        // The rank text is upper-cased before display, unlike the direct views in
        // ProfileViewHolder.
        tvRank.setText(score.getRank().toUpperCase());
        progressBar.levelUp(score.getLv(), score.getXp(), score.getXpNext(), true);
    }
}
