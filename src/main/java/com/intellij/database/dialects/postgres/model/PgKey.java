/*
 * Narrows a key to PostgreSQL model types: its parent is a PgLocalTable and its schema is a
 * PgSchema. It joins the period flag with the shared base key contract.
 */
package com.intellij.database.dialects.postgres.model;

import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseKey;
import com.intellij.database.model.families.NamingIdentifyingFamily;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PgKey extends PgGPlumBaseKey, PgConstraintWithPeriod {
  @Override
  default @Nullable PgLocalTable getLocalTable() {
    // Returns the parent itself, so the result is null whenever the parent is.
    return getParent();
  }

  @Override
  @Nullable PgLocalTable getParent();

  @Override
  default @Nullable NamingIdentifyingFamily<? extends @NotNull PgKey> getParentFamily() {
    // Always null: this key type reports no naming family.
    return null;
  }

  @Override
  @Nullable
  PgSchema getSchema();
}
