/*
 * Carries a query plan's raw JSON text in one mutable field.
 */
package com.intellij.database.dialects.postgres.plan;

public class PgRawPlanData {
  public String json;
}
