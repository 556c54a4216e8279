/*
 * Renders a PostgreSQL key, adding nulls not distinct to the keyword and without overlaps after
 * the last column of period-defined keys.
 */
package com.intellij.database.dialects.postgres.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.scriptResolved
import com.intellij.database.dialects.postgres.model.PgIndex
import com.intellij.database.dialects.postgres.model.PgKey
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateKey

open class PgCreateKey(context: ScriptingContext, element: PgKey) : PgGPlumBaseCreateKey(context, element) {
  override fun makeKeyWord(): String {
    val keyWord = super.makeKeyWord()
    val index = element.underlyingIndex
    // Only a PgIndex carries this flag, so a null or other underlying index keeps the plain
    // keyword.
    val nullsNotDistinct = index is PgIndex && index.isNullsNotDistinct
    return if (nullsNotDistinct) "$keyWord nulls not distinct" else keyWord
  }

  override fun appendColumns() {
    val key = element
    if (key !is PgKey) {
      return
    }
    if (!key.isDefinedWithPeriod) {
      super.appendColumns()
      return
    }
    sqlClause {
      val columns = key.likeTable?.columns
      val columnNames: List<String> = key.colNames
      // the last column is followed by "without overlaps"
      -columnNames.withIndex().joined { col ->
        scriptResolved(columns?.get(col.value), col.value)
        // For names a, b, t the clause follows t alone, since only index 2 matches size 3.
        if (col.index + 1 == columnNames.size) sqlClause { +"without overlaps" }
      }
    }
  }

  /**
   * Period-defined keys are never exclusions, and a non-PgKey element gives false because null is
   * not equal to false.
   */
  override fun isExclude(): Boolean = super.isExclude() && (element as? PgKey)?.isDefinedWithPeriod == false
}
