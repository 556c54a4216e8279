/*
 * Table-like element whose column family is never null.
 */
package com.intellij.database.model.basic;

import com.intellij.database.model.families.Family;

import org.jetbrains.annotations.NotNull;

public interface BasicLikeTable extends BasicElement {
  @NotNull Family<? extends BasicElement> getColumns();
}
