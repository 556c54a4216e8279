/*
 * Helpers that tie a Postgres column to its sequence for the column producer: one tests whether
 * the sequence fits an identity column, the other collects the sequence's identity parameters as
 * text.
 */
package com.intellij.database.dialects.postgres.generator.producers

import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.postgres.model.PgLocalTableColumn
import com.intellij.database.dialects.postgres.model.PgSequence
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateSequence
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.hasDefaultProps
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseSequence

/**
 * True only when the sequence has default properties, the column has no default expression, and
 * its kind is an identity kind.
 */
fun ElementProducer<*>.canBeIdentity(seq: PgGPlumBaseSequence, col: PgLocalTableColumn): Boolean =
  hasDefaultProps(seq, col) &&
  col.defaultExpression == null &&
  col.generatedKind?.isIdentity() == true

/**
 * Returns an empty list when the sequence is not a PgSequence or its producer is not a
 * PgGPlumBaseCreateSequence; otherwise that producer appends the parameters into the list.
 */
internal fun getSequenceParameters(context: ScriptingContext, col: PgLocalTableColumn): ArrayList<String> {
  val sequence = col.sequence as? PgSequence
  val params = ArrayList<String>()
  if (sequence != null) {
    (context.helper.createProducer(context, sequence) as? PgGPlumBaseCreateSequence)
      ?.gatherSequenceIdentityParameters(sequence, false, params)
  }
  return params
}
