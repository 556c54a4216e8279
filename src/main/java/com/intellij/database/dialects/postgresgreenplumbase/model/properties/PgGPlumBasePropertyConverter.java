/*
 * PropertyConverter subtype for this dialect group that adds no members.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model.properties;

import com.intellij.database.model.properties.PropertyConverter;

public interface PgGPlumBasePropertyConverter extends PropertyConverter {
}
