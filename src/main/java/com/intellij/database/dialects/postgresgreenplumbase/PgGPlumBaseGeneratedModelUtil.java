/*
 * Static helpers answer model queries: an element's predecessors are just its parent, and a
 * column's sequence identity comes from its referenced sequence.
 */
package com.intellij.database.dialects.postgresgreenplumbase;

import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLocalTableColumn;
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseSequence;
import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicElement;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PgGPlumBaseGeneratedModelUtil {
  public static @NotNull List<BasicElement> getPredecessors(@NotNull BasicElement element) {
    BasicElement parent = element.getParent();
    // An element without a parent has no predecessors; both results are immutable lists.
    return parent == null ? List.of() : List.of(parent);
  }

  public static @Nullable SequenceIdentity getSequenceIdentity(@NotNull PgGPlumBaseLocalTableColumn column) {
    PgGPlumBaseSequence sequence = column.getSequence();
    // Null when the column's sequence does not resolve or has no identity.
    return sequence == null ? null : sequence.getSequenceIdentity();
  }
}
