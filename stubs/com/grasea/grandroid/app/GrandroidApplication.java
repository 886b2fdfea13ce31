// Stand-in for grandroid's GrandroidApplication: keeps the singleton presenters, one per class.
package com.grasea.grandroid.app;

import android.app.Application;

import com.grasea.grandroid.mvp.GrandroidPresenter;

import java.util.HashMap;
import java.util.Map;

public class GrandroidApplication extends Application {
    private final Map<Class<?>, GrandroidPresenter> presenters = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends GrandroidPresenter> T getPresenter(Class<T> cls) {
        return (T) presenters.get(cls);
    }

    public void putPresenter(GrandroidPresenter presenter) {
        presenters.put(presenter.getClass(), presenter);
    }
}
