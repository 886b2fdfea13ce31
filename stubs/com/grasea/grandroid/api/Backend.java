// Stand-in for grandroid's @Backend: the server URL and timeouts (seconds) of a Retrofit API interface.
package com.grasea.grandroid.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Backend {
    String value();

    int timeout() default 0;

    int readTimeout() default 0;

    int writeTimeout() default 0;

    boolean debug() default false;
}
