// Stand-in for the data-binding library's `androidx.databinding.BindingAdapter` annotation
// (Google's Maven only, not Maven Central). It only marks binding adapters; the build runs no
// data-binding compiler, so nothing reads it.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
