package com.intellij.database.dialects.postgres.model.properties

/** A view's check option. */
enum class PgCheckOption { LOCAL, CASCADED }
