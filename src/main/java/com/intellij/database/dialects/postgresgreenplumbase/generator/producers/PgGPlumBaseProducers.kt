/*
 * These producers write PostgreSQL DDL for keys, foreign keys, columns and sequences. Each build
 * appends fragments in statement order, and the first three start with alterTableAdd. The open
 * helper methods can be overridden to change single clauses. hasDefaultProps and canBeSerial reuse
 * the sequence producer's parameter gathering to test a sequence against PostgreSQL's defaults.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.scriptQualified
import com.intellij.database.dialects.base.generator.producers.scriptResolved
import com.intellij.database.dialects.postgresgreenplumbase.model.*
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.basic.BasicLikeTable

open class PgGPlumBaseCreateKey(context: ScriptingContext, element: PgGPlumBaseKey) :
  ElementProducer<PgGPlumBaseKey>(context, element) {

  override fun build() {
    // Example: primary key booking_pk on column id of booking in schema public gives alter table
    // public.booking add constraint booking_pk primary key (id);
    alterTableAdd(element.likeTable, "constraint")
    +makeKeyWord()
    appendColumns()
  }

  /**
   * Exclusion is tested first, so a key with an exclude method is written as exclude even when
   * isPrimary is true.
   */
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

internal fun ElementProducer<*>.alterTableAdd(table: BasicElement?, kind: String) {
  +"alter table"
  scriptQualified(table)
  +"add $kind"
  // A name outside lowercase letters, digits, _ and $ is double-quoted, so Booking becomes
  // "Booking", and inner quotes are doubled.
  scriptResolved(element, element.name.orEmpty())
}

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

open class PgGPlumBaseCreateLocalTableColumn<T : PgGPlumBaseLocalTableColumn>(context: ScriptingContext, element: T) :
  ElementProducer<T>(context, element) {

  override fun build() {
    alterTableAdd(element.localTable, "column")
    +makeColumnSpecification().orEmpty()
  }

  open fun generalColumnSpecification(): String = element.dasType.script()

  open fun makeColumnSpecification(): String? =
    listOfNotNull(generalColumnSpecification(), element.defaultExpression?.let { "default $it" }, nullability())
      .joinToString(" ")

  fun nullability(): String? = if (element.isNotNull) "not null" else null

  /**
   * This returns the text unchanged, so the column type is written exactly as the model holds it.
   */
  protected fun String.script(): String = this
}

/**
 * True when gathering without defaults adds nothing: no identity, or a start and an increment that
 * are each null or 1. Identity (100, 10) gives false.
 */
fun ElementProducer<*>.hasDefaultProps(seq: PgGPlumBaseSequence, col: PgGPlumBaseLocalTableColumn): Boolean =
  ArrayList<String>().also { PgGPlumBaseCreateSequence(context, seq).gatherSequenceIdentityParameters(seq, false, it) }.isEmpty()

fun ElementProducer<*>.canBeSerial(seq: PgGPlumBaseSequence, col: PgGPlumBaseLocalTableColumn): Boolean =
  hasDefaultProps(seq, col) && col.defaultExpression?.startsWith("nextval(") == true

open class PgGPlumBaseCreateSequence(context: ScriptingContext, element: PgGPlumBaseSequence) :
  ElementProducer<PgGPlumBaseSequence>(context, element) {

  /**
   * With identity (1, 1) the parameter text is blank and dropped, so the statement is just create
   * sequence public.booking_id_seq;
   */
  override fun build() {
    +"create sequence"
    scriptQualified(element)
    +ArrayList<String>().also { gatherSequenceIdentityParameters(element, false, it) }.joinToString(" ")
  }

  /** Adds the start and increment, those of PostgreSQL's default too when [withDefaults]. */
  fun gatherSequenceIdentityParameters(sequence: PgGPlumBaseSequence, withDefaults: Boolean, params: MutableList<String>) {
    val identity = sequence.sequenceIdentity ?: return
    // withDefaults also writes values equal to 1, which are otherwise left out as PostgreSQL's
    // defaults.
    identity.start?.let { if (withDefaults || it != 1L) params += "start with $it" }
    identity.increment?.let { if (withDefaults || it != 1L) params += "increment by $it" }
  }
}
