/*
 * A sequence's start and increment, each nullable; UNKNOWN leaves both null.
 */
package com.intellij.database.model;

import org.jetbrains.annotations.Nullable;

public record SequenceIdentity(@Nullable Long start, @Nullable Long increment) {
  public static final SequenceIdentity UNKNOWN = new SequenceIdentity(null, null);
}
