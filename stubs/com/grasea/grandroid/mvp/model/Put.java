// Stand-in for grandroid's @Put: a model method that stores its argument under a key.
package com.grasea.grandroid.mvp.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Put {
    String value();

    Storage storage() default Storage.Sp;
}
