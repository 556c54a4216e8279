/*
 * Postgres sequence type that adds nothing to PgGPlumBaseSequence.
 */
package com.intellij.database.dialects.postgres.model;

import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseSequence;

public interface PgSequence extends PgGPlumBaseSequence {
}
