/*
 * Narrows a foreign key to PostgreSQL model types: its parent is a PgLocalTable and its schema is
 * a PgSchema. It joins the period flag with the shared base foreign-key contract.
 */
package com.intellij.database.dialects.postgres.model;

import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignKey;
import com.intellij.database.model.families.NamingIdentifyingFamily;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PgForeignKey extends PgConstraintWithPeriod, PgGPlumBaseForeignKey {

  @Override
  default @Nullable PgLocalTable getLocalTable() {
    // Local table and parent are the same object, so this is null whenever getParent is.
    return getParent();
  }

  @Override
  @Nullable PgLocalTable getParent();

  @Override
  default @Nullable NamingIdentifyingFamily<? extends @NotNull PgForeignKey> getParentFamily() {
    // Always null: this key type reports no naming family.
    return null;
  }

  @Override
  @Nullable
  PgSchema getSchema();
}
