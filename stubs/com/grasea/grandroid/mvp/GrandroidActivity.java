// Stand-in for grandroid's GrandroidActivity: an AppCompatActivity with a @UsingPresenter presenter and a @FragmentContainer.
package com.grasea.grandroid.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.grasea.grandroid.app.GrandroidApplication;

public class GrandroidActivity<P extends GrandroidPresenter> extends AppCompatActivity {

    /** A screen's wish for the activity's chrome (nav bar and so on), sent by fragments. */
    public interface UISettingEvent {
    }

    private P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter exists before restored fragments can ask for it.
        getPresenter();
        super.onCreate(savedInstanceState);
    }

    /** The presenter named by @UsingPresenter: the application's one when singleton, else a new one. */
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (presenter == null) {
            UsingPresenter using = getClass().getAnnotation(UsingPresenter.class);
            if (using == null) {
                return null;
            }
            GrandroidApplication app = getApplication() instanceof GrandroidApplication
                    ? (GrandroidApplication) getApplication() : null;
            if (using.singleton() && app != null) {
                presenter = (P) app.getPresenter(using.value());
            }
            if (presenter == null) {
                try {
                    presenter = (P) using.value().newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                if (using.singleton() && app != null) {
                    app.putPresenter(presenter);
                }
            }
            presenter.setContract(this);
        }
        return presenter;
    }

    /** Asked on back: true lets the back press go on, false keeps the screen. */
    public boolean onBackPress() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (onBackPress()) {
            super.onBackPressed();
        }
    }

    public void onEventMainThread(UISettingEvent event) {
    }

    protected int getFragmentContainerId() {
        FragmentContainer container = getClass().getAnnotation(FragmentContainer.class);
        return container != null ? container.id() : android.R.id.content;
    }

    /** The fragment now shown in the @FragmentContainer, or null. */
    public Fragment getLastFragment() {
        return getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    public void changeFragment(Class<?> fragmentClass, String tag, Bundle args) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClass.getName());
        changeFragment(fragment, tag, args, true, false);
    }

    /** Puts the fragment into the container, replacing (or else adding over) the current one. */
    public void changeFragment(Fragment fragment, String tag, Bundle args, boolean replace, boolean addToBackStack) {
        if (args != null) {
            fragment.setArguments(args);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(getFragmentContainerId(), fragment, tag);
        } else {
            transaction.add(getFragmentContainerId(), fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }
}
