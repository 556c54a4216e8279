package com.intellij.database.model.properties;

import org.jetbrains.annotations.Nullable;

/** A reference to a model element; its target is null while it is not resolved. */
public class BasicReferenceInfo<T> {
  private final T myTarget;

  public BasicReferenceInfo(@Nullable T target) {
    myTarget = target;
  }

  public @Nullable T getTargetOrInlineData() {
    return myTarget;
  }
}
