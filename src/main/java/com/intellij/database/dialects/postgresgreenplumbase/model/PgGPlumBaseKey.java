package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicTableChild;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PgGPlumBaseKey extends BasicTableChild {
  @NotNull List<String> getColNames();

  boolean isPrimary();

  @Nullable BasicElement getUnderlyingIndex();

  /** An exclusion constraint's access method, null for other keys, and its operator for each column. */
  @Nullable String getExcludeMethod();

  @NotNull List<String> getExcludeOperators();
}
