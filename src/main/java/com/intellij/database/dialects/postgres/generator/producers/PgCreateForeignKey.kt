/*
 * Renders the local and referenced column lists of a PostgreSQL foreign key. It uses the inherited
 * rendering unless the key is defined with a period. Both lists then go through one helper, which
 * puts period before the final column.
 */
package com.intellij.database.dialects.postgres.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.scriptResolved
import com.intellij.database.dialects.postgres.model.PgForeignKey
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateForeignKey
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignKey
import com.intellij.database.model.basic.BasicLikeTable

class PgCreateForeignKey(context: ScriptingContext, element: PgForeignKey) : PgGPlumBaseCreateForeignKey(context, element) {
  override fun appendColumns() {
    val foreignKey = element
    // Elements that are not PgForeignKey produce no column list at all, not even the inherited
    // one.
    if (foreignKey !is PgForeignKey) {
      return
    }
    if (!foreignKey.isDefinedWithPeriod) {
      super.appendColumns()
      return
    }
    appendColumnsWithPeriod(foreignKey, { it.likeTable }) { it.colNames }
  }

  override fun appendRefColumns() {
    val foreignKey = element
    if (foreignKey !is PgForeignKey) {
      return
    }
    if (!foreignKey.isDefinedWithPeriod) {
      super.appendRefColumns()
      return
    }
    appendColumnsWithPeriod(foreignKey, { it.refTable }, { it.refColNames })
  }

  /**
   * Looks up each name among the table's columns. If the table is null, each lookup passes null
   * together with the raw name.
   */
  private fun appendColumnsWithPeriod(
    foreignKey: PgGPlumBaseForeignKey,
    getTable: (PgGPlumBaseForeignKey) -> BasicLikeTable?,
    getColumnNames: (PgGPlumBaseForeignKey) -> List<String>,
  ) = sqlClause {
    val columns = getTable(foreignKey)?.columns
    val columnNames = getColumnNames(foreignKey)
    // the last column is preceded by "period"
    -columnNames.withIndex().joined { col ->
      if (col.index + 1 == columnNames.size) sqlClause { +"period" }
      // For names a, b, t only t, at index 2 of size 3, gets the period clause first.
      scriptResolved(columns?.get(col.value), col.value)
    }
  }
}
