// Stand-in for grandroid's @RequestFail: marks a (String methodName, Throwable) handler of failed API calls; a value limits it to that call.
package com.grasea.grandroid.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RequestFail {
    String value() default "";
}
