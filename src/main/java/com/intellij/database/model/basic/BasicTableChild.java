/*
 * Element that belongs to a table-like element; its table, parent family and schema may each be
 * null.
 */
package com.intellij.database.model.basic;

import com.intellij.database.model.families.Family;

import org.jetbrains.annotations.Nullable;

public interface BasicTableChild extends BasicElement {
  @Nullable BasicLikeTable getLocalTable();

  /**
   * Falls back to the local table unless an implementor overrides it.
   */
  default @Nullable BasicLikeTable getLikeTable() {
    return getLocalTable();
  }

  @Nullable Family<?> getParentFamily();

  @Nullable BasicElement getSchema();
}
