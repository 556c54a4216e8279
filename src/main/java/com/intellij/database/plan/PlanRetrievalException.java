/*
 * Unchecked error thrown when a query plan cannot be obtained, optionally wrapping the failure
 * that caused it.
 */
package com.intellij.database.plan;

public class PlanRetrievalException extends RuntimeException {
  public PlanRetrievalException(String message) {
    super(message);
  }

  public PlanRetrievalException(String message, Throwable cause) {
    super(message, cause);
  }
}
