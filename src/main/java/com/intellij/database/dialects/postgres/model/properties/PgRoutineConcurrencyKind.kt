package com.intellij.database.dialects.postgres.model.properties

/** A routine's parallel safety. */
enum class PgRoutineConcurrencyKind { SAFE, RESTRICTED, UNSAFE }
