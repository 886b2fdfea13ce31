// Stand-in for grandroid's @FragmentContainer: the view id that GrandroidActivity puts fragments into.
package com.grasea.grandroid.mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FragmentContainer {
    int id();
}
