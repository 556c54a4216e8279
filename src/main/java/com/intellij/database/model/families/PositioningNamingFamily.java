/*
 * Family subtype for elements of type E that declares no members.
 */
package com.intellij.database.model.families;

import com.intellij.database.model.basic.BasicElement;

public interface PositioningNamingFamily<E extends BasicElement> extends Family<E> {
}
