/*
 * A confirmation dialog shown after a tournament entry; it fades in and out over 600 ms. Its only
 * button hands a "go home" result back to the fragment that targeted it. The presenter is started
 * from getContentView with the fragment arguments, after the layout is bound. onDestroyView
 * releases the binding.
 */
package com.norterio.fantasyspin.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.BaseWithPresenterDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.grasea.grandroid.mvp.UsingPresenter;

import r5.PartnersPresenter;

@UsingPresenter(singleton = false, value = PartnersPresenter.class)
public class QuickPickTournamentEnteredDialog extends BaseWithPresenterDialogFragment<PartnersPresenter, androidx.viewbinding.ViewBinding> {

    Unbinder unbinder;

    /**
     * Fades from fully transparent to fully opaque over 600 ms.
     */
    @Override
    public void doEnterAnimator(View view, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha",0.0f,1.0f));
        animator.setDuration(600);
        animator.start();
    }

    @Override
    public void doExitAnimator(View view, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha",1.0f,0.0f));
        animator.setDuration(600);
        // The listener is attached so the caller learns when the fade-out ends.
        animator.addListener(listener);
        animator.start();
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        View view = inflater.inflate(R.layout.dlg_join_quick_pick_success, container);
        unbinder = ButterKnife.bind(this, view);
        getPresenter().onDialogCreateView(arguments);
        return view;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_home)
    public void onViewClicked() {
        // The activity's own intent is reused as the result data, with the go-home flag added to
        // it.
        Intent intent = getActivity().getIntent();
        MediaHandler.getInstance().play(MediaHandler.Sound.Click);
        dialogDismiss();
        intent.putExtra(getString(R.string.request_go_home), true);
        // The result goes straight to the target fragment under its request code with RESULT_OK,
        // instead of through the fragment manager.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this dialog to Firebase Analytics as the "TournamentEntered" screen each time it
        // resumes.
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(),"TournamentEntered", "TournamentEntered");
    }
}
