/*
 * Marks a type with its route path; CLASS retention keeps the annotation out of runtime
 * reflection.
 */
package cn.valdevia.library.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Route {

    String path();

}
