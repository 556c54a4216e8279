package com.intellij.database.dialects.base.generator.producers

import com.intellij.database.dialects.base.generator.SqlBuilder
import com.intellij.database.model.basic.BasicElement

private val PLAIN_IDENTIFIER = Regex("[a-z_][a-z0-9_$]*")

private fun quoteIdentifier(name: String): String =
  if (PLAIN_IDENTIFIER.matches(name)) name else "\"" + name.replace("\"", "\"\"") + "\""

/** Appends [element]'s name, or [name] as it is when the element is not known. */
fun SqlBuilder.scriptResolved(element: BasicElement?, name: String) {
  +(element?.name?.let(::quoteIdentifier) ?: name)
}

fun SqlBuilder.scriptQualified(element: BasicElement?) {
  +listOfNotNull(element?.parent, element).joinToString(".") { quoteIdentifier(it.name.orEmpty()) }
}
