/*
 * A PostgreSQL index element carrying its NULLS NOT DISTINCT flag.
 */
package com.intellij.database.dialects.postgres.model;

import com.intellij.database.model.basic.BasicElement;

public interface PgIndex extends BasicElement {
  boolean isNullsNotDistinct();
}
