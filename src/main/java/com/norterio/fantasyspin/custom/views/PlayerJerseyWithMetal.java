/*
 * Custom FrameLayout that draws one picked player as a jersey card. Every constructor calls init,
 * which inflates the layout and binds the child views. setPlayer then fills in team colors, names,
 * number, position and a height/weight/age line, loads the team logo with Glide and loads the
 * player or team photo with Picasso. setPlayer stores the league type and player in fields first,
 * because setTeams and setPlayerDetail read them from there. The hasMetal flag is set by
 * setPositionLevel and read by the shared Picasso callback, which decides after each image load
 * whether the position labels are shown.
 */
package com.norterio.fantasyspin.custom.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.ThumbnailImageViewTarget;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.Icons;
import com.norterio.fantasyspin.common.LeagueType;
import com.norterio.fantasyspin.common.utils.FormattingUtils;
import com.norterio.fantasyspin.common.utils.Utility;
import com.norterio.fantasyspin.model.Jersey;
import com.norterio.fantasyspin.model.PickedPlayer;
import com.norterio.fantasyspin.model.Team;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PlayerJerseyWithMetal extends FrameLayout {

    @BindView(R.id.tv_player_name1)
    FSATextView tvPlayerName1;
    @BindView(R.id.iv_metal)
    public ImageView ivMetal;
    /**
     * True only after setPositionLevel received a level other than None. The callback reads it
     * when a load finishes, so the value at that moment decides label visibility.
     */
    private Boolean hasMetal = Boolean.FALSE;

    @BindView(R.id.iv_shirt)
    public ImageView ivShirt;

    @BindView(R.id.iv_player)
    public ImageView ivPlayer;

    @BindView(R.id.tv_position)
    public TextView tvPosition;

    @BindView(R.id.tv_position_shadow)
    FSATextView tvPositionShadow;

    @BindView(R.id.colorView1)
    View colorView1;

    @BindView(R.id.colorView2)
    View colorView2;

    @BindView(R.id.photoLayout)
    FrameLayout photoLayout;


    @BindView(R.id.ivTeamLogo)
    ImageView ivTeamLogo;

    @BindView(R.id.tvNumber2)
    FSTextView tvNumber2;

    @BindView(R.id.tvPosition2)
    FSTextView tvPosition2;

    @BindView(R.id.teamLayout)
    LinearLayout teamLayout;

    @BindView(R.id.tv_team_name)
    FSATextView tvTeamName;

    @BindView(R.id.tv_player_name2)
    FSATextView tvPlayerName2;

    @BindView(R.id.tvPlayDetail)
    FSATextView tvPlayDetail;

    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;

    /**
     * Player from the last setPlayer call. setTeams and setPlayerDetail read it, so it must be
     * assigned before either runs.
     */
    private PickedPlayer pickedPlayer;

    /**
     * Filled by setTeams from teams[0] and teams[1]; myTeam drives jersey colors, the team name
     * and the logo.
     */
    private Team myTeam;
    private Team nextFightTeam;
    private LeagueType leagueType;

    public PlayerJerseyWithMetal(Context context) {
        super(context);
        init();
    }

    public PlayerJerseyWithMetal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerJerseyWithMetal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PlayerJerseyWithMetal(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Called from every constructor, so it runs before any subclass field initializers. It
     * attaches the inflated layout to this view and binds the annotated fields, which stay null
     * until then; subclasses override it to inflate a different layout.
     */
    protected void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.view_player_jersey_metal, this, true);
        ButterKnife.bind(this, view);
    }


    /**
     * Loads a drawable resource into ivShirt's image through Glide. The target's getDrawable
     * passes the loaded drawable through unchanged, and the image draws over any background set by
     * setPicture(int).
     */
    public void setJerseyBackground(int drawableRes) {
        Glide.with(this)
                .load(drawableRes)
                .into(new ThumbnailImageViewTarget<Drawable>(ivShirt) {
                    @Override
                    protected Drawable getDrawable(Drawable resource) {
                        return resource;
                    }
                });
    }

    /**
     * Sets only the text; the color comes from setPlayer.
     */
    public void setNumber(String number) {
        tvNumber2.setText(number);
    }

    /**
     * Sets ivShirt's background resource. Passing 0 removes the background, which setPlayer does
     * before most photo loads.
     */
    public void setPicture(int background) {
        ivShirt.setBackgroundResource(background);
    }

    public void setPicture(Bitmap bitmap) {
        ivShirt.setImageBitmap(bitmap);
    }

    /**
     * Fills the card for one player. playerExist is true when the player id is non-empty. PGA
     * always takes the player branch; other leagues without an id show pickedPlayer's name as the
     * team name, blank name lines and the number "D". pickedPlayer must be non-null and teams must
     * hold at least two entries.
     */
    public void setPlayer(LeagueType leagueType, Team teams[], PickedPlayer pickedPlayer) {
        this.leagueType = leagueType;
        this.pickedPlayer = pickedPlayer;
        // setTeams reads leagueType and pickedPlayer from the fields, so it has to come after the
        // two assignments above.
        setTeams(teams);
        boolean playerExist = Utility.isNotEmptyOrNull(pickedPlayer.getPlayerId());
        setPosition(pickedPlayer.getRole());
        // An optional color string, e.g. "#1D428A", recolors all six text views. Parsing happens
        // before any setTextColor, so if Color.parseColor rejects the string the exception is
        // logged and every view keeps its layout color.
        if (pickedPlayer.getColor() != null && !pickedPlayer.getColor().isEmpty()) {
            int color = 0;
            try {
                color = Color.parseColor(pickedPlayer.getColor());
                tvTeamName.setTextColor(color);
                tvPlayerName1.setTextColor(color);
                tvPlayerName2.setTextColor(color);
                tvNumber2.setTextColor(color);
                tvPosition2.setTextColor(color);
                tvPlayDetail.setTextColor(color);
            } catch (Exception e) {
                AppLogger.error(e);
            }
        }

        // The PGA and playerExist branches fill the same fields; the team name is shown only when
        // teams[0] was non-null.
        if (leagueType == LeagueType.PGA) {
            if (myTeam != null) {
                String teamName = myTeam.getName();
                tvTeamName.setText(teamName.toUpperCase());
            }
            tvPlayerName1.setText(pickedPlayer.getFirstName().toUpperCase());
            String lastName = pickedPlayer.getLastName().toUpperCase();
            if (!TextUtils.isEmpty(pickedPlayer.getRplString())) {
                // A non-empty RPL string marks the last name with a trailing asterisk, so "SMITH"
                // becomes "SMITH*".
                lastName += "*";
            }
            tvPlayerName2.setText(lastName);
            setNumber(pickedPlayer.getUniform());

        } else if (playerExist) {
            if (myTeam != null) {
                String teamName = myTeam.getName();
                tvTeamName.setText(teamName.toUpperCase());
            }
            tvPlayerName1.setText(pickedPlayer.getFirstName().toUpperCase());
            String lastName = pickedPlayer.getLastName().toUpperCase();
            if (!TextUtils.isEmpty(pickedPlayer.getRplString())) {
                lastName += "*";
            }
            tvPlayerName2.setText(lastName);
            setNumber(pickedPlayer.getUniform());
        } else {
            // The entry's own name is used as the team name here, and both player-name lines are
            // cleared.
            String teamName = pickedPlayer.getName().toUpperCase();
            tvTeamName.setText(teamName.toUpperCase());
            tvPlayerName1.setText("");
            tvPlayerName2.setText("");
            if (leagueType != LeagueType.PGA)
                setNumber("D");
            else
                setNumber(String.valueOf(pickedPlayer.getRank()));
        }

        // NBA uses its own backdrop and any other non-null league uses the generic one; a null
        // league loads none.
        if (leagueType != null)
            setJerseyBackground(leagueType == LeagueType.NBA
                    ? R.drawable.nba_behind_jerseys
                    : R.drawable.bg_player_status_jersey);

        // Chooses the photo URL. NFL with a player id loads the player jpg; NFL without an id
        // loads the team png keyed by getKey(). PGA loads a jpg keyed by getKey(). Every other
        // case uses the player id, with an empty league segment when leagueType is null. In the
        // NFL case without an id, setPicture(0) is skipped, so the team_logo_bg background set by
        // setTeams stays behind the logo.
        if (leagueType != null && leagueType == LeagueType.NFL) { //NFL
            if (playerExist) {
                setPicture(0);
                setPlayerUrl("https://api.players.example/player/" + leagueType.getLeague() + "/" + pickedPlayer.getPlayerId() + ".jpg");
            } else
                setPlayerUrl("https://api.players.example/team/" + leagueType.getLeague() + "/" + pickedPlayer.getKey() + ".png");
        } else if (leagueType != null && leagueType == LeagueType.PGA) {
            setPicture(0);
            setPlayerUrl("https://api.players.example/player/" + leagueType.getLeague() + "/" + pickedPlayer.getKey() + ".jpg");
        } else {
            setPicture(0);
            setPlayerUrl("https://api.players.example/player/" + (leagueType != null ? leagueType.getLeague() : "") + "/" + pickedPlayer.getPlayerId() + ".jpg");
        }
        setPosition(pickedPlayer.getRole());
        // The detail line is built only for real players or PGA entries; in every other case it is
        // set to empty text.
        setPlayerDetail(playerExist || leagueType == LeagueType.PGA);

    }


    /**
     * Stores teams[0] as this player's team and teams[1] as nextFightTeam, then paints the jersey
     * colors and loads the logo. When leagueType is NFL and there is no player id, ivShirt first
     * gets the team_logo_bg background. Color1 fills contentLayout and color2 paints both stripe
     * views; each step is skipped when its value is null or empty. A non-null teams[0] requires
     * leagueType to be set, because the logo URL calls getLeague().
     */
    private void setTeams(Team teams[]) {
        myTeam = teams[0];
        nextFightTeam = teams[1];
        boolean playerExist = Utility.isNotEmptyOrNull(pickedPlayer.getPlayerId());
        if (leagueType != null && leagueType == LeagueType.NFL && !playerExist) {//NFL
            setPicture(R.drawable.team_logo_bg);
        }

        if (myTeam != null) {
            Jersey jersey = myTeam.getJersey();
            if (jersey != null) {
                if (jersey.getColor1() != null && !jersey.getColor1().isEmpty()) {
                    contentLayout.setBackgroundColor(Color.parseColor(jersey.getColor1()));
                }
                if (jersey.getColor2() != null && !jersey.getColor2().isEmpty()) {
                    int stripeColor = Color.parseColor(jersey.getColor2());
                    colorView1.setBackgroundColor(stripeColor);
                    colorView2.setBackgroundColor(stripeColor);
                }
            }

            String url = "https://api.players.example/team/" + leagueType.getLeague() + "/" + myTeam.getKeyWithVersion();
            AppLogger.info("team image load=" + url);
            // Uses the application context, so the logo request is bound to the application's
            // lifecycle instead of this view's.
            Glide.with(getContext().getApplicationContext())
                    .load(url)
                    .into(ivTeamLogo);
        }


    }

    /**
     * Shows ivPlayer and starts a Picasso load that reports to the shared callback. A URL
     * containing "team" anywhere takes the logo path: padding_8 on the left and right, FIT_XY
     * scaling and a square resize to dp_76. Every other URL gets a white backing and the default
     * profile placeholder while it loads.
     */
    public void setPlayerUrl(String url) {
        AppLogger.info("Load:" + url);
        ivPlayer.setVisibility(VISIBLE);
        if (url.contains("team")) {
            ivPlayer.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.padding_8),
                    0,
                    getContext().getResources().getDimensionPixelOffset(R.dimen.padding_8),
                    0);
            ivPlayer.setScaleType(ImageView.ScaleType.FIT_XY);
            ivPlayer.setAdjustViewBounds(true);
            int size = getResources().getDimensionPixelOffset(R.dimen.dp_76);
            Picasso.get().load(url)
                    .resize(size, size)
                    .into(ivPlayer, callback);
        } else {
            ivPlayer.setBackgroundColor(Color.WHITE);
            Picasso.get()
                    .load(url).placeholder(R.drawable.play_status_default_profile)
                    .into(ivPlayer, callback);
        }

    }

    /**
     * Writes the same text to the metal label, its shadow and the second position label.
     * Visibility of the first two is left to setPositionLevel and the callback.
     */
    public void setPosition(String position) {
        tvPosition.setText(position);
        tvPositionShadow.setText(position);
        tvPosition2.setText(position);
    }

    /**
     * A null level and None both clear hasMetal and hide the medal and both labels with INVISIBLE,
     * which keeps their space. Any other level shows its icon and the labels in white. A later
     * image callback may switch the labels to GONE or VISIBLE based on hasMetal.
     */
    public void setPositionLevel(Icons.PositionLevel positionLevel) {
        if (positionLevel == null) {
            hasMetal = Boolean.FALSE;
            tvPosition.setVisibility(INVISIBLE);
            tvPositionShadow.setVisibility(INVISIBLE);
            ivMetal.setVisibility(INVISIBLE);

        } else {
            hasMetal = positionLevel != Icons.PositionLevel.None;
            if (hasMetal) {
                ivMetal.setVisibility(VISIBLE);
                ivMetal.setImageResource(positionLevel.getIconResId());
                tvPosition.setVisibility(VISIBLE);
                tvPosition.setTextColor(Color.WHITE);
                tvPositionShadow.setVisibility(VISIBLE);
            } else {
                tvPosition.setVisibility(INVISIBLE);
                tvPositionShadow.setVisibility(INVISIBLE);
                ivMetal.setVisibility(INVISIBLE);
            }

        }
    }

    /**
     * Shared by every Picasso load from setPlayerUrl. Both outcomes re-apply label visibility from
     * hasMetal, using GONE rather than INVISIBLE, so the labels leave the layout when there is no
     * metal.
     */
    private final Callback callback = new Callback() {
        @Override
        public void onSuccess() {
            if (!hasMetal) {
                tvPosition.setVisibility(View.GONE);
                tvPositionShadow.setVisibility(View.GONE);
            } else {
                tvPosition.setVisibility(View.VISIBLE);
                tvPosition.setTextColor(Color.WHITE);
                tvPositionShadow.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onError(Exception e) {
            AppLogger.error(e);
            // On failure, ivShirt's image is replaced with white and ivPlayer shows the default
            // profile, in addition to logging.
            ivShirt.setImageResource(R.color.white);
            ivPlayer.setImageResource(R.drawable.play_status_default_profile);
            if (!hasMetal) {
                tvPosition.setVisibility(View.GONE);
                tvPositionShadow.setVisibility(View.GONE);
            } else {
                tvPosition.setVisibility(View.VISIBLE);
                tvPosition.setTextColor(Color.WHITE);
                tvPositionShadow.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Builds the height / weight / age line; when playerExist is false the text is cleared. Height
     * is in inches: 74 gives 74 / 12 = 6 and 74 % 12 = 2, so "6'2'' / ". Heights under 12 are
     * skipped. A weight of 210 adds "210 lbs / ".
     */
    private void setPlayerDetail(boolean playerExist) {
        StringBuilder sb = new StringBuilder();
        if (playerExist) {
            if (pickedPlayer.getHeight() / 12 > 0 && pickedPlayer.getHeight() % 12 >= 0) {
                sb.append(String.format("%d'%d''", pickedPlayer.getHeight() / 12, pickedPlayer.getHeight() % 12));
                sb.append(" / ");
            }
            if (pickedPlayer.getWeight() > 0) {
                sb.append(String.valueOf(pickedPlayer.getWeight()));
                sb.append(" lbs");
                sb.append(" / ");
            }

            // The birthday must be in yyyy-MM-dd form; the age is the year difference to now, from
            // FormattingUtils.getDiffYears. A null or unparsable birthday prints a stack trace and
            // omits the age, so the text can end with " / ".
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date dob = sdf.parse(pickedPlayer.getBirthday());
                sb.append(String.valueOf(FormattingUtils.getDiffYears(dob, Calendar.getInstance(Locale.US).getTime())));
                sb.append(" y.o.");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvPlayDetail.setText(sb.toString());

    }

}
