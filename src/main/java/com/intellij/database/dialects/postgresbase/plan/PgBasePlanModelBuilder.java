package com.intellij.database.dialects.postgresbase.plan;

import com.intellij.database.plan.PlanModel.NodeType;

import java.util.Map;

import static java.util.Map.entry;

public final class PgBasePlanModelBuilder {
  /**
   * PostgreSQL's plan node names ("Node Type") mapped to plan node types.
   */
  public static final Map<String, NodeType> TYPE_MAPPING = Map.ofEntries(
    entry("Seq Scan", NodeType.TABLE_SCAN),
    entry("Index Scan", NodeType.INDEX_SCAN),
    entry("Index Only Scan", NodeType.INDEX_SCAN),
    entry("Bitmap Index Scan", NodeType.INDEX_SCAN),
    entry("Bitmap Heap Scan", NodeType.TABLE_SCAN),
    entry("Subquery Scan", NodeType.OTHER_SCAN),
    entry("Function Scan", NodeType.OTHER_SCAN),
    entry("Values Scan", NodeType.OTHER_SCAN),
    entry("CTE Scan", NodeType.OTHER_SCAN),
    entry("Nested Loop", NodeType.NESTED_LOOP),
    entry("Hash Join", NodeType.HASH_JOIN),
    entry("Merge Join", NodeType.MERGE_JOIN),
    entry("Hash", NodeType.HASH),
    entry("Sort", NodeType.SORT),
    entry("Incremental Sort", NodeType.SORT),
    entry("Aggregate", NodeType.AGGREGATE),
    entry("Group", NodeType.AGGREGATE),
    entry("WindowAgg", NodeType.AGGREGATE),
    entry("Limit", NodeType.LIMIT),
    entry("Append", NodeType.APPEND),
    entry("Merge Append", NodeType.APPEND),
    entry("Materialize", NodeType.MATERIALIZE),
    entry("Memoize", NodeType.MATERIALIZE),
    entry("Result", NodeType.RESULT),
    entry("SetOp", NodeType.SET_OP));

  private PgBasePlanModelBuilder() {
  }
}
