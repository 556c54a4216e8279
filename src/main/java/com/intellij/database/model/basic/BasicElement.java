/*
 * A model element reduced to a nullable name and parent.
 */
package com.intellij.database.model.basic;

import org.jetbrains.annotations.Nullable;

public interface BasicElement {
  @Nullable String getName();

  @Nullable BasicElement getParent();
}
