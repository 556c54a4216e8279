package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.scriptQualified
import com.intellij.database.dialects.base.generator.producers.scriptResolved
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignKey
import com.intellij.database.model.basic.BasicLikeTable

open class PgGPlumBaseCreateForeignKey(context: ScriptingContext, element: PgGPlumBaseForeignKey) :
  ElementProducer<PgGPlumBaseForeignKey>(context, element) {

  override fun build() {
    alterTableAdd(element.likeTable, "constraint")
    +"foreign key"
    appendColumns()
    +"references"
    scriptQualified(element.refTable)
    appendRefColumns()
  }

  open fun appendColumns() = appendColumnNames(element.likeTable, element.colNames)

  open fun appendRefColumns() = appendColumnNames(element.refTable, element.refColNames)

  private fun appendColumnNames(table: BasicLikeTable?, names: List<String>) {
    val columns = table?.columns
    -names.joined { scriptResolved(columns?.get(it), it) }
  }
}
