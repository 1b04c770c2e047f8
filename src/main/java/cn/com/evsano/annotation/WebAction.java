package cn.com.evsano.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the H5 bridge action that a class carries out (name: the name the page calls). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface WebAction {
    String name();
}
