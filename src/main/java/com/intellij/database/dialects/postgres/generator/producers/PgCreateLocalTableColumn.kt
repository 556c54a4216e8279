/*
 * Builds the column-definition text for a Postgres local table column in a generated script.
 * makeColumnSpecification picks the shape from generatedKind: identity columns, computed columns,
 * or the base-class text for everything else. Identity text reuses generalColumnSpecification,
 * which is empty for partition tables, and appends sequence parameters from getSequenceParameters.
 */
package com.intellij.database.dialects.postgres.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.postgres.model.PgLocalTableColumn
import com.intellij.database.dialects.postgres.model.properties.PgGeneratedKind
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateLocalTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.canBeSerial
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseSequence

class PgCreateLocalTableColumn(context: ScriptingContext, element: PgLocalTableColumn) :
  PgGPlumBaseCreateLocalTableColumn<PgLocalTableColumn>(context, element) {

  /**
   * A null localTable counts as not a partition, so it keeps the base-class text.
   */
  override fun generalColumnSpecification(): String = if (element.localTable?.isPartition() == true) {
    ""
  } else super.generalColumnSpecification()

  /**
   * Identity is tested before computed, and a null generatedKind falls through to the base class.
   */
  override fun makeColumnSpecification(): String? =
    if (element.generatedKind?.isIdentity() == true) generateIdentityColumnSpecification()
    else if (element.generatedKind?.isComputed() == true) makeComputedColumnSpecification()
    else super.makeColumnSpecification()

  /**
   * The expression comes from element.default, and nullability is added with a leading space only
   * when present, e.g. "int generated always as (a + 1) stored not null".
   */
  protected fun makeComputedColumnSpecification(): String {
    val type = element.dasType.script()
    val expressionText = element.default
    val storedOrVirtual = storedOrVirtual(element)
    val nullability = nullability()
    val nullabilityText = if (nullability != null) " $nullability" else ""
    return "$type generated always as ($expressionText) $storedOrVirtual$nullabilityText"
  }

  /**
   * Any kind other than VIRTUAL yields "stored"; this is only reached for STORED or VIRTUAL.
   */
  private fun storedOrVirtual(element: PgLocalTableColumn): String =
    if (element.generatedKind == PgGeneratedKind.VIRTUAL) "virtual" else "stored"

  private fun generateIdentityColumnSpecification(): String {
    val identitySpec = "${generalColumnSpecification()} generated ${if (element.generatedKind == PgGeneratedKind.IDENTITY_ALWAYS) "always" else "by default"} as identity"
    val identityParams = getSequenceParameters(context, element)
    // With parameters a and b this gives "... as identity (a b)"; with none, no parentheses are
    // added.
    return "$identitySpec${if (identityParams.isNotEmpty()) " (${identityParams.joinToString(" ")})" else ""}"
  }

  /**
   * Gives the column's sequence only when it qualifies as identity or serial, otherwise null.
   */
  protected fun autoSequence(): PgGPlumBaseSequence? =
    element.sequence?.let { if (canBeIdentity(it, element) || canBeSerial(it, element)) it else null }
}
