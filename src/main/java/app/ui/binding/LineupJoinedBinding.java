/*
 * Binds fragment_lineup_joined, caching typed references to its buttons, images, labels, headers,
 * list and text views so callers need not look them up again. inflate produces the view tree,
 * optionally adds it to a parent, and passes it to bind. bind looks up each required child by id
 * in a fixed order and stops with a NullPointerException naming the first id it cannot find. It
 * also binds the nested tournament row through that row's own binding and hands every view to the
 * private constructor. The resulting fields are final and fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSATextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

/**
 * View binding for {@code fragment_lineup_joined.xml}.
 */
public final class LineupJoinedBinding implements ViewBinding {

    /** Root of {@code fragment_lineup_joined.xml}. */
    @NonNull
    private final RelativeLayout root;

    /**
     * Action containers: shareButton is a LinearLayout while the other four are FrameLayouts, and
     * bind casts each to exactly that type.
     */
    @NonNull public final RelativeLayout bottomLayout;
    @NonNull public final FrameLayout editButton;
    @NonNull public final FrameLayout homeButton;
    @NonNull public final FrameLayout newEntryButton;
    @NonNull public final LinearLayout shareButton;
    @NonNull public final FrameLayout tourneysButton;

    /**
     * Images found by id below the root; startImage1 to startImage3 are three separate lookups,
     * not an array, so each id must exist in the layout.
     */
    @NonNull public final ImageView currencyTitleImage;
    @NonNull public final ImageView infoImage;
    @NonNull public final ImageView lockImage;
    @NonNull public final ImageView spinImage;
    @NonNull public final ImageView sportTypeImage;
    @NonNull public final ImageView startImage1;
    @NonNull public final ImageView startImage2;
    @NonNull public final ImageView startImage3;

    /**
     * bind casts these labels to FSTextView, so a plain TextView under the same id would make bind
     * throw ClassCastException rather than the missing-id NullPointerException.
     */
    @NonNull public final FSTextView rankLabel;
    @NonNull public final FSTextView scoreLabel;
    @NonNull public final FSTextView totalProjLabel;

    /**
     * Section containers of mixed types: header3Layout and header4Layout are RelativeLayouts while
     * the others are LinearLayouts, matching the casts in bind.
     */
    @NonNull public final LinearLayout editLineUpLayout;
    @NonNull public final LinearLayout header1Layout;
    @NonNull public final RelativeLayout header3Layout;
    @NonNull public final RelativeLayout header4Layout;
    @NonNull public final LinearLayout playerPoolLayout;
    @NonNull public final LinearLayout projLayout;

    /**
     * Binding of an included row, built from the view with id layoutTourContent; that row's own
     * children are resolved by its bind, not here.
     */
    @NonNull public final RowLineupJoinedTournamentSelectedBinding tourContent;
    /**
     * Held as a plain View, so any widget class under this id is accepted without a cast.
     */
    @NonNull public final View lineView;

    @NonNull public final LinearLayout parentLockLayout;
    @NonNull public final LinearLayout parentMyEntriesLayout;
    @NonNull public final LinearLayout parentSpinCountLayout;
    @NonNull public final RecyclerView recycler;

    /**
     * containerLayout is the root view itself, the same object getRoot returns, not a separate
     * child.
     */
    @NonNull public final RelativeLayout containerLayout;
    @NonNull public final RelativeLayout rowLayout;

    @NonNull public final FSTextView gameSubTitleText;
    @NonNull public final FSTextView gameTimeText;
    @NonNull public final FSTextView gameTitleText;
    @NonNull public final FSTextView lockCountText;
    @NonNull public final FSTextView myEntriesText;
    @NonNull public final FSTextView rplText;
    @NonNull public final FSTextView spinCountText;
    @NonNull public final FSTextView spinCountLeftText;
    /**
     * The only field typed FSATextView; bind casts tvSpinNewTeam to that class, unlike the
     * FSTextView fields around it.
     */
    @NonNull public final FSATextView spinNewTeamText;
    @NonNull public final FSTextView titleText;
    @NonNull public final FSTextView totalScoreText;
    @NonNull public final FSTextView tourneyText;
    @NonNull public final FSTextView youHaveText;

