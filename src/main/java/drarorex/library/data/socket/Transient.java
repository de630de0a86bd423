/*
 * Memberless parameter annotation retained at runtime, so reflection can find the parameters it
 * marks.
 */
package drarorex.library.data.socket;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Transient {
}
