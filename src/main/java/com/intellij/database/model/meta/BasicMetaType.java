package com.intellij.database.model.meta;

import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

/**
 * The type of a model property: imports a value from its text and exports it to text.
 */
public class BasicMetaType<T> {
  private final Function<String, T> myImporter;
  private final Function<? super T, String> myExporter;

  public BasicMetaType(Function<String, T> importer, Function<? super T, String> exporter) {
    myImporter = importer;
    myExporter = exporter;
  }

  public @Nullable T importValue(@Nullable String text) {
    return myImporter.apply(text);
  }

  public @Nullable String exportValue(T value) {
    return myExporter.apply(value);
  }

  public static <E extends Enum<E>> EnumMetaType<E> createEnumType(Class<E> enumClass,
                                                                   Function<String, E> importer,
                                                                   Function<Enum<?>, String> exporter) {
    return new EnumMetaType<>(importer, exporter);
  }

  public static class EnumMetaType<E extends Enum<E>> extends BasicMetaType<E> {
    EnumMetaType(Function<String, E> importer, Function<Enum<?>, String> exporter) {
      super(importer, exporter);
    }
  }
}
