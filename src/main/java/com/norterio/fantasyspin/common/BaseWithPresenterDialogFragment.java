/*
 * Base dialog fragment that pairs each dialog with a presenter named by its UsingPresenter
 * annotation. It either creates that presenter or reuses the application's shared instance, then
 * forwards the dialog's create, resume, pause and destroy events to it. The presenter gets this
 * fragment as its contract in onCreate and loses it in onDestroy. The fragment also inflates its
 * view binding, shows alerts and toasts, and passes loading indicators to the host BaseActivity.
 * It also keeps show working after the host's state has been saved.
 */
package com.norterio.fantasyspin.common;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.viewbinding.ViewBinding;

import butterknife.BindView;

import com.norterio.fantasyspin.R;
import com.grasea.grandroid.app.GrandroidApplication;
import com.grasea.grandroid.mvp.GrandroidPresenter;
import com.grasea.grandroid.mvp.UsingPresenter;

import java.lang.reflect.Field;

/**
 * This is dialog fragment with presenter
 *
 * @param <P> the type parameter presenter
 * @param <VB> the type parameter view binding
 */
public abstract class BaseWithPresenterDialogFragment<P extends BaseDialogPresenter, VB extends ViewBinding> extends BaseDialogFragment<VB>{

    /**
     * the root view
     */
    @BindView(R.id.root)
    View rootView;

    /**
     * The presenter
     */
    protected GrandroidPresenter presenter;

    /**
     * is in attach
     */
    boolean inAttach = false;

    /**
     * The given string resource labels the only button, which just closes the dialog.
     */
    protected void alert(String msg, int messageTextResourceId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg)
                .setPositiveButton(messageTextResourceId, null)
                .show();
    }

    /**
     * The custom view is shown together with the title and message, with yes and no buttons.
     */
    protected void alertWithView(View view, String title, String message, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.btn_yes, yesListener)
                .setNegativeButton(R.string.btn_no, noListener)
                .show();
    }

    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // generateViewBinding supplies the binding; a null binding leaves the fragment without a
        // view.
        binding=generateViewBinding(inflater,container,savedInstanceState);
        return binding!=null?binding.getRoot():null;
    }

    /**
     * Gets presenter.
     *
     * @return the {@link BaseDialogPresenter} presenter
     */
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        // The cast is unchecked and holds only if the UsingPresenter class is a P.
        return (P) this.presenter;
    }

    /**
     * Hide loading.
     */
    public void hideLoading() {
        // The host activity must be a BaseActivity; the null check covers a dialog with no
        // activity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * Is in attach boolean.
     *
     * @return the boolean
     */
    public boolean isInAttach() {
        return inAttach;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // inAttach stays true from attach until the view is destroyed, not until detach.
        inAttach = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every subclass needs a UsingPresenter annotation; without one, getAnnotation returns
        // null and this line throws.
        Class<? extends GrandroidPresenter> p = getClass()
                .getAnnotation(UsingPresenter.class).value();
        if (getActivity().getApplication() instanceof GrandroidApplication) {
            GrandroidApplication ga = (GrandroidApplication) getActivity()
                    .getApplication();
            boolean singleton = getClass()
                    .getAnnotation(UsingPresenter.class).singleton();
            // With singleton set, a presenter already held by the application is reused, so
            // several dialogs can share one instance and its state.
            presenter = singleton ? ga.getPresenter(p) : null;
            if (presenter == null) {
                try {
                    // A new instance needs an accessible no-arg constructor. If creation fails,
                    // the error is only printed, presenter stays null, and setContract below
                    // throws.
                    presenter = p.newInstance();
                    if (singleton) {
                        // Only a newly created singleton is registered, so later dialogs of the
                        // same class reuse it.
                        ga.putPresenter(presenter);
                    }
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Outside a GrandroidApplication nothing can be shared, so a fresh presenter is
                // made every time.
                presenter = p.newInstance();
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The contract is set before onDialogCreate, so the presenter can reach this fragment from
        // its first callback.
        this.presenter.setContract(this);
        this.getPresenter().onDialogCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The presenter hears of destruction while it still holds this fragment as its contract;
        // only then is the link cleared.
        this.getPresenter().onDialogDestroy();
        if (this.getPresenter() != null) {
            this.getPresenter().setContract(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        inAttach = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // super runs before the presenter's hook here and in onResume.
        this.getPresenter().onDialogPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getPresenter().onDialogResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after the host's state is saved throws IllegalStateException; the fallback below
        // adds the fragment anyway.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {

            // mark the dialog as shown through reflection, then add it allowing state loss
            try {
                // These two private DialogFragment flags are set the way show itself sets them
                // before committing. If the fields cannot be found, the reflection error is
                // rethrown unchecked.
                Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
                dismissed.setAccessible(true);
                dismissed.set(this, false);
                Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
                shownByMe.setAccessible(true);
                shownByMe.set(this, true);
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException exc) {

                throw new RuntimeException(exc);
            }
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // commitAllowingStateLoss lets the add go through after the state was saved, but the
            // dialog may be lost if the host is recreated.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Show loading.
     */
    public void showLoading() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    /**
     * Toast the msg.
     *
     * @param msg the msg
     */
    @Override
    protected void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    // ================= start dialog ====================//
    /**
     * Alert: build and show dialog
     *
     * @param msg :the message content
     */
    protected void alert(String msg) {
        // There is a single yes button, which only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg)
                .setPositiveButton(R.string.btn_yes, null).show();
    }

    /**
     * Alert: build and show dialog
     *
     * @param msg           : the message content
     * @param yesClickAlert : the yes click listener
     */
    protected void alert(String msg, DialogInterface.OnClickListener yesClickAlert) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg)
                .setPositiveButton(R.string.btn_yes, yesClickAlert).show();
    }

    /**
     * Alert:  build and show dialog
     *
     * @param msg           :the message content
     * @param yesClickAlert : the yes click listener
     * @param noClickAlert  : the no click listener
     */
    protected void alert(String msg, DialogInterface.OnClickListener yesClickAlert, DialogInterface.OnClickListener noClickAlert) {
        // Either listener may be null, in which case that button just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg)
                .setPositiveButton(R.string.btn_yes, yesClickAlert)
                .setNegativeButton(R.string.btn_no, noClickAlert).show();
    }
    // ================= end dialog ====================//

}
