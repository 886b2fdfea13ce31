/*
 * Holds typed references to the views of the create-tourney confirmation layout, so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree from
 * fragment_create_tourney_confirm and passes its root to bind. bind looks up each required child
 * by resource id in a fixed order and wraps five included sub-layouts in their own binding
 * classes. If a lookup comes back empty, bind throws a NullPointerException naming that id. Only a
 * complete set of looked-up views reaches the private constructor, and getRoot hands back the
 * outer RelativeLayout for placing on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSCompactTextView;
import com.norterio.fantasyspin.custom.views.FSEditTextView;
import com.norterio.fantasyspin.custom.views.FSTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot. Every field is final and fixed once the constructor runs.
 */
public final class CreateTourneyConfirmBinding implements ViewBinding {

    /**
     * The layout's outermost view, cast to RelativeLayout in bind. getRoot returns it, and the
     * same object is also exposed as rootRelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * firstButton, secondButton and editFeeButton hold the children with ids btn1, btn2 and
     * btnEditFee. bind casts them to AppCompatImageView, so changing those views to another class
     * in the layout makes bind fail with a ClassCastException.
     */
    @NonNull
    public final AppCompatImageView firstButton;

    @NonNull
    public final AppCompatImageView secondButton;

    @NonNull
    public final AppCompatImageView editFeeButton;

    /**
     * RelativeLayout found under id btn_enter; bind casts it, so the layout must declare that
     * class for this id.
     */
    @NonNull
    public final RelativeLayout btnEnter;

    /**
     * noButton and yesButton come from btnNo and btnYes as FSCompactTextView. topButton, declared
     * between them, is a plain ImageView taken from btnTop.
     */
    @NonNull
    public final FSCompactTextView noButton;

    @NonNull
    public final ImageView topButton;

    @NonNull
    public final FSCompactTextView yesButton;

    /**
     * secondEditText is the input under id et2, and nameEditText the one under id etName; both are
     * cast to FSEditTextView.
     */
    @NonNull
    public final FSEditTextView secondEditText;

    @NonNull
    public final FSEditTextView nameEditText;

    /**
     * inputLayoutFirst and inputLayoutSecond are the RelativeLayouts with the same ids, looked up
     * right after the two inputs.
     */
    @NonNull
    public final RelativeLayout inputLayoutFirst;

    @NonNull
    public final RelativeLayout inputLayoutSecond;

    /**
     * Image found under id iv_entry_fee.
     */
    @NonNull
    public final ImageView ivEntryFee;

    /**
     * Binding built by ConfirmTourneyItemBinding.bind over the view with id layoutDateTime. The
     * inner views of that included layout are reached through this object rather than through
     * fields of this class.
     */
    @NonNull
    public final ConfirmTourneyItemBinding dateTimeLayout;

    /**
     * The seven header containers, looked up as layoutHeader1 to layoutHeader7 in numeric order. A
     * missing header stops the chain before any later one is checked.
     */
    @NonNull
    public final LinearLayout layoutHeader1;

    @NonNull
    public final LinearLayout layoutHeader2;

    @NonNull
    public final LinearLayout layoutHeader3;

    @NonNull
    public final LinearLayout layoutHeader4;

    @NonNull
    public final LinearLayout layoutHeader5;

    @NonNull
    public final LinearLayout layoutHeader6;

    @NonNull
    public final LinearLayout layoutHeader7;

    /**
     * Binding built by MemberStatusBinding.bind over the included view with id layoutMember.
     */
    @NonNull
    public final MemberStatusBinding memberLayout;

    /**
     * spinTypeLayout, sportLayout and tournamentTypeLayout are further ConfirmTourneyItemBinding
     * objects, over layoutSpinType, layoutSport and layoutTournamentType. Because they share one
     * class with dateTimeLayout, all four expose the same members.
     */
    @NonNull
    public final ConfirmTourneyItemBinding spinTypeLayout;

    @NonNull
    public final ConfirmTourneyItemBinding sportLayout;

    @NonNull
    public final ConfirmTourneyItemBinding tournamentTypeLayout;

    /**
     * Kept as a plain View with no cast, so any view class under the id line is accepted.
     */
    @NonNull
    public final View lineView;

    /**
     * Same object as rootView, because bind passes the root into both constructor slots.
     */
    @NonNull
    public final RelativeLayout rootRelativeLayout;

    /**
     * RelativeLayout found under id rl_row.
     */
    @NonNull
    public final RelativeLayout rlRow;

