/*
 * An execution plan is held as a tree of GenericNode objects under one root, with the raw plan
 * text when kept. Nodes are mutable: a builder sets costs, timings and row counts after
 * construction and replaces children, which starts as an empty immutable list.
 */
package com.intellij.database.plan;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlanModel {
  public final @NotNull GenericNode root;
  public final @Nullable String rawData;

  public PlanModel(@NotNull GenericNode root, @Nullable String rawData) {
    this.root = root;
    this.rawData = rawData;
  }

  public enum NodeType {
    ROOT, STATEMENT, SELECT, INSERT, UPDATE, DELETE, SET_OP, INTERSECT, EXCEPT, UNKNOWN,
    TABLE_SCAN, INDEX_SCAN, OTHER_SCAN, NESTED_LOOP, HASH_JOIN, MERGE_JOIN, HASH, SORT, AGGREGATE, LIMIT, APPEND,
    MATERIALIZE, RESULT
  }

  /**
   * No constants are declared, so any EnumSet of features is empty.
   */
  public enum Feature {
  }

  public static class GenericNode {
    public final @NotNull NodeType type;
    public final @Nullable String name;
    public @Nullable String relation, index, description;
    public @Nullable Double startupCost, totalCost, actualStartupTime, actualTotalTime;
    public @Nullable BigDecimal planRows, actualRows;
    public boolean correlated, scalar;
    public @NotNull List<GenericNode> children = List.of();

    public GenericNode(@NotNull NodeType type, @Nullable String name) {
      this.type = type;
      this.name = name;
    }
  }
}
