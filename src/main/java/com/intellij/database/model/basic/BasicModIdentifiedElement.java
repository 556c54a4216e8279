/*
 * BasicElement subtype that declares no members of its own.
 */
package com.intellij.database.model.basic;

public interface BasicModIdentifiedElement extends BasicElement {
}
