/*
 * Postgres table column, a BasicTableChild with no members of its own.
 */
package com.intellij.database.dialects.postgres.model;

import com.intellij.database.model.basic.BasicTableChild;

public interface PgTableColumn extends BasicTableChild {
}
