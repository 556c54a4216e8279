/*
 * Table model type for Postgres that adds one flag telling whether the table is a partition.
 */
package com.intellij.database.dialects.postgres.model;

public interface PgLocalTable extends PgTable {
  boolean isPartition();
}
