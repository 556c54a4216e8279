package com.intellij.database.dialects.postgres.model.properties

/** pg_type.typtype: the kind of a data type. */
enum class PgDataTypeSubCategory { BASE, COMPOSITE, DOMAIN, ENUM, PSEUDO, RANGE, MULTIRANGE }
