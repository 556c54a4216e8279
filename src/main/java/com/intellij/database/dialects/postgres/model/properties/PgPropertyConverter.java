package com.intellij.database.dialects.postgres.model.properties;

import com.intellij.database.dialects.postgresgreenplumbase.model.properties.PgGPlumBasePropertyConverter;
import com.intellij.database.model.meta.BasicMetaType;
import com.intellij.database.model.properties.PropertyConverter;

import org.jetbrains.annotations.Nullable;

public interface PgPropertyConverter extends PgGPlumBasePropertyConverter {

  static PgDataTypeSubCategory importPgDataTypeSubCategory(String text) {
    return PropertyConverter.importEnum(PgDataTypeSubCategory.class, text);
  }

  static PgCheckOption importPgCheckOption(String text) {
    return PropertyConverter.importEnum(PgCheckOption.class, text);
  }

  static PgGeneratedKind importPgGeneratedKind(String text) {
    return PropertyConverter.importEnum(PgGeneratedKind.class, text);
  }

  BasicMetaType.EnumMetaType<PgDataTypeSubCategory> T_PG_DATA_TYPE_SUB_CATEGORY =
    BasicMetaType.createEnumType(PgDataTypeSubCategory.class, (String text) -> importPgDataTypeSubCategory(text),
                                 (Enum<?> value) -> PropertyConverter.export(value));

  BasicMetaType.EnumMetaType<PgCheckOption> T_PG_CHECK_OPTION =
    BasicMetaType.createEnumType(PgCheckOption.class, (String text) -> importPgCheckOption(text),
                                 (Enum<?> value) -> PropertyConverter.export(value));

  BasicMetaType.EnumMetaType<PgGeneratedKind> T_PG_GENERATED_KIND =
    BasicMetaType.createEnumType(PgGeneratedKind.class, (String text) -> importPgGeneratedKind(text),
                                 (Enum<?> value) -> PropertyConverter.export(value));

  static @Nullable PgRoutineConcurrencyKind importPgRoutineConcurrencyKind(String kind) {
    return PropertyConverter.importEnum(PgRoutineConcurrencyKind.class, kind);
  }

  BasicMetaType.EnumMetaType<PgRoutineConcurrencyKind> T_PG_ROUTINE_CONCURRENCY_KIND =
    BasicMetaType.createEnumType(PgRoutineConcurrencyKind.class, (String text) -> importPgRoutineConcurrencyKind(text),
                                 (Enum<?> value) -> PropertyConverter.export(value));

  static @Nullable PgSecurityPolicyOperationType importPgSecurityPolicyOperationType(String kind) {
    return PropertyConverter.importEnum(PgSecurityPolicyOperationType.class, kind);
  }

  BasicMetaType.EnumMetaType<PgSecurityPolicyOperationType> T_PG_SECURITY_POLICY_OPERATION_TYPE =
    BasicMetaType.createEnumType(PgSecurityPolicyOperationType.class, (String text) -> importPgSecurityPolicyOperationType(text),
                                 (Enum<?> value) -> PropertyConverter.export(value));
}
