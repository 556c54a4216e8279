/*
 * T_BOOLEAN gives true only for "true" in any case, so null is false. Enums export as lower-cased
 * constant names and import by exact match on that form.
 */
package com.intellij.database.model.properties;

import com.intellij.database.model.meta.BasicMetaType;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

public interface PropertyConverter {
  BasicMetaType<Boolean> T_BOOLEAN = Boolean::valueOf;

  static <E extends Enum<E>> @Nullable E importEnum(Class<E> enumClass, @Nullable String text) {
    for (E value : enumClass.getEnumConstants()) {
      if (export(value).equals(text)) return value;
    }
    return null;
  }

  static @Nullable String export(@Nullable Enum<?> value) {
    return value == null ? null : value.name().toLowerCase(Locale.ROOT);
  }
}
