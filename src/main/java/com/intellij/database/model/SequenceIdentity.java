package com.intellij.database.model;

import org.jetbrains.annotations.Nullable;

/**
 * A sequence's start and increment; null where not known.
 */
public record SequenceIdentity(@Nullable Long start, @Nullable Long increment) {
  public static final SequenceIdentity UNKNOWN = new SequenceIdentity(null, null);
}
