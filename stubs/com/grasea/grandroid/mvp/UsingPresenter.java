// Stand-in for grandroid's @UsingPresenter: names the presenter class of an activity, fragment or dialog.
package com.grasea.grandroid.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UsingPresenter {
    Class<? extends GrandroidPresenter> value();

    boolean singleton() default true;
}
