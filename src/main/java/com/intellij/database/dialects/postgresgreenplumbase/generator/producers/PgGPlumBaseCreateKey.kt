package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.scriptQualified
import com.intellij.database.dialects.base.generator.producers.scriptResolved
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseKey
import com.intellij.database.model.basic.BasicElement

open class PgGPlumBaseCreateKey(context: ScriptingContext, element: PgGPlumBaseKey) :
  ElementProducer<PgGPlumBaseKey>(context, element) {

  override fun build() {
    alterTableAdd(element.likeTable, "constraint")
    +makeKeyWord()
    appendColumns()
  }

  open fun makeKeyWord(): String = when {
    isExclude() -> "exclude using ${element.excludeMethod}"
    element.isPrimary -> "primary key"
    else -> "unique"
  }

  open fun appendColumns() {
    val columns = element.likeTable?.columns
    -element.colNames.withIndex().joined { (i, name) ->
      scriptResolved(columns?.get(name), name)
      if (isExclude()) +"with ${element.excludeOperators[i]}"
    }
  }

  open fun isExclude(): Boolean = element.excludeMethod != null
}

/** Appends "alter table [table] add [kind]" and the element's name. */
internal fun ElementProducer<*>.alterTableAdd(table: BasicElement?, kind: String) {
  +"alter table"
  scriptQualified(table)
  +"add $kind"
  scriptResolved(element, element.name.orEmpty())
}
