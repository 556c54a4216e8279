/*
 * Sequence element that exposes its SequenceIdentity, which is null when none is available.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicElement;

import org.jetbrains.annotations.Nullable;

public interface PgGPlumBaseSequence extends BasicElement {
  @Nullable SequenceIdentity getSequenceIdentity();
}