    /**
     * RelativeLayout with id rootTournamentType. It is looked up on its own, apart from the
     * layoutTournamentType view wrapped by tournamentTypeLayout.
     */
    @NonNull
    public final RelativeLayout rootTournamentType;

    /**
     * Found under id scrollView and cast, so the view with that id must be a ScrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Entry fee value text from id tv_entry_fee; its heading is tvEntryFeeTitle, from
     * tv_entry_fee_title.
     */
    @NonNull
    public final FSTextView entryFeeText;

    @NonNull
    public final FSTextView tvEntryFeeTitle;

    @NonNull
    public final FSTextView tvGameSubTitle;

    /**
     * Text found under id tvOpponent.
     */
    @NonNull
    public final FSTextView opponentText;

    /**
     * Prize pool value text from tv_prize_pool, paired with the heading tvPrizePoolTitle from
     * tv_prize_pool_title.
     */
    @NonNull
    public final FSTextView prizePoolText;

    @NonNull
    public final FSTextView tvPrizePoolTitle;

    /**
     * An ImageView, not a text view: bind casts the tvTitle view to ImageView, so a text view
     * declared under that id would fail the cast.
     */
    @NonNull
    public final ImageView tvTitle;

    /**
     * Stores views that bind has already found. The constructor is private, so inside this class
     * bind is the only caller. The arguments are positional and many share a type, such as seven
     * LinearLayouts and six FSTextViews. Swapping two of them in a call would still compile and
     * silently point fields at the wrong views.
     */
    private CreateTourneyConfirmBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, RelativeLayout relativeLayout2, FSCompactTextView fSCompactTextView, ImageView imageView, FSCompactTextView fSCompactTextView2, FSEditTextView fSEditTextView, FSEditTextView fSEditTextView2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, ImageView imageView2, ConfirmTourneyItemBinding confirmTourneyItemBinding, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, MemberStatusBinding memberStatusBinding, ConfirmTourneyItemBinding confirmTourneyItemBinding2, ConfirmTourneyItemBinding confirmTourneyItemBinding3, ConfirmTourneyItemBinding confirmTourneyItemBinding4, View view, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, ScrollView scrollView, FSTextView fSTextView, FSTextView fSTextView2, FSTextView fSTextView3, FSTextView fSTextView4, FSTextView fSTextView5, FSTextView fSTextView6, ImageView imageView3) {
        this.rootView = relativeLayout;
        this.firstButton = appCompatImageView;
        this.secondButton = appCompatImageView2;
        this.editFeeButton = appCompatImageView3;
        this.btnEnter = relativeLayout2;
        this.noButton = fSCompactTextView;
        this.topButton = imageView;
        this.yesButton = fSCompactTextView2;
        this.secondEditText = fSEditTextView;
        this.nameEditText = fSEditTextView2;
        this.inputLayoutFirst = relativeLayout3;
        this.inputLayoutSecond = relativeLayout4;
        this.ivEntryFee = imageView2;
        // The five nested bindings are assigned in the order date-time, member, spin type, sport
        // and tournament type. This matches the bind through bind5 values that bind passes in.
        this.dateTimeLayout = confirmTourneyItemBinding;
        this.layoutHeader1 = linearLayout;
        this.layoutHeader2 = linearLayout2;
        this.layoutHeader3 = linearLayout3;
        this.layoutHeader4 = linearLayout4;
        this.layoutHeader5 = linearLayout5;
        this.layoutHeader6 = linearLayout6;
        this.layoutHeader7 = linearLayout7;
        this.memberLayout = memberStatusBinding;
        this.spinTypeLayout = confirmTourneyItemBinding2;
        this.sportLayout = confirmTourneyItemBinding3;
        this.tournamentTypeLayout = confirmTourneyItemBinding4;
        this.lineView = view;
        this.rootRelativeLayout = relativeLayout5;
        this.rlRow = relativeLayout6;
        this.rootTournamentType = relativeLayout7;
        this.scrollView = scrollView;
        this.entryFeeText = fSTextView;
        this.tvEntryFeeTitle = fSTextView2;
        this.tvGameSubTitle = fSTextView3;
        this.opponentText = fSTextView4;
        this.prizePoolText = fSTextView5;
        this.tvPrizePoolTitle = fSTextView6;
        this.tvTitle = imageView3;
    }

    /**
     * Needs a RelativeLayout root, because bind casts the root itself. Each lookup sits inside the
     * success branch of the previous one, so the first null stops the chain and falls through to
     * the throw at the end. ViewBindings.findChildViewById calls findViewById on each direct
     * child, so it matches the root's descendants but never the root itself.
     */
    @NonNull
    public static CreateTourneyConfirmBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so the final exception names the one
        // that failed. Example: btn1 and btn2 are found but btnEditFee is absent; id then still
        // holds btnEditFee, and the message ends with that id's resource name.
        int id = R.id.btn1;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn1);
        if (appCompatImageView != null) {
            id = R.id.btn2;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn2);
            if (appCompatImageView2 != null) {
                id = R.id.btnEditFee;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnEditFee);
                if (appCompatImageView3 != null) {
                    id = R.id.btn_enter;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.btn_enter);
                    if (relativeLayout != null) {
                        id = R.id.btnNo;
                        FSCompactTextView fSCompactTextView = (FSCompactTextView) ViewBindings.findChildViewById(view, R.id.btnNo);
                        if (fSCompactTextView != null) {
                            id = R.id.btnTop;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnTop);
                            if (imageView != null) {
                                id = R.id.btnYes;
                                FSCompactTextView fSCompactTextView2 = (FSCompactTextView) ViewBindings.findChildViewById(view, R.id.btnYes);
                                if (fSCompactTextView2 != null) {
                                    id = R.id.et2;
                                    FSEditTextView fSEditTextView = (FSEditTextView) ViewBindings.findChildViewById(view, R.id.et2);
                                    if (fSEditTextView != null) {
                                        id = R.id.etName;
                                        FSEditTextView fSEditTextView2 = (FSEditTextView) ViewBindings.findChildViewById(view, R.id.etName);
                                        if (fSEditTextView2 != null) {
                                            id = R.id.inputLayoutFirst;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.inputLayoutFirst);
                                            if (relativeLayout2 != null) {
                                                id = R.id.inputLayoutSecond;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.inputLayoutSecond);
                                                if (relativeLayout3 != null) {
                                                    id = R.id.iv_entry_fee;
                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_entry_fee);
                                                    if (imageView2 != null) {
                                                        id = R.id.layoutDateTime;
                                                        // Included layouts are found as a plain View and
                                                        // then wrapped. The child binding resolves its own
                                                        // views inside that subtree, and any exception it
                                                        // throws leaves this method before layoutHeader1 is
                                                        // checked.
                                                        View dateTimeView = ViewBindings.findChildViewById(view, R.id.layoutDateTime);
                                                        if (dateTimeView != null) {
                                                            ConfirmTourneyItemBinding bind = ConfirmTourneyItemBinding.bind(dateTimeView);
                                                            id = R.id.layoutHeader1;
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader1);
                                                            if (linearLayout != null) {
                                                                id = R.id.layoutHeader2;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader2);
                                                                if (linearLayout2 != null) {
                                                                    id = R.id.layoutHeader3;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader3);
                                                                    if (linearLayout3 != null) {
                                                                        id = R.id.layoutHeader4;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader4);
                                                                        if (linearLayout4 != null) {
                                                                            id = R.id.layoutHeader5;
                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader5);
                                                                            if (linearLayout5 != null) {
                                                                                id = R.id.layoutHeader6;
                                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader6);
                                                                                if (linearLayout6 != null) {
                                                                                    id = R.id.layoutHeader7;
                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader7);
                                                                                    if (linearLayout7 != null) {
                                                                                        id = R.id.layoutMember;
                                                                                        // Same pattern as layoutDateTime but with
                                                                                        // MemberStatusBinding. It runs before the spin-type,
                                                                                        // sport and tournament-type items are looked up.
                                                                                        View memberView = ViewBindings.findChildViewById(view, R.id.layoutMember);
                                                                                        if (memberView != null) {
                                                                                            MemberStatusBinding bind2 = MemberStatusBinding.bind(memberView);
                                                                                            id = R.id.layoutSpinType;
                                                                                            View spinTypeView = ViewBindings.findChildViewById(view, R.id.layoutSpinType);
                                                                                            if (spinTypeView != null) {
                                                                                                ConfirmTourneyItemBinding bind3 = ConfirmTourneyItemBinding.bind(spinTypeView);
                                                                                                id = R.id.layoutSport;
                                                                                                View sportView = ViewBindings.findChildViewById(view, R.id.layoutSport);
                                                                                                if (sportView != null) {
                                                                                                    ConfirmTourneyItemBinding bind4 = ConfirmTourneyItemBinding.bind(sportView);
                                                                                                    id = R.id.layoutTournamentType;
                                                                                                    View tournamentTypeView = ViewBindings.findChildViewById(view, R.id.layoutTournamentType);
                                                                                                    if (tournamentTypeView != null) {
                                                                                                        ConfirmTourneyItemBinding bind5 = ConfirmTourneyItemBinding.bind(tournamentTypeView);
                                                                                                        id = com.ironsource.sdk.mediation.R.id.line;
                                                                                                        View line = ViewBindings.findChildViewById(view, com.ironsource.sdk.mediation.R.id.line);
                                                                                                        if (line != null) {
                                                                                                            // The root is cast rather than looked up, because
                                                                                                            // findChildViewById never matches the root view. A
                                                                                                            // root of another class throws ClassCastException
                                                                                                            // here, and only after every earlier lookup has
                                                                                                            // succeeded.
                                                                                                            RelativeLayout relativeLayout4 = (RelativeLayout) view;
                                                                                                            id = R.id.rl_row;
                                                                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_row);
                                                                                                            if (relativeLayout5 != null) {
                                                                                                                id = R.id.rootTournamentType;
                                                                                                                RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rootTournamentType);
                                                                                                                if (relativeLayout6 != null) {
                                                                                                                    id = com.appsflyer.R.id.scrollView;
                                                                                                                    // The result is cast like the other lookups, so the
                                                                                                                    // view under this id must be a ScrollView.
                                                                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, com.appsflyer.R.id.scrollView);
                                                                                                                    if (scrollView != null) {
                                                                                                                        id = R.id.tv_entry_fee;
                                                                                                                        FSTextView fSTextView = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_entry_fee);
                                                                                                                        if (fSTextView != null) {
                                                                                                                            id = R.id.tv_entry_fee_title;
                                                                                                                            FSTextView fSTextView2 = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_entry_fee_title);
                                                                                                                            if (fSTextView2 != null) {
                                                                                                                                id = R.id.tv_game_sub_title;
                                                                                                                                FSTextView fSTextView3 = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_game_sub_title);
                                                                                                                                if (fSTextView3 != null) {
                                                                                                                                    id = R.id.tvOpponent;
                                                                                                                                    FSTextView fSTextView4 = (FSTextView) ViewBindings.findChildViewById(view, R.id.tvOpponent);
                                                                                                                                    if (fSTextView4 != null) {
                                                                                                                                        id = R.id.tv_prize_pool;
                                                                                                                                        FSTextView fSTextView5 = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_prize_pool);
                                                                                                                                        if (fSTextView5 != null) {
                                                                                                                                            id = R.id.tv_prize_pool_title;
                                                                                                                                            FSTextView fSTextView6 = (FSTextView) ViewBindings.findChildViewById(view, R.id.tv_prize_pool_title);
                                                                                                                                            if (fSTextView6 != null) {
                                                                                                                                                id = R.id.tvTitle;
                                                                                                                                                // Last required lookup. Passing it means every view
                                                                                                                                                // listed above was found.
                                                                                                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                                                                                                                if (imageView3 != null) {
                                                                                                                                                    // relativeLayout4, the root, is passed twice: once
                                                                                                                                                    // for rootView and once for rootRelativeLayout.
                                                                                                                                                    return new CreateTourneyConfirmBinding(relativeLayout4, appCompatImageView, appCompatImageView2, appCompatImageView3, relativeLayout, fSCompactTextView, imageView, fSCompactTextView2, fSEditTextView, fSEditTextView2, relativeLayout2, relativeLayout3, imageView2, bind, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, bind2, bind3, bind4, bind5, line, relativeLayout4, relativeLayout5, relativeLayout6, scrollView, fSTextView, fSTextView2, fSTextView3, fSTextView4, fSTextView5, fSTextView6, imageView3);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into a
        // name of the form package:id/entry. If the id has no name, it throws
        // Resources.NotFoundException instead of producing a message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent, so the root's layout_ attributes have nothing to resolve against and the
     * view is left unattached.
     */
    @NonNull
    public static CreateTourneyConfirmBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root's real
     * class without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses viewGroup only to build the root's layout parameters during inflation, then attaches
     * the view by hand when attachToParent is true. viewGroup must be non-null in that case, since
     * addView is called on it.
     */
    @NonNull
    public static CreateTourneyConfirmBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, which is the view bind expects.
        View inflate = layoutInflater.inflate(R.layout.fragment_create_tourney_confirm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs after the optional addView. A missing id therefore throws while the new
        // view is already inside viewGroup.
        return bind(inflate);
    }
}
