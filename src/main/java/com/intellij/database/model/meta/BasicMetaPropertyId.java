/*
 * Identifies a model property by name, a BasicMetaType converting its values to and from text, and
 * a title key.
 */
package com.intellij.database.model.meta;

import org.jetbrains.annotations.NotNull;

public record BasicMetaPropertyId<T>(@NotNull String name, @NotNull BasicMetaType<T> type, @NotNull String titleKey) {
  public static <T> @NotNull BasicMetaPropertyId<T> create(@NotNull String name, @NotNull BasicMetaType<T> type, @NotNull String titleKey) {
    return new BasicMetaPropertyId<>(name, type, titleKey);
  }
}
