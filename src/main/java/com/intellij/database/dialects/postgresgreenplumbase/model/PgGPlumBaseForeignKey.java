/*
 * Foreign key seen as a table child: its own column names and the referenced column names come as
 * lists that are never null, while the referenced table may be null.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.model.basic.BasicLikeTable;
import com.intellij.database.model.basic.BasicTableChild;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PgGPlumBaseForeignKey extends BasicTableChild {
  @NotNull List<String> getColNames();

  @Nullable BasicLikeTable getRefTable();

  @NotNull List<String> getRefColNames();
}
