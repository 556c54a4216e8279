package com.intellij.database.dialects.postgres.model;

import com.intellij.database.model.basic.BasicLikeTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PgTable extends BasicLikeTable {
  /**
   * The tables this one inherits from (for a partition: its partitioned table).
   */
  @NotNull List<? extends PgTable> getInherits();
}
