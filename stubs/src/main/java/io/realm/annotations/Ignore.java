// Stand-in for Realm's io.realm.annotations.Ignore (the served Realm needs a native library that
// does not load on a JVM): a field so marked is not stored; objects read back leave it unset.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Ignore {
}
