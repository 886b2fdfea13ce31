// Stand-in for grandroid's @Get: a model method that reads the value stored under a key.
package com.grasea.grandroid.mvp.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Get {
    String value();

    Storage storage() default Storage.Sp;

    DefaultValue defaultValue();
}
