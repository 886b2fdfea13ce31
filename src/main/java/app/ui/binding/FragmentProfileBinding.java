/*
 * Binds the profile screen layout R.layout.fragment_profile to typed fields: avatar and account
 * icons, editable field layouts with their labels and divider lines, and a scrolling container.
 * inflate inflates the layout detached, adds it to the parent if asked, then calls bind. bind
 * resolves thirty-five child views by resource ID in a fixed order. Each lookup sits inside the
 * previous one's null check, so the constructor runs only when every view is present. Otherwise
 * bind throws a NullPointerException naming the first ID that was not found. All fields are final
 * and fixed at construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.custom.views.FSTextView;
import com.norterio.fantasyspin.custom.views.ProfileEditTextLayout;
import com.norterio.fantasyspin.custom.views.ProfileTextView;

/**
 * ViewBinding for {@code fragment_profile.xml}.
 * Profile screen with avatar, account info, link accounts.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout at construction. getRoot returns it with
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * dobView and stateCountryView are the only ProfileTextView fields; the other field layouts
     * use ProfileEditTextLayout. If the layout changes a widget's class, the field type here and
     * the local type in bind must change with it.
     */
    @NonNull
    public final ProfileTextView dobView;

    /**
     * Typed as the platform TextView rather than FSTextView. The generic lookup result is cast to
     * this type on assignment, so a view that is not a TextView under R.id.FSPPeditbtn throws
     * ClassCastException.
     */
    @NonNull
    public final TextView editButton;

    @NonNull
    public final ProfileEditTextLayout emailLayout;

    @NonNull
    public final ProfileEditTextLayout favoriteTeamsLayout;

    /**
     * A RelativeLayout found under its own ID, R.id.btn_edit_layout. It is a separate view from
     * editButton and has its own null check.
     */
    @NonNull
    public final RelativeLayout editLayout;

    @NonNull
    public final ImageView editAvatarView;

    @NonNull
    public final ImageView facebookIconView;

    @NonNull
    public final ImageView fsIconView;

    @NonNull
    public final ImageView googleIconView;

    @NonNull
    public final ImageView mainAvatarView;

    @NonNull
    public final ImageView titleIconView;

    @NonNull
    public final FrameLayout avatarLayout;

    /**
     * The divider fields are typed as plain View, so bind accepts any view class the layout places
     * under those IDs.
     */
    @NonNull
    public final View emailLine;

    @NonNull
    public final View favoriteTeamsLine;

    /**
     * Found by R.id.profile_layout like any other child, so it is a separate view from the
     * RelativeLayout root returned by getRoot.
     */
    @NonNull
    public final ScrollView profileLayout;

    @NonNull
    public final View genderAgeLine;

    @NonNull
    public final ProfileEditTextLayout genderLayout;

    @NonNull
    public final FSTextView ageLabel;

    @NonNull
    public final FSTextView emailLabel;

    @NonNull
    public final FSTextView favoriteTeamsLabel;

    @NonNull
    public final FSTextView genderLabel;

    @NonNull
    public final RelativeLayout linkLayout;

    @NonNull
    public final ProfileEditTextLayout linkAccountsLayout;

    @NonNull
    public final FSTextView linkLabel;

    @NonNull
    public final View linkLine;

    @NonNull
    public final FSTextView locationLabel;

    @NonNull
    public final View locationLine;

    @NonNull
    public final FSTextView nickNameLabel;

    @NonNull
    public final View nickNameLine;

    @NonNull
    public final FSTextView passwordLabel;

    @NonNull
    public final View passwordLine;

    @NonNull
    public final ProfileEditTextLayout passwordLayout;

    @NonNull
    public final ProfileTextView stateCountryView;

    /**
     * The last view bind looks up. Its check is reached only after all thirty-four earlier lookups
     * have succeeded.
     */
    @NonNull
    public final FSTextView udiView;

    @NonNull
    public final ProfileEditTextLayout usernameLayout;

    /**
     * Takes the root plus thirty-five views in the same order bind looks them up, which differs
     * from the field declaration order. Many neighbouring parameters share a type: eight
     * FSTextView labels, seven View lines and six ProfileEditTextLayout fields. A misplaced
     * argument in the call at the end of bind would compile and silently assign a view to the
     * wrong field.
     */
    private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull ProfileTextView dobView,
            @NonNull TextView editButton, @NonNull ProfileEditTextLayout emailLayout,
            @NonNull ProfileEditTextLayout favoriteTeamsLayout, @NonNull ProfileEditTextLayout linkAccountsLayout,
            @NonNull ProfileEditTextLayout passwordLayout, @NonNull ProfileTextView stateCountryView,
            @NonNull ProfileEditTextLayout usernameLayout, @NonNull RelativeLayout editLayout,
            @NonNull ImageView editAvatarView, @NonNull ImageView facebookIconView,
            @NonNull ImageView fsIconView, @NonNull ImageView googleIconView,
            @NonNull ImageView mainAvatarView, @NonNull ImageView titleIconView,
            @NonNull FSTextView ageLabel, @NonNull FSTextView emailLabel,
            @NonNull FSTextView favoriteTeamsLabel, @NonNull FSTextView genderLabel,
            @NonNull FSTextView linkLabel, @NonNull FSTextView locationLabel,
            @NonNull FSTextView nickNameLabel, @NonNull FSTextView passwordLabel,
            @NonNull FrameLayout avatarLayout, @NonNull View emailLine,
            @NonNull View favoriteTeamsLine, @NonNull View genderAgeLine,
            @NonNull View linkLine, @NonNull View locationLine,
            @NonNull View nickNameLine, @NonNull View passwordLine,
            @NonNull RelativeLayout linkLayout, @NonNull ProfileEditTextLayout genderLayout,
            @NonNull ScrollView profileLayout, @NonNull FSTextView udiView) {
        this.rootView = rootView;
        this.dobView = dobView;
        this.editButton = editButton;
        this.emailLayout = emailLayout;
        this.favoriteTeamsLayout = favoriteTeamsLayout;
        this.linkAccountsLayout = linkAccountsLayout;
        this.passwordLayout = passwordLayout;
        this.stateCountryView = stateCountryView;
        this.usernameLayout = usernameLayout;
        this.editLayout = editLayout;
        this.editAvatarView = editAvatarView;
        this.facebookIconView = facebookIconView;
        this.fsIconView = fsIconView;
        this.googleIconView = googleIconView;
        this.mainAvatarView = mainAvatarView;
        this.titleIconView = titleIconView;
        this.ageLabel = ageLabel;
        this.emailLabel = emailLabel;
        this.favoriteTeamsLabel = favoriteTeamsLabel;
        this.genderLabel = genderLabel;
        this.linkLabel = linkLabel;
        this.locationLabel = locationLabel;
        this.nickNameLabel = nickNameLabel;
        this.passwordLabel = passwordLabel;
        this.avatarLayout = avatarLayout;
        this.emailLine = emailLine;
        this.favoriteTeamsLine = favoriteTeamsLine;
        this.genderAgeLine = genderAgeLine;
        this.linkLine = linkLine;
        this.locationLine = locationLine;
        this.nickNameLine = nickNameLine;
        this.passwordLine = passwordLine;
        this.linkLayout = linkLayout;
        this.genderLayout = genderLayout;
        this.profileLayout = profileLayout;
        this.udiView = udiView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root with its RelativeLayout type, so callers need no cast to use
        // RelativeLayout methods on it.
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment. The root then carries no
        // layout params from a container and is left for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attach so inflate returns the inflated root rather than parent, which
        // is what bind must receive. When parent is non-null it still supplies matching layout
        // params.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly after inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is assigned before each findChildViewById
        // call, so its value when control leaves the block identifies the first missing view.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first null. For example, if dobView and
            // editButton resolve but R.id.FSPPemail does not, the third check fails. No later ID
            // is tried, and id still equals R.id.FSPPemail when the exception is built.
            id = R.id.FSPPdob;
            ProfileTextView dobView = ViewBindings.findChildViewById(rootView, id);
            if (dobView != null) {
                id = R.id.FSPPeditbtn;
                TextView editButton = ViewBindings.findChildViewById(rootView, id);
                if (editButton != null) {
                    id = R.id.FSPPemail;
                    ProfileEditTextLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                    if (emailLayout != null) {
                        id = R.id.FSPPfavrtteam;
                        ProfileEditTextLayout favoriteTeamsLayout = ViewBindings.findChildViewById(rootView, id);
                        if (favoriteTeamsLayout != null) {
                            id = R.id.FSPPlinkaccts;
                            ProfileEditTextLayout linkAccountsLayout = ViewBindings.findChildViewById(rootView, id);
                            if (linkAccountsLayout != null) {
                                id = R.id.FSPPpwd;
                                ProfileEditTextLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                                if (passwordLayout != null) {
                                    id = R.id.FSPPstatecountry;
                                    ProfileTextView stateCountryView = ViewBindings.findChildViewById(rootView, id);
                                    if (stateCountryView != null) {
                                        id = R.id.FSPPusername;
                                        ProfileEditTextLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (usernameLayout != null) {
                                            // findChildViewById's generic return is cast to the
                                            // declared local type on assignment. A view of another
                                            // class under this ID throws ClassCastException rather
                                            // than being reported as missing.
                                            id = R.id.btn_edit_layout;
                                            RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (editLayout != null) {
                                                id = R.id.iv_edit_avatar;
                                                ImageView editAvatarView = ViewBindings.findChildViewById(rootView, id);
                                                if (editAvatarView != null) {
                                                    id = R.id.iv_fb_icon;
                                                    ImageView facebookIconView = ViewBindings.findChildViewById(rootView, id);
                                                    if (facebookIconView != null) {
                                                        id = R.id.iv_fs_icon;
                                                        ImageView fsIconView = ViewBindings.findChildViewById(rootView, id);
                                                        if (fsIconView != null) {
                                                            id = R.id.iv_google_icon;
                                                            ImageView googleIconView = ViewBindings.findChildViewById(rootView, id);
                                                            if (googleIconView != null) {
                                                                id = R.id.iv_main_avatar;
                                                                ImageView mainAvatarView = ViewBindings.findChildViewById(rootView, id);
                                                                if (mainAvatarView != null) {
                                                                    id = R.id.iv_title;
                                                                    ImageView titleIconView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleIconView != null) {
                                                                        // The eight FSTextView labels follow, each required.
                                                                        // Removing any label from the layout makes bind fail
                                                                        // for the whole screen, even though no other field
                                                                        // depends on it.
                                                                        id = R.id.label_age;
                                                                        FSTextView ageLabel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (ageLabel != null) {
                                                                            id = R.id.label_email;
                                                                            FSTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (emailLabel != null) {
                                                                                id = R.id.label_favorite_teams;
                                                                                FSTextView favoriteTeamsLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (favoriteTeamsLabel != null) {
                                                                                    id = R.id.label_gender;
                                                                                    FSTextView genderLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (genderLabel != null) {
                                                                                        id = R.id.label_link;
                                                                                        FSTextView linkLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (linkLabel != null) {
                                                                                            id = R.id.label_location;
                                                                                            FSTextView locationLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (locationLabel != null) {
                                                                                                id = R.id.label_nick_name;
                                                                                                FSTextView nickNameLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nickNameLabel != null) {
                                                                                                    id = R.id.label_password;
                                                                                                    FSTextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (passwordLabel != null) {
                                                                                                        // The FrameLayout is fetched after the images. Each
                                                                                                        // search starts from rootView, so lookup order does
                                                                                                        // not depend on how the views are nested in the
                                                                                                        // layout.
                                                                                                        id = R.id.layout_avatar;
                                                                                                        FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (avatarLayout != null) {
                                                                                                            // The seven divider lines are matched only by ID and
                                                                                                            // typed as View, so only their IDs need to stay
                                                                                                            // fixed in the layout.
                                                                                                            id = R.id.line_email;
                                                                                                            View emailLine = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (emailLine != null) {
                                                                                                                id = R.id.line_favorite_teams;
                                                                                                                View favoriteTeamsLine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (favoriteTeamsLine != null) {
                                                                                                                    id = R.id.line_gender_age;
                                                                                                                    View genderAgeLine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (genderAgeLine != null) {
                                                                                                                        id = R.id.line_link;
                                                                                                                        View linkLine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (linkLine != null) {
                                                                                                                            id = R.id.line_location;
                                                                                                                            View locationLine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (locationLine != null) {
                                                                                                                                id = R.id.line_nick_name;
                                                                                                                                View nickNameLine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (nickNameLine != null) {
                                                                                                                                    id = R.id.line_password;
                                                                                                                                    View passwordLine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (passwordLine != null) {
                                                                                                                                        id = R.id.link_layout;
                                                                                                                                        RelativeLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (linkLayout != null) {
                                                                                                                                            // The gender field is looked up under
                                                                                                                                            // R.id.pet_gender, after the link layout, although
                                                                                                                                            // its label and line were resolved earlier. The
                                                                                                                                            // order here, not the layout order, decides which
                                                                                                                                            // missing ID is reported.
                                                                                                                                            id = R.id.pet_gender;
                                                                                                                                            ProfileEditTextLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (genderLayout != null) {
                                                                                                                                                // Found by its own ID beneath the root. The root is
                                                                                                                                                // never looked up; it is only cast at construction.
                                                                                                                                                id = R.id.profile_layout;
                                                                                                                                                ScrollView profileLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (profileLayout != null) {
                                                                                                                                                    id = R.id.tv_udi;
                                                                                                                                                    FSTextView udiView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (udiView != null) {
                                                                                                                                                        // Reached only with all thirty-five views non-null.
                                                                                                                                                        // The root cast here throws ClassCastException if
                                                                                                                                                        // the layout's root is not a RelativeLayout.
                                                                                                                                                        return new FragmentProfileBinding((RelativeLayout) rootView, dobView, editButton, emailLayout, favoriteTeamsLayout, linkAccountsLayout, passwordLayout, stateCountryView, usernameLayout, editLayout, editAvatarView, facebookIconView, fsIconView, googleIconView, mainAvatarView, titleIconView, ageLabel, emailLabel, favoriteTeamsLabel, genderLabel, linkLabel, locationLabel, nickNameLabel, passwordLabel, avatarLayout, emailLine, favoriteTeamsLine, genderAgeLine, linkLine, locationLine, nickNameLine, passwordLine, linkLayout, genderLayout, profileLayout, udiView);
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
            // Reached when any of the nested null checks fails. It leaves the block with id still
            // set to the ID of the lookup that failed.
            break missingId;
        }
        // getResourceName turns the numeric ID into its full resource name, so in the FSPPemail
        // example the message ends with id/FSPPemail. It throws Resources.NotFoundException
        // instead if the ID is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
