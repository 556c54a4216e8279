package com.intellij.database.model.basic;

import com.intellij.database.model.families.Family;

import org.jetbrains.annotations.Nullable;

/**
 * An element of a table: a key, a foreign key or a column.
 */
public interface BasicTableChild extends BasicElement {
  @Nullable BasicLikeTable getLocalTable();

  default @Nullable BasicLikeTable getLikeTable() {
    return getLocalTable();
  }

  @Nullable Family<?> getParentFamily();

  @Nullable BasicElement getSchema();
}
