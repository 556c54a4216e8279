package com.intellij.database.dialects.postgres.plan;

/**
 * The output of PostgreSQL's {@code EXPLAIN (FORMAT JSON)}.
 */
public class PgRawPlanData {
  public String json;
}
