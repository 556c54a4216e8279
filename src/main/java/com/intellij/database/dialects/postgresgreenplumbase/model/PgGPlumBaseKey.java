package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.basic.BasicTableChild;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PgGPlumBaseKey extends BasicTableChild {
  @NotNull List<String> getColNames();

  /**
   * A primary key, else a unique key (or an exclusion constraint).
   */
  boolean isPrimary();

  @Nullable BasicElement getUnderlyingIndex();

  /**
   * The access method of an exclusion constraint ("gist"); null for other keys.
   */
  @Nullable String getExcludeMethod();

  /**
   * An exclusion constraint's operator for each column.
   */
  @NotNull List<String> getExcludeOperators();
}
