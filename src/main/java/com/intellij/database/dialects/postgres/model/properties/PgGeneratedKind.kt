/*
 * Ways a column gets its value, with predicates grouping the computed and identity kinds.
 */
package com.intellij.database.dialects.postgres.model.properties

enum class PgGeneratedKind {
  STORED,
  VIRTUAL,
  IDENTITY_ALWAYS,
  IDENTITY_BY_DEFAULT,
  /**
   * UNKNOWN_MIGRATED belongs to neither group.
   */
  UNKNOWN_MIGRATED;

  fun isIdentity(): Boolean = this == IDENTITY_ALWAYS || this == IDENTITY_BY_DEFAULT

  fun isComputed(): Boolean = this == STORED || this == VIRTUAL
}
