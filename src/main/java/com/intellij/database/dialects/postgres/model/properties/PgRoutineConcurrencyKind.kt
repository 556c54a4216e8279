/*
 * Three levels of routine concurrency, from SAFE to UNSAFE.
 */
package com.intellij.database.dialects.postgres.model.properties

enum class PgRoutineConcurrencyKind { SAFE, RESTRICTED, UNSAFE }
