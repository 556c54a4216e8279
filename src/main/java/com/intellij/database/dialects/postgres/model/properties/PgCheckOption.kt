/*
 * Two-valued property giving the scope of a check option.
 */
package com.intellij.database.dialects.postgres.model.properties

enum class PgCheckOption { LOCAL, CASCADED }
