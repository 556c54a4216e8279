/*
 * PostgreSQL EXPLAIN node type names are mapped to NodeType; the class only holds this constant
 * and cannot be instantiated.
 */
package com.intellij.database.dialects.postgresbase.plan;

import com.intellij.database.plan.PlanModel.NodeType;

import java.util.Map;

import static com.intellij.database.plan.PlanModel.NodeType.*;
import static java.util.Map.entry;

public final class PgBasePlanModelBuilder {
  /**
   * Lookup is exact and case-sensitive, and several names share a type (Seq Scan and Bitmap Heap
   * Scan are both TABLE_SCAN). An unlisted name gets null from get, and the map is immutable.
   */
  public static final Map<String, NodeType> TYPE_MAPPING = Map.ofEntries(
    entry("Seq Scan", TABLE_SCAN), entry("Bitmap Heap Scan", TABLE_SCAN),
    entry("Index Scan", INDEX_SCAN), entry("Index Only Scan", INDEX_SCAN), entry("Bitmap Index Scan", INDEX_SCAN),
    entry("Subquery Scan", OTHER_SCAN), entry("Function Scan", OTHER_SCAN),
    entry("CTE Scan", OTHER_SCAN),
    entry("Nested Loop", NESTED_LOOP), entry("Hash Join", HASH_JOIN), entry("Merge Join", MERGE_JOIN), entry("Hash", HASH),
    entry("Sort", SORT),
    entry("Aggregate", AGGREGATE), entry("Group", AGGREGATE), entry("WindowAgg", AGGREGATE),
    entry("Limit", LIMIT), entry("Append", APPEND),
    entry("Materialize", MATERIALIZE), entry("Result", RESULT), entry("SetOp", SET_OP));

  private PgBasePlanModelBuilder() {
  }
}
