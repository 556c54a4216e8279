/*
 * A column model whose default methods derive the default expression and the sequence from the
 * stored properties.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicTableChild;
import com.intellij.database.model.properties.BasicReferenceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PgGPlumBaseLocalTableColumn extends BasicTableChild {
  @NotNull String getDasType();

  @Nullable String getDefault();

  /**
   * A computed column reports no default expression, so no default clause is written for it and
   * canBeSerial is false.
   */
  default @Nullable String getDefaultExpression() {
    return isComputed() ? null : getDefault();
  }

  boolean isNotNull();

  @Nullable BasicReferenceInfo<? extends PgGPlumBaseSequence> getSequenceRefInfo();

  default @Nullable PgGPlumBaseSequence getSequence() {
    // Null when no reference is set or its target is null.
    BasicReferenceInfo<? extends PgGPlumBaseSequence> refInfo = getSequenceRefInfo();
    return refInfo == null ? null : refInfo.getTargetOrInlineData();
  }

  @Nullable SequenceIdentity getSequenceIdentity();

  boolean isComputed();

  void setComputed(boolean computed);
}
