/*
 * Declares the Postgres-specific enum property types on top of the shared Greenplum-base
 * converter. Each enum gets a static import function that delegates to
 * PropertyConverter.importEnum for its own class. Each also gets a matching EnumMetaType constant,
 * built with BasicMetaType.createEnumType, that pairs that import function with the common
 * PropertyConverter::export.
 */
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

  /**
   * The import method reference passed here must be for the same enum class as the first argument.
   * The other meta types below follow the same import-and-export pairing, so a new enum needs both
   * a static import method and a constant built this way.
   */
  BasicMetaType.EnumMetaType<PgDataTypeSubCategory> T_PG_DATA_TYPE_SUB_CATEGORY =
    BasicMetaType.createEnumType(PgDataTypeSubCategory.class, PgPropertyConverter::importPgDataTypeSubCategory,
                                 PropertyConverter::export);

  BasicMetaType.EnumMetaType<PgCheckOption> T_PG_CHECK_OPTION =
    BasicMetaType.createEnumType(PgCheckOption.class, PgPropertyConverter::importPgCheckOption,
                                 PropertyConverter::export);

  BasicMetaType.EnumMetaType<PgGeneratedKind> T_PG_GENERATED_KIND =
    BasicMetaType.createEnumType(PgGeneratedKind.class, PgPropertyConverter::importPgGeneratedKind,
                                 PropertyConverter::export);

  static @Nullable PgRoutineConcurrencyKind importPgRoutineConcurrencyKind(String kind) {
    return PropertyConverter.importEnum(PgRoutineConcurrencyKind.class, kind);
  }

  BasicMetaType.EnumMetaType<PgRoutineConcurrencyKind> T_PG_ROUTINE_CONCURRENCY_KIND =
    BasicMetaType.createEnumType(PgRoutineConcurrencyKind.class, PgPropertyConverter::importPgRoutineConcurrencyKind,
                                 PropertyConverter::export);

  static @Nullable PgSecurityPolicyOperationType importPgSecurityPolicyOperationType(String kind) {
    return PropertyConverter.importEnum(PgSecurityPolicyOperationType.class, kind);
  }

  BasicMetaType.EnumMetaType<PgSecurityPolicyOperationType> T_PG_SECURITY_POLICY_OPERATION_TYPE =
    BasicMetaType.createEnumType(PgSecurityPolicyOperationType.class, PgPropertyConverter::importPgSecurityPolicyOperationType,
                                 PropertyConverter::export);
}
