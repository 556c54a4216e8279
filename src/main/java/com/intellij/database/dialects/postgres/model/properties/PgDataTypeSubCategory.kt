/*
 * Seven subcategories that a Postgres data type can fall into.
 */
package com.intellij.database.dialects.postgres.model.properties

enum class PgDataTypeSubCategory { BASE, COMPOSITE, DOMAIN, ENUM, PSEUDO, RANGE, MULTIRANGE }
