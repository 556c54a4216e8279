package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLocalTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseSequence

open class PgGPlumBaseCreateLocalTableColumn<T : PgGPlumBaseLocalTableColumn>(context: ScriptingContext, element: T) :
  ElementProducer<T>(context, element) {

  override fun build() {
    alterTableAdd(element.localTable, "column")
    +makeColumnSpecification().orEmpty()
  }

  /** The column's type. */
  open fun generalColumnSpecification(): String = element.dasType.script()

  open fun makeColumnSpecification(): String? =
    listOfNotNull(generalColumnSpecification(), element.defaultExpression?.let { "default $it" }, nullability())
      .joinToString(" ")

  fun nullability(): String? = if (element.isNotNull) "not null" else null

  /** A type is scripted as the model holds it. */
  protected fun String.script(): String = this
}

/** Whether [seq] has PostgreSQL's default start and increment. */
fun ElementProducer<*>.hasDefaultProps(seq: PgGPlumBaseSequence, col: PgGPlumBaseLocalTableColumn): Boolean =
  ArrayList<String>().also { PgGPlumBaseCreateSequence(context, seq).gatherSequenceIdentityParameters(seq, false, it) }.isEmpty()

/** Whether [col] is a serial column: its default takes the next value of [seq], which has the default properties. */
fun ElementProducer<*>.canBeSerial(seq: PgGPlumBaseSequence, col: PgGPlumBaseLocalTableColumn): Boolean =
  hasDefaultProps(seq, col) && col.defaultExpression?.startsWith("nextval(") == true