    /**
     * Parameters are positional and their order differs from the field declarations
     * (tourneysButton comes before bottomLayout and shareButton). The call in bind must therefore
     * list views in exactly this order; swapping same-typed neighbours there would still compile
     * and bind the wrong views.
     */
    private LineupJoinedBinding(
            @NonNull RelativeLayout root,
            @NonNull FrameLayout editButton,
            @NonNull FrameLayout homeButton,
            @NonNull FrameLayout newEntryButton,
            @NonNull FrameLayout tourneysButton,
            @NonNull RelativeLayout bottomLayout,
            @NonNull LinearLayout shareButton,
            @NonNull ImageView currencyTitleImage,
            @NonNull ImageView infoImage,
            @NonNull ImageView lockImage,
            @NonNull ImageView spinImage,
            @NonNull ImageView sportTypeImage,
            @NonNull ImageView startImage1,
            @NonNull ImageView startImage2,
            @NonNull ImageView startImage3,
            @NonNull FSTextView rankLabel,
            @NonNull FSTextView scoreLabel,
            @NonNull FSTextView totalProjLabel,
            @NonNull LinearLayout editLineUpLayout,
            @NonNull LinearLayout header1Layout,
            @NonNull RelativeLayout header3Layout,
            @NonNull RelativeLayout header4Layout,
            @NonNull LinearLayout playerPoolLayout,
            @NonNull LinearLayout projLayout,
            @NonNull RowLineupJoinedTournamentSelectedBinding tourContent,
            @NonNull View lineView,
            @NonNull LinearLayout parentLockLayout,
            @NonNull LinearLayout parentMyEntriesLayout,
            @NonNull LinearLayout parentSpinCountLayout,
            @NonNull RecyclerView recycler,
            @NonNull RelativeLayout containerLayout,
            @NonNull RelativeLayout rowLayout,
            @NonNull FSTextView gameSubTitleText,
            @NonNull FSTextView gameTimeText,
            @NonNull FSTextView gameTitleText,
            @NonNull FSTextView lockCountText,
            @NonNull FSTextView myEntriesText,
            @NonNull FSTextView rplText,
            @NonNull FSTextView spinCountText,
            @NonNull FSTextView spinCountLeftText,
            @NonNull FSATextView spinNewTeamText,
            @NonNull FSTextView titleText,
            @NonNull FSTextView totalScoreText,
            @NonNull FSTextView tourneyText,
            @NonNull FSTextView youHaveText
    ) {
        // Only stores references; nothing is searched or checked here, so it relies on bind having
        // resolved every view first.
        this.root = root;
        this.editButton = editButton;
        this.homeButton = homeButton;
        this.newEntryButton = newEntryButton;
        this.tourneysButton = tourneysButton;
        this.bottomLayout = bottomLayout;
        this.shareButton = shareButton;
        this.currencyTitleImage = currencyTitleImage;
        this.infoImage = infoImage;
        this.lockImage = lockImage;
        this.spinImage = spinImage;
        this.sportTypeImage = sportTypeImage;
        this.startImage1 = startImage1;
        this.startImage2 = startImage2;
        this.startImage3 = startImage3;
        this.rankLabel = rankLabel;
        this.scoreLabel = scoreLabel;
        this.totalProjLabel = totalProjLabel;
        this.editLineUpLayout = editLineUpLayout;
        this.header1Layout = header1Layout;
        this.header3Layout = header3Layout;
        this.header4Layout = header4Layout;
        this.playerPoolLayout = playerPoolLayout;
        this.projLayout = projLayout;
        this.tourContent = tourContent;
        this.lineView = lineView;
        this.parentLockLayout = parentLockLayout;
        this.parentMyEntriesLayout = parentMyEntriesLayout;
        this.parentSpinCountLayout = parentSpinCountLayout;
        this.recycler = recycler;
        this.containerLayout = containerLayout;
        this.rowLayout = rowLayout;
        this.gameSubTitleText = gameSubTitleText;
        this.gameTimeText = gameTimeText;
        this.gameTitleText = gameTitleText;
        this.lockCountText = lockCountText;
        this.myEntriesText = myEntriesText;
        this.rplText = rplText;
        this.spinCountText = spinCountText;
        this.spinCountLeftText = spinCountLeftText;
        this.spinNewTeamText = spinNewTeamText;
        this.titleText = titleText;
        this.totalScoreText = totalScoreText;
        this.tourneyText = tourneyText;
        this.youHaveText = youHaveText;
    }

