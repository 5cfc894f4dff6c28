// Stand-in: the field-key annotation under its shortened name; a() is the key, the field's name
// by default.
package com.google.a.a.f;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface y {

  String DEFAULT = "##default";

  String a() default DEFAULT;
}
