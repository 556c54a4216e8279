package com.intellij.database.dialects.postgres.model;

import com.intellij.database.dialects.postgres.model.properties.PgGeneratedKind;

/**
 * Identity-related defaults for local table columns, based on their generated kind.
 */
public interface PgMixinLocalTableColumn {
  default boolean isIdentityColumn() {
    var generatedKind = ((PgLocalTableColumn)this).getGeneratedKind();
    if (generatedKind == null) return false;
    return generatedKind.isIdentity();
  }
}
