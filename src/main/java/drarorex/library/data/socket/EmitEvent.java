/*
 * Method annotation kept at runtime so that reflection can read it, with an optional eventName
 * string.
 */
package drarorex.library.data.socket;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EmitEvent {
    String eventName() default "";
}
