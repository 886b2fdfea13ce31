/*
 * Host activity that shows one fragment chosen by its launching intent. Callers build extras with
 * buildArguments, which stores a serializable FragmentScreen under "fragment" and the fragment's
 * arguments under "DATA". On first creation only, onCreate uses a fragment from the overridable
 * createFragment, or otherwise instantiates the class the FragmentScreen names. Activity results
 * are forwarded to the last fragment, and back presses play a reverse slide. An intent without
 * extras finishes the activity immediately.
 */
package com.norterio.fantasyspin.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.presenter.FragmentSwitchPresenter;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseNavBarActivity;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.grasea.grandroid.mvp.FragmentContainer;
import com.grasea.grandroid.mvp.UsingPresenter;

import app.fragments.FragmentScreen;

import androidx.viewbinding.ViewBinding;

@FragmentContainer(id = R.id.fragment_container)
@UsingPresenter(singleton = false, value = FragmentSwitchPresenter.class)
public class FragmentSwitchActivity<VB extends ViewBinding> extends BaseNavBarActivity<FragmentSwitchPresenter, VB> {
    private long createdAt;

    /**
     * Set only on the default path, when createFragment returns null; cleared in onDestroy.
     */
    FragmentScreen pendingRequest;

    @Override
    public boolean isHideNavigation() {
        return false;
    }

    /**
     * A null screen yields a null Bundle, so callers must handle null. buildArguments(screen,
     * null) still returns a bundle whose "DATA" entry is null, and onCreate passes that null on to
     * changeFragment.
     */
    public static Bundle buildArguments(FragmentScreen fragmentScreenWithArgs, Bundle arguments) {
        if (fragmentScreenWithArgs == null) {
            return null;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("fragment", fragmentScreenWithArgs);
        bundle.putBundle("DATA", arguments);
        return bundle;
    }

    /**
     * Subclass hook. A non-null return skips the FragmentScreen class lookup, but the "fragment"
     * extra must still be present for it to be called.
     */
    public Fragment createFragment() {
        return null;
    }

    /**
     * Subclasses return false to skip the transition sound in onCreate.
     */
    public boolean shouldPlayTransition() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also passed to the current last fragment, if any.
        if (getLastFragment() != null) {
            getLastFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This slide runs left-to-right, the reverse of the opening animation in onCreate.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The timestamp is taken before super.onCreate.
        this.createdAt = System.currentTimeMillis();

        super.onCreate(savedInstanceState);

        if (shouldPlayTransition()) {
            AppLogger.debug("play transition sound");
            MediaHandler.getInstance().play(MediaHandler.Sound.Transition);
        }
        // create the fragment only when the activity is created the first time
        if (savedInstanceState == null) {
            // Missing extras log a message and finish the activity.
            if (getIntent().getExtras() != null) {
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                Bundle extras = getIntent().getExtras();

                // Both a present key and a non-null value are required; otherwise no fragment is
                // added, and the activity stays open with an empty container.
                if (extras.containsKey("fragment") && extras.get("fragment") != null) {
                    Fragment customizeFragment = createFragment();
                    if (customizeFragment != null) {
                        changeFragment(customizeFragment, customizeFragment.getClass().getSimpleName(), extras.getBundle("DATA"), true, false);
                    } else {
                        // The cast assumes the serialized value is a FragmentScreen and throws
                        // ClassCastException otherwise.
                        pendingRequest = (FragmentScreen) extras.get("fragment");
                        Class<?> fragment = pendingRequest.getFragmentClass();
                        changeFragment(fragment, fragment.getSimpleName(), extras.getBundle("DATA"));
                    }
                }
            } else {
                AppLogger.info(getClass().getSimpleName() + " Intent Extra is null");
                finish();
            }
        } else {
            // After recreation the fragment manager restores the previous fragment, so adding
            // another here would duplicate it.
            AppLogger.debug("Don't create the fragment, because has an old one.");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pendingRequest = null;
        // The presenter's contract is cleared after super.onDestroy so the presenter keeps no link
        // to this destroyed activity.
        getPresenter().setContract(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }
}
