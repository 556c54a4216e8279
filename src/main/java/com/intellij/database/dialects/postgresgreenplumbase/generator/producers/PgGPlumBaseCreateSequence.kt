package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.scriptQualified
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseSequence

open class PgGPlumBaseCreateSequence(context: ScriptingContext, element: PgGPlumBaseSequence) :
  ElementProducer<PgGPlumBaseSequence>(context, element) {

  override fun build() {
    +"create sequence"
    scriptQualified(element)
    +ArrayList<String>().also { gatherSequenceIdentityParameters(element, false, it) }.joinToString(" ")
  }

  /** Adds the start and increment of [sequence]; those of PostgreSQL's default value only [withDefaults]. */
  fun gatherSequenceIdentityParameters(sequence: PgGPlumBaseSequence, withDefaults: Boolean, params: MutableList<String>) {
    val identity = sequence.sequenceIdentity ?: return
    val increment = identity.increment ?: 1L
    val start = identity.start
    if (start != null && (withDefaults || start != if (increment > 0) 1L else -1L)) params += "start with $start"
    if (withDefaults || increment != 1L) params += "increment by $increment"
  }
}