    /**
     * Returns the view passed as root, which bind sets to the inflated root itself.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a parent and is left
     * unattached.
     */
    @NonNull
    public static LineupJoinedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineupJoinedBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached so parent only supplies layout params; attaching happens
        // next, and attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.fragment_lineup_joined, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned fields refer to the same views that now
        // sit inside parent.
        return bind(root);
    }

    /**
     * Requires rootView to be a RelativeLayout whose descendants include every id below; lookups
     * run in a fixed order and the first miss ends the method.
     */
    @NonNull
    public static LineupJoinedBinding bind(@NonNull View rootView) {
        // One shared id variable is reassigned before each lookup, so the throw beside it always
        // reports the id just searched. Example: if tvRpl is absent, every lookup up to
        // tvMyEntries succeeds, id becomes R.id.tvRpl, the lookup yields null and missingId names
        // that resource.
        int id;
        id = R.id.FSLUPeditbtn;
        // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
        // and returns null on no match; a match of the wrong class fails the cast with
        // ClassCastException before the null check.
        FrameLayout editButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (editButton == null) { throw missingId(rootView, id); }
        id = R.id.FSLUPhomebtn;
        FrameLayout homeButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (homeButton == null) { throw missingId(rootView, id); }
        id = R.id.FSLUPnewentrybtn;
        FrameLayout newEntryButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (newEntryButton == null) { throw missingId(rootView, id); }
        id = R.id.FSLUPtourneysbtn;
        FrameLayout tourneysButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (tourneysButton == null) { throw missingId(rootView, id); }
        id = R.id.bottomLayout;
        RelativeLayout bottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout == null) { throw missingId(rootView, id); }
        id = R.id.btnShare;
        LinearLayout shareButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (shareButton == null) { throw missingId(rootView, id); }
        id = R.id.ivCurrencyTitle;
        ImageView currencyTitleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (currencyTitleImage == null) { throw missingId(rootView, id); }
        id = R.id.iv_info;
        ImageView infoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (infoImage == null) { throw missingId(rootView, id); }
        id = R.id.ivLock;
        ImageView lockImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (lockImage == null) { throw missingId(rootView, id); }
        id = R.id.ivSpin;
        ImageView spinImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (spinImage == null) { throw missingId(rootView, id); }
        id = R.id.iv_sport_type;
        ImageView sportTypeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (sportTypeImage == null) { throw missingId(rootView, id); }
        id = R.id.iv_start_1;
        ImageView startImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (startImage1 == null) { throw missingId(rootView, id); }
        id = R.id.iv_start_2;
        ImageView startImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (startImage2 == null) { throw missingId(rootView, id); }
        id = R.id.iv_start_3;
        ImageView startImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (startImage3 == null) { throw missingId(rootView, id); }
        id = R.id.labelRank;
        FSTextView rankLabel = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (rankLabel == null) { throw missingId(rootView, id); }
        id = R.id.labelScore;
        FSTextView scoreLabel = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (scoreLabel == null) { throw missingId(rootView, id); }
        id = R.id.labelTotalProj;
        FSTextView totalProjLabel = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (totalProjLabel == null) { throw missingId(rootView, id); }
        id = R.id.layoutEditLineUp;
        LinearLayout editLineUpLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (editLineUpLayout == null) { throw missingId(rootView, id); }
        id = R.id.layoutHeader1;
        LinearLayout header1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (header1Layout == null) { throw missingId(rootView, id); }
        id = R.id.layoutHeader3;
        RelativeLayout header3Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (header3Layout == null) { throw missingId(rootView, id); }
        id = R.id.layoutHeader4;
        RelativeLayout header4Layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (header4Layout == null) { throw missingId(rootView, id); }
        id = R.id.layoutPlayerPool;
        LinearLayout playerPoolLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (playerPoolLayout == null) { throw missingId(rootView, id); }
        id = R.id.layoutProj;
        LinearLayout projLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (projLayout == null) { throw missingId(rootView, id); }
        id = R.id.layoutTourContent;
        // Fetched as a plain View first, so a missing include gives the usual missing-id error
        // before the nested binding is built.
        View layoutTourContent = ViewBindings.findChildViewById(rootView, id);
        if (layoutTourContent == null) { throw missingId(rootView, id); }
        // A missing child inside the included row surfaces as an exception from that binding's
        // bind, not from missingId here.
        RowLineupJoinedTournamentSelectedBinding tourContent =
                RowLineupJoinedTournamentSelectedBinding.bind(layoutTourContent);

        // Unlike the other lookups, this id is read from another package's R class.
        id = com.ironsource.sdk.mediation.R.id.line;
        View lineView = ViewBindings.findChildViewById(rootView, id);
        if (lineView == null) { throw missingId(rootView, id); }
        id = R.id.parentLock;
        LinearLayout parentLockLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (parentLockLayout == null) { throw missingId(rootView, id); }
        id = R.id.parentMyEntries;
        LinearLayout parentMyEntriesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (parentMyEntriesLayout == null) { throw missingId(rootView, id); }
        id = R.id.parentSpinCount;
        LinearLayout parentSpinCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (parentSpinCountLayout == null) { throw missingId(rootView, id); }
        id = R.id.recycler;
        // bind only locates the list; nothing here sets its adapter or layout manager.
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) { throw missingId(rootView, id); }

        // Cast without a lookup; a root that is not a RelativeLayout throws ClassCastException
        // here, after all earlier lookups have already run.
        RelativeLayout containerLayout = (RelativeLayout) rootView;

        // rl_row is a child found by id, separate from containerLayout even though both are
        // RelativeLayouts.
        id = R.id.rl_row;
        RelativeLayout rowLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowLayout == null) { throw missingId(rootView, id); }
        id = R.id.tv_game_sub_title;
        FSTextView gameSubTitleText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (gameSubTitleText == null) { throw missingId(rootView, id); }
        id = R.id.tvGameTime;
        FSTextView gameTimeText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (gameTimeText == null) { throw missingId(rootView, id); }
        id = R.id.tvGameTitle;
        FSTextView gameTitleText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (gameTitleText == null) { throw missingId(rootView, id); }
        id = R.id.tv_lock_count;
        FSTextView lockCountText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (lockCountText == null) { throw missingId(rootView, id); }
        id = R.id.tvMyEntries;
        FSTextView myEntriesText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (myEntriesText == null) { throw missingId(rootView, id); }
        id = R.id.tvRpl;
        FSTextView rplText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (rplText == null) { throw missingId(rootView, id); }
        id = R.id.tv_spin_count;
        FSTextView spinCountText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (spinCountText == null) { throw missingId(rootView, id); }
        id = R.id.tvSpinCountLeft;
        FSTextView spinCountLeftText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (spinCountLeftText == null) { throw missingId(rootView, id); }
        id = R.id.tvSpinNewTeam;
        FSATextView spinNewTeamText = (FSATextView) ViewBindings.findChildViewById(rootView, id);
        if (spinNewTeamText == null) { throw missingId(rootView, id); }
        id = R.id.tvTitle;
        FSTextView titleText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) { throw missingId(rootView, id); }
        id = R.id.tvTotalScore;
        FSTextView totalScoreText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (totalScoreText == null) { throw missingId(rootView, id); }
        id = R.id.tvTourney;
        FSTextView tourneyText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (tourneyText == null) { throw missingId(rootView, id); }
        id = R.id.tvYouHave;
        FSTextView youHaveText = (FSTextView) ViewBindings.findChildViewById(rootView, id);
        if (youHaveText == null) { throw missingId(rootView, id); }

        // containerLayout is passed twice, as root and as containerLayout, so both fields refer to
        // the same view; argument order must follow the constructor's parameter list.
        return new LineupJoinedBinding(
                containerLayout,
                editButton,
                homeButton,
                newEntryButton,
                tourneysButton,
                bottomLayout,
                shareButton,
                currencyTitleImage,
                infoImage,
                lockImage,
                spinImage,
                sportTypeImage,
                startImage1,
                startImage2,
                startImage3,
                rankLabel,
                scoreLabel,
                totalProjLabel,
                editLineUpLayout,
                header1Layout,
                header3Layout,
                header4Layout,
                playerPoolLayout,
                projLayout,
                tourContent,
                lineView,
                parentLockLayout,
                parentMyEntriesLayout,
                parentSpinCountLayout,
                recycler,
                containerLayout,
                rowLayout,
                gameSubTitleText,
                gameTimeText,
                gameTitleText,
                lockCountText,
                myEntriesText,
                rplText,
                spinCountText,
                spinCountLeftText,
                spinNewTeamText,
                titleText,
                totalScoreText,
                tourneyText,
                youHaveText
        );
    }

    /**
     * Builds rather than throws the exception, so each call site reads as a throw that ends its
     * branch.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName gives the id's full package:type/name form and throws
        // Resources.NotFoundException if the root's resources do not know the id.
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
