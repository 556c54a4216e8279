// Stand-in for JetBrains' @NotNull annotation, written from its callers.
package org.jetbrains.annotations;

import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.*;

/**
 * Lacks the library annotation's value and exception elements.
 */
@Target({METHOD, PARAMETER, FIELD, LOCAL_VARIABLE, TYPE_USE})
public @interface NotNull {
}
