/*
 * Property values are converted to and from text: by default exportValue maps null to null and
 * anything else to toString. EnumMetaType delegates both directions to the given functions.
 */
package com.intellij.database.model.meta;

import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

public interface BasicMetaType<T> {
  @Nullable T importValue(@Nullable String text);

  default @Nullable String exportValue(@Nullable T value) {
    return value == null ? null : value.toString();
  }

  static <E extends Enum<E>> EnumMetaType<E> createEnumType(Class<E> enumClass,
                                                            Function<String, E> importer,
                                                            Function<Enum<?>, String> exporter) {
    return new EnumMetaType<>(importer, exporter);
  }

  record EnumMetaType<E extends Enum<E>>(Function<String, E> importer, Function<Enum<?>, String> exporter)
    implements BasicMetaType<E> {
    @Override
    public E importValue(String text) {
      return importer.apply(text);
    }

    @Override
    public String exportValue(E value) {
      // Unlike the default, null is passed on to exporter, so PropertyConverter::export would give
      // null.
      return exporter.apply(value);
    }
  }
}
