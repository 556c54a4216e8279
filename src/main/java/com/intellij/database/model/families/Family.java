/*
 * Iterable elements looked up by exact, case-sensitive name: a linear scan returns the first
 * match, else null.
 */
package com.intellij.database.model.families;

import com.intellij.database.model.basic.BasicElement;

import org.jetbrains.annotations.Nullable;

public interface Family<E extends BasicElement> extends Iterable<E> {
  default @Nullable E get(String name) {
    for (E element : this) {
      if (name.equals(element.getName())) return element;
    }
    return null;
  }
}
