/*
 * Fills a profile header with a member's name, grade label, avatar and score, using views bound
 * from the given root. withoutRankScore picks one of two layouts. When it is true, the holder
 * writes rank, level, score and progress into its own views and hides tagLayout for grades 0 to 2.
 * When it is false, it sets the grade label and passes the score to a RankScore child.
 * updateUserAccountDetail refreshes everything, while updateScore refreshes only the score by the
 * same rule.
 */
package com.norterio.fantasyspin.custom.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norterio.fantasyspin.FantasySpinApplication;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.model.response.LoginResponse;
import com.squareup.picasso.Picasso;

public class ProfileViewHolder {
    /**
     * These five views are used only when withoutRankScore is true.
     */
    @BindView(R.id.tv_rank) public FSTextView tvRank;
    @BindView(R.id.tv_level) public FSTextView tvLevel;
    @BindView(R.id.tv_score) public FSTextView tvScore;
    @BindView(R.id.tv_nav_score_total) public FSTextView tvNavScoreTotal;
    @BindView(R.id.progress_bar) public LevelColorProgressBar progressBar;
    @BindView(R.id.rank_score) RankScore rankScore;
    @BindView(R.id.tv_main_member_name) FSATextView tvMainMemberName;
    @BindView(R.id.tv_main_member_level) TextView tvMainMemberLevel;
    @BindView(R.id.iv_main_avatar)
    ImageView ivMainAvatar;
    @BindView(R.id.tagLayout) FrameLayout tagLayout;
    /**
     * Set at construction and never changed. It decides which set of score views every update
     * writes to.
     */
    boolean withoutRankScore;
    private View rootView;

    public ProfileViewHolder(View view, boolean withoutRankScore) {
        this.rootView = view;
        this.withoutRankScore = withoutRankScore;
        ButterKnife.bind(this, view);
    }

    public void updateUserAccountDetail(LoginResponse.UserAccountDetail data) {
        tvMainMemberName.setText(data.getName());

        // Grades 0 and 1–2 differ only in the label text. Any other grade skips this block and
        // leaves the tag and label as they were.
        switch (data.getGrade()) {
            case 0:
                if ( withoutRankScore ) {
                    tagLayout.setVisibility(View.GONE);
                } else {
                    tvMainMemberLevel.setText(FantasySpinApplication.getInstance().getString(R.string.text_guest_member));
                }
                break;
            case 1: case 2:
                if ( withoutRankScore ) {
                    tagLayout.setVisibility(View.GONE);
                } else {
                    tvMainMemberLevel.setText(FantasySpinApplication.getInstance().getString(R.string.text_member));
                }
                break;
        }
        if ( withoutRankScore ) {
            LoginResponse.UserAccountDetail.UserAccountScore score = data.getScore();
            // A missing score is replaced by a fresh UserAccountScore, so the views below still
            // get values.
            if(score == null)
                score = new LoginResponse.UserAccountDetail.UserAccountScore();

            int totalScore = score.getXp();
            int totalNextScore = score.getXpNext();

            tvScore.setText(String.valueOf(totalScore));
            tvNavScoreTotal.setText(String.valueOf(totalNextScore));
            tvLevel.setText(String.valueOf(score.getLv()));
            tvRank.setText(score.getRank());
            progressBar.levelUp(score.getLv(), score.getXp(), score.getXpNext(), true);
        } else {
            // RankScore.updateScore replaces a null score itself, so data.getScore() is passed as
            // is.
            rankScore.updateScore(data.getScore());
        }
    }

    /**
     * Same score rendering as updateUserAccountDetail, without touching the name, grade label or
     * tagLayout.
     */
    public void updateScore(LoginResponse.UserAccountDetail.UserAccountScore score) {
        if ( withoutRankScore ) {
            if (score == null)
                score = new LoginResponse.UserAccountDetail.UserAccountScore();

            int totalScore = score.getXp();
            int totalNextScore = score.getXpNext();

            tvScore.setText(String.valueOf(totalScore));
            tvNavScoreTotal.setText(String.valueOf(totalNextScore));
            tvLevel.setText(String.valueOf(score.getLv()));
            tvRank.setText(score.getRank());
            progressBar.levelUp(score.getLv(), score.getXp(), score.getXpNext(), true);
        } else {
            rankScore.updateScore(score);
        }
    }

    public void setRankScore(RankScore rankScore) {
        this.rankScore = rankScore;
    }

    public RankScore getRankScore() {
        return rankScore;
    }

    public void setTvMainMemberName(FSATextView tvMainMemberName) {
        this.tvMainMemberName = tvMainMemberName;
    }

    public TextView getTvMainMemberLevel() {
        return tvMainMemberLevel;
    }

    public FSATextView getTvMainMemberName() {
        return tvMainMemberName;
    }

    public void setTvMainMemberLevel(TextView tvMainMemberLevel) {
        this.tvMainMemberLevel = tvMainMemberLevel;
    }

    public ImageView getIvMainAvatar() {
        return ivMainAvatar;
    }

    public void setIvMainAvatar(ImageView ivMainAvatar) {
        this.ivMainAvatar = ivMainAvatar;
    }

    public void loadDefaultPhoto(int resId) {
        // A resource id of 0 leaves the current avatar in place. Any other id is loaded and scaled
        // to 300 by 300 pixels.
        if(resId==0){
            return;
        }
        Picasso.get().load(resId).resize(300,300).into(ivMainAvatar);
    }

    public void loadDefaultPhoto(String photoUrl) {

        // A null or empty URL leaves the current avatar. Any other URL is fetched and resized like
        // the resource version.
        if(photoUrl==null || photoUrl.isEmpty()){
            return;
        }
        Picasso.get().load(photoUrl).resize(300,300).into(ivMainAvatar);
    }

    public void requestNameView() {
        tvMainMemberName.requestLayout();
    }
}
