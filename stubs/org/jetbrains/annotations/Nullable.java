// Stand-in for JetBrains' @Nullable annotation, written from its callers.
package org.jetbrains.annotations;

import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.*;

/**
 * Lacks the library annotation's value element.
 */
@Target({METHOD, PARAMETER, FIELD, LOCAL_VARIABLE, TYPE_USE})
public @interface Nullable {
}
