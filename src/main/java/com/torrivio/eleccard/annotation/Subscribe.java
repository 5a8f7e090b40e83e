/*
 * Declares a method annotation that is kept at runtime, so reflection can find it on methods while
 * the app runs.
 */
package com.torrivio.eleccard.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
}
