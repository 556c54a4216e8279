/*
 * A PostgreSQL table-like element listing, never as null, the tables it inherits from.
 */
package com.intellij.database.dialects.postgres.model;

import com.intellij.database.model.basic.BasicLikeTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PgTable extends BasicLikeTable {
  @NotNull List<? extends PgTable> getInherits();
}
