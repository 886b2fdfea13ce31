package com.norterio.fantasyspin.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.grasea.grandroid.app.GrandroidApplication;
import com.grasea.grandroid.mvp.GrandroidActivity;
import com.grasea.grandroid.mvp.GrandroidPresenter;
import com.grasea.grandroid.mvp.UsingPresenter;
import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.common.utils.AlarmUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base for the app's screens shown in a BaseNavBarActivity. It creates the presenter named by
 * {@link UsingPresenter}, forwards the lifecycle to it, and tells the activity how to show its bar
 * (getUISetting) on every resume.
 * <p>
 * The view comes from onFragmentCreate. By default that inflates VB, a generated view binding
 * class, into {@link #binding}. Fragments bound with ButterKnife pass Object as VB and override
 * onFragmentCreate to inflate and bind their layout.
 *
 * @param <P> the presenter
 * @param <VB> the view binding, or Object when the fragment inflates its own view
 */
public abstract class BaseFragment<P extends BaseFragmentPresenter, VB> extends Fragment {

    protected VB binding;

    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    /**
     * The host activity when it is a BaseNavBarActivity, else null.
     */
    public BaseNavBarActivity getBaseNavBarActivity() {
        Activity activity = getActivity();
        return activity instanceof BaseNavBarActivity ? (BaseNavBarActivity) activity : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass must carry @UsingPresenter. Singleton presenters are kept by the
        // application and shared; the others are created per fragment.
        UsingPresenter using = getClass().getAnnotation(UsingPresenter.class);
        Class<? extends GrandroidPresenter> cls = using.value();
        GrandroidApplication app = requireActivity().getApplication() instanceof GrandroidApplication
                ? (GrandroidApplication) requireActivity().getApplication() : null;
        if (using.singleton() && app != null) {
            presenter = (P) app.getPresenter(cls);
        }
        if (presenter == null) {
            try {
                presenter = (P) cls.newInstance();
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
            if (using.singleton() && app != null) {
                app.putPresenter(presenter);
            }
        }
        presenter.setContract(this);
        if (savedInstanceState != null) {
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onFragmentCreate(inflater, container, savedInstanceState);
    }

    /**
     * Creates the fragment's view. This default inflates the VB binding class and returns its
     * root; it returns null when VB is not a binding class.
     */
    @SuppressWarnings("unchecked")
    protected View onFragmentCreate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Class<?> bindingClass = findBindingClass();
        if (bindingClass == null) {
            return null;
        }
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (VB) inflate.invoke(null, inflater, container, false);
            return ((ViewBinding) binding).getRoot();
        } catch (Exception e) {
            AppLogger.logException(e);
            return null;
        }
    }

    /**
     * The second type argument given to BaseFragment, looked up through the subclass chain, when
     * it is a view binding class.
     */
    private Class<?> findBindingClass() {
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != BaseFragment.class) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return null;
        }
        Type type = cls.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
        if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
            return (Class<?>) arg;
        }
        return null;
    }

    /**
     * Called by the presenter once the fragment is created, to set up the views.
     */
    public void initViews() {
    }

    /**
     * How the host shows its bar and background for this screen; null leaves them as they are.
     */
    public GrandroidActivity.UISettingEvent getUISetting() {
        return null;
    }

    /**
     * Shows this screen's tutorial when the user has not seen it yet.
     */
    public void checkTutorialIfNeed() {
    }

    /**
     * Asked by the host on back: true lets the back press go on, false keeps the screen.
     */
    public Boolean onBackPress() {
        return true;
    }

    /**
     * The user cancelled the host's loading dialog.
     */
    public void onLoadingDialogCanceled() {
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onFragmentResume();
        reloadUISetting();
    }

    /**
     * Sends getUISetting() to the host again, after something it depends on has changed.
     */
    public void reloadUISetting() {
        GrandroidActivity.UISettingEvent event = getUISetting();
        if (event != null && getActivity() instanceof GrandroidActivity) {
            ((GrandroidActivity<?>) getActivity()).onEventMainThread(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().onFragmentPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getPresenter().onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        getPresenter().onFragmentDestroy();
        // Clears the contract so a shared presenter keeps no reference to the destroyed fragment.
        getPresenter().setContract(null);
        super.onDestroy();
    }

    /**
     * Leaves this screen: back to the previous fragment when there is one on the back stack,
     * else the host activity finishes.
     */
    public void finishFragment() {
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Finishes the host activity.
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void changeActivity(Class<? extends Activity> activity, Bundle bundle) {
        if (getBaseNavBarActivity() != null) {
            getBaseNavBarActivity().changeActivity(activity, bundle);
        }
    }

    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void networkNotFound() {
        if (getActivity() != null) {
            AlarmUtils.alert(getActivity(), getString(R.string.msg_network_not_found), R.string.btn_ok);
        }
    }

    /**
     * A request failed with the given message. Screens that show it override this.
     */
    public void onRequestFailed(String message) {
    }

    protected void alert(String message) {
        if (getActivity() != null) {
            AlarmUtils.alert(getActivity(), message);
        }
    }

    protected void alert(String message, int yesMessageId, DialogInterface.OnClickListener yesListener,
                         int noMessageId, DialogInterface.OnClickListener noListener) {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton(yesMessageId, yesListener)
                    .setNegativeButton(noMessageId, noListener)
                    .show();
        }
    }
}
