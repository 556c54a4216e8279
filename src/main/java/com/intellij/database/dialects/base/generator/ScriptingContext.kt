package com.intellij.database.dialects.base.generator

import com.intellij.database.model.basic.BasicElement

/** What a script is produced with: the dialect's [helper]. */
class ScriptingContext(val helper: ScriptingHelper)

fun interface ScriptingHelper {
  /** The producer of [element]'s statement, or null when the dialect scripts no such element. */
  fun createProducer(context: ScriptingContext, element: BasicElement): ElementProducer<*>?
}
