/*
 * A table's ancestors are collected transitively, depth-first, each once; tables already added are
 * not revisited, so cycles end.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model

import com.intellij.database.dialects.postgres.model.PgTable

fun getAncestors(table: PgTable): List<PgTable> {
  val ancestors = LinkedHashSet<PgTable>()
  fun collect(child: PgTable) {
    for (parent in child.inherits) if (ancestors.add(parent)) collect(parent)
  }
  collect(table)
  return ancestors.toList()
}
