/*
 * SQL is rendered as a list of trimmed fragments joined by single spaces. Nested SqlBuilder
 * instances render a clause or a comma-separated list that is added back as one fragment. produce
 * clears the fragments, runs the subclass's build and appends a semicolon.
 */
package com.intellij.database.dialects.base.generator

import com.intellij.database.model.basic.BasicElement

class ScriptingContext(val helper: ScriptingHelper)

fun interface ScriptingHelper {
  fun createProducer(context: ScriptingContext, element: BasicElement): ElementProducer<*>?
}

open class SqlBuilder {
  protected val parts = ArrayList<String>()

  val text: String get() = parts.joinToString(" ")

  operator fun String.unaryPlus() {
    // Blank fragments are dropped, so an empty optional clause leaves no double space.
    if (isNotBlank()) parts += trim()
  }

  /** Appends the text in parentheses. */
  operator fun String.unaryMinus() = +"($this)"

  fun sqlClause(block: SqlBuilder.() -> Unit) = +SqlBuilder().apply(block).text

  fun <T> Iterable<T>.joined(block: SqlBuilder.(T) -> Unit): String =
    joinToString(", ") { SqlBuilder().apply { block(it) }.text }
}

/** Produces the statement that creates [element]. */
abstract class ElementProducer<T : BasicElement>(val context: ScriptingContext, val element: T) : SqlBuilder() {
  protected abstract fun build()

  fun produce(): String {
    // Clearing first makes produce repeatable: a second call gives the same text instead of
    // doubling it.
    parts.clear()
    build()
    return "$text;"
  }
}
