package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.dialects.postgresbase.model.PgBaseForeignKey;
import com.intellij.database.model.basic.BasicLikeTable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PgGPlumBaseForeignKey extends PgBaseForeignKey {
  @NotNull List<String> getColNames();

  @Nullable BasicLikeTable getRefTable();

  @NotNull List<String> getRefColNames();
}
