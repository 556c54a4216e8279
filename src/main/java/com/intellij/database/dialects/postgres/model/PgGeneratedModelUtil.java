/*
 * Static helpers that extend the shared base utility with PostgreSQL column and table rules. A
 * table's predecessors are the base predecessors followed by its ancestors. Only identity columns
 * take their sequence identity from the referenced sequence; other columns use the base helper.
 * Computed state is read from and written to the column's generated kind.
 */
package com.intellij.database.dialects.postgres.model;

import com.intellij.database.dialects.postgres.model.properties.PgGeneratedKind;
import com.intellij.database.dialects.postgresgreenplumbase.PgGPlumBaseGeneratedModelUtil;
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseModelHelperKt;
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseSequence;
import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.properties.BasicReferenceInfo;
import com.intellij.util.containers.JBIterable;

import org.jetbrains.annotations.NotNull;

public class PgGeneratedModelUtil extends PgGPlumBaseGeneratedModelUtil {

  public static @NotNull Iterable<? extends BasicElement> getPredecessors(@NotNull PgTable element) {
    // The cast calls the BasicElement overload, so this method does not call itself; base results
    // come first and ancestors are appended after them.
    return JBIterable
      .from(PgGeneratedModelUtil.getPredecessors((BasicElement)element))
      .append(PgGPlumBaseModelHelperKt.getAncestors(element));
  }

  public static SequenceIdentity getSequenceIdentity(PgLocalTableColumn column) {
    if (!column.isIdentityColumn()) return PgGPlumBaseGeneratedModelUtil.getSequenceIdentity(column);
    BasicReferenceInfo<? extends PgGPlumBaseSequence> refInfo = column.getSequenceRefInfo();
    // With no reference the result is null, while a reference that resolves to nothing gives
    // UNKNOWN.
    if (refInfo == null) return null;
    PgGPlumBaseSequence sequence = refInfo.getTargetOrInlineData();
    return sequence == null ? SequenceIdentity.UNKNOWN : sequence.getSequenceIdentity();
  }

  public static void setSequenceIdentity(PgLocalTableColumn column, SequenceIdentity value) {
  }

  public static boolean isComputed(PgLocalTableColumn column) {
    return switch (column.getGeneratedKind()) {
      case STORED, VIRTUAL, IDENTITY_ALWAYS -> true;
      // The null case stops a column with no generated kind from throwing here; it counts as not
      // computed.
      case null, default -> false;
    };
  }

  public static void setComputed(PgLocalTableColumn column, boolean value) {
    // true stores IDENTITY_ALWAYS, which isComputed reads back as true, so a STORED column becomes
    // IDENTITY_ALWAYS; false clears the kind.
    column.setGeneratedKind(value ? PgGeneratedKind.IDENTITY_ALWAYS : null);
  }
}
