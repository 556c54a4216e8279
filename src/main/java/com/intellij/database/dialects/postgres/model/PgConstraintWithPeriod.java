/*
 * Adds a boolean DefinedWithPeriod property to identified, named model elements, as a getter and
 * setter pair plus a metadata id for it.
 */
package com.intellij.database.dialects.postgres.model;

import com.intellij.database.model.basic.BasicModIdentifiedElement;
import com.intellij.database.model.basic.BasicModNamedElement;
import com.intellij.database.model.meta.BasicMetaPropertyId;
import com.intellij.database.model.properties.PropertyConverter;

public interface PgConstraintWithPeriod extends BasicModIdentifiedElement, BasicModNamedElement {
  /**
   * The id ties the name DefinedWithPeriod to boolean conversion and a title resource key.
   */
  BasicMetaPropertyId<Boolean> DEFINED_WITH_PERIOD =
    BasicMetaPropertyId.create("DefinedWithPeriod", PropertyConverter.T_BOOLEAN, "property.DefinedWithPeriod.title");

  boolean isDefinedWithPeriod();
  void setDefinedWithPeriod(boolean definedWithPeriod);
}
