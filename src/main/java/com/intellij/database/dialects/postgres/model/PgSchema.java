/*
 * Postgres schema type that adds nothing to BasicModNamedElement.
 */
package com.intellij.database.dialects.postgres.model;

import com.intellij.database.model.basic.BasicModNamedElement;

public interface PgSchema extends BasicModNamedElement {
}
