/*
 * Narrows a table column to PostgreSQL types, with a PgLocalTable parent and a PgSchema schema. It
 * adds a nullable generated kind, stored through a metadata property id, which the generated-model
 * helpers read and write to decide whether the column is computed.
 */
package com.intellij.database.dialects.postgres.model;

import com.intellij.database.dialects.postgres.model.properties.PgGeneratedKind;
import com.intellij.database.dialects.postgres.model.properties.PgPropertyConverter;
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLocalTableColumn;
import com.intellij.database.model.families.PositioningNamingFamily;
import com.intellij.database.model.meta.BasicMetaPropertyId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PgLocalTableColumn extends PgGPlumBaseLocalTableColumn, PgMixinLocalTableColumn, PgTableColumn {
  @Override
  default @Nullable PgLocalTable getLocalTable() {
    // Same object as getParent, so it may be null.
    return getParent();
  }

  @Override
  @Nullable PgLocalTable getParent();

  @Override
  default @Nullable PositioningNamingFamily<? extends @NotNull PgLocalTableColumn> getParentFamily() {
    return null;
  }

  @Override
  @Nullable
  PgSchema getSchema();

  /**
   * Null means the column has no generated kind; isComputed treats that as false.
   */
  @Nullable PgGeneratedKind getGeneratedKind();
  void setGeneratedKind(@Nullable PgGeneratedKind generatedKind);
  /**
   * Binds the GeneratedKind name to its PostgreSQL converter and title key.
   */
  BasicMetaPropertyId<PgGeneratedKind> GENERATED_KIND =
    BasicMetaPropertyId.create("GeneratedKind", PgPropertyConverter.T_PG_GENERATED_KIND, "property.GeneratedKind.title");
}
