/*
 * The statement producer for a PostgreSQL model element is picked by the interface the element
 * implements. The branches are tested in order, so an element matching several gets the first, and
 * sequences use PgGPlumBaseCreateSequence.
 */
package com.intellij.database.dialects.postgres.generator

import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.ScriptingHelper
import com.intellij.database.dialects.postgres.generator.producers.*
import com.intellij.database.dialects.postgres.model.*
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateSequence
import com.intellij.database.model.basic.BasicElement

object PgScriptingHelper : ScriptingHelper {
  /**
   * An element that matches no branch gives null, which the !! in ddl would turn into an
   * exception.
   */
  override fun createProducer(context: ScriptingContext, element: BasicElement): ElementProducer<*>? = when (element) {
    is PgKey -> PgCreateKey(context, element)
    is PgForeignKey -> PgCreateForeignKey(context, element)
    is PgLocalTableColumn -> PgCreateLocalTableColumn(context, element)
    is PgSequence -> PgGPlumBaseCreateSequence(context, element)
    else -> null
  }
}
