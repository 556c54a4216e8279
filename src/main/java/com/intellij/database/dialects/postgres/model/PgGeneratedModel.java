package com.intellij.database.dialects.postgres.model;

import com.intellij.database.dialects.postgres.model.properties.PgGeneratedKind;
import com.intellij.database.model.SequenceIdentity;
import com.intellij.database.model.basic.BasicElement;
import com.intellij.database.model.families.PositioningNamingFamily;
import com.intellij.database.model.properties.BasicReferenceInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The generated model: PostgreSQL objects as a caller builds them, each under its parent.
 * Computed members go through {@link PgGeneratedModelUtil}.
 */
public final class PgGeneratedModel {
  private PgGeneratedModel() {
  }

  public abstract static class Element<P extends BasicElement> implements BasicElement {
    public final P parent;
    public final String name;

    Element(P parent, String name) {
      this.parent = parent;
      this.name = name;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public P getParent() {
      return parent;
    }

    public @Nullable PgSchema getSchema() {
      return parent instanceof PgSchema schema ? schema : parent instanceof Element<?> element ? element.getSchema() : null;
    }
  }

  public static class Schema extends Element<BasicElement> implements PgSchema {
    public Schema(String name) {
      super(null, name);
    }
  }

  public static class LocalTable extends Element<Schema> implements PgLocalTable {
    public boolean partition;
    public final List<LocalTable> inherits = new ArrayList<>();
    public final List<Column> columns = new ArrayList<>();

    public LocalTable(Schema schema, String name) {
      super(schema, name);
    }

    @Override
    public boolean isPartition() {
      return partition;
    }

    @Override
    public @NotNull List<LocalTable> getInherits() {
      return inherits;
    }

    @Override
    public @NotNull PositioningNamingFamily<Column> getColumns() {
      return columns::iterator;
    }

    public @NotNull Iterable<? extends BasicElement> getPredecessors() {
      return PgGeneratedModelUtil.getPredecessors(this);
    }
  }

  public static class Column extends Element<LocalTable> implements PgLocalTableColumn {
    public final String dasType;
    public @Nullable String defaultValue;
    public boolean notNull;
    public @Nullable PgGeneratedKind generatedKind;
    public @Nullable BasicReferenceInfo<PgSequence> sequenceRef;

    public Column(LocalTable table, String name, String dasType) {
      super(table, name);
      this.dasType = dasType;
      table.columns.add(this);
    }

    @Override
    public @NotNull String getDasType() {
      return dasType;
    }

    @Override
    public @Nullable String getDefault() {
      return defaultValue;
    }

    @Override
    public boolean isNotNull() {
      return notNull;
    }

    @Override
    public @Nullable PgGeneratedKind getGeneratedKind() {
      return generatedKind;
    }

    @Override
    public void setGeneratedKind(@Nullable PgGeneratedKind generatedKind) {
      this.generatedKind = generatedKind;
    }

    @Override
    public @Nullable BasicReferenceInfo<PgSequence> getSequenceRefInfo() {
      return sequenceRef;
    }

    @Override
    public @Nullable SequenceIdentity getSequenceIdentity() {
      return PgGeneratedModelUtil.getSequenceIdentity(this);
    }

    @Override
    public boolean isComputed() {
      return PgGeneratedModelUtil.isComputed(this);
    }

    @Override
    public void setComputed(boolean computed) {
      PgGeneratedModelUtil.setComputed(this, computed);
    }
  }

  public static class Key extends Element<LocalTable> implements PgKey {
    public final List<String> colNames;
    public boolean primary;
    public boolean definedWithPeriod;
    public @Nullable Index underlyingIndex;
    public @Nullable String excludeMethod;
    public List<String> excludeOperators = List.of();

    public Key(LocalTable table, String name, String... colNames) {
      super(table, name);
      this.colNames = List.of(colNames);
    }

    @Override
    public @NotNull List<String> getColNames() {
      return colNames;
    }

    @Override
    public boolean isPrimary() {
      return primary;
    }

    @Override
    public @Nullable Index getUnderlyingIndex() {
      return underlyingIndex;
    }

    @Override
    public @Nullable String getExcludeMethod() {
      return excludeMethod;
    }

    @Override
    public @NotNull List<String> getExcludeOperators() {
      return excludeOperators;
    }

    @Override
    public boolean isDefinedWithPeriod() {
      return definedWithPeriod;
    }

    @Override
    public void setDefinedWithPeriod(boolean definedWithPeriod) {
      this.definedWithPeriod = definedWithPeriod;
    }
  }

  public static class ForeignKey extends Element<LocalTable> implements PgForeignKey {
    public final List<String> colNames;
    public final LocalTable refTable;
    public final List<String> refColNames;
    public boolean definedWithPeriod;

    public ForeignKey(LocalTable table, String name, List<String> colNames, LocalTable refTable, List<String> refColNames) {
      super(table, name);
      this.colNames = colNames;
      this.refTable = refTable;
      this.refColNames = refColNames;
    }

    @Override
    public @NotNull List<String> getColNames() {
      return colNames;
    }

    @Override
    public LocalTable getRefTable() {
      return refTable;
    }

    @Override
    public @NotNull List<String> getRefColNames() {
      return refColNames;
    }

    @Override
    public boolean isDefinedWithPeriod() {
      return definedWithPeriod;
    }

    @Override
    public void setDefinedWithPeriod(boolean definedWithPeriod) {
      this.definedWithPeriod = definedWithPeriod;
    }
  }

  public static class Index extends Element<LocalTable> implements PgIndex {
    public boolean nullsNotDistinct;

    public Index(LocalTable table, String name) {
      super(table, name);
    }

    @Override
    public boolean isNullsNotDistinct() {
      return nullsNotDistinct;
    }
  }

  public static class Sequence extends Element<Schema> implements PgSequence {
    public @Nullable SequenceIdentity identity;

    public Sequence(Schema schema, String name) {
      super(schema, name);
    }

    @Override
    public @Nullable SequenceIdentity getSequenceIdentity() {
      return identity;
    }
  }
}
