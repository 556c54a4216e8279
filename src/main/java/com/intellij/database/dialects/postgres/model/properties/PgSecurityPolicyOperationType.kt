/*
 * Operation a security policy names: ALL or one of four commands.
 */
package com.intellij.database.dialects.postgres.model.properties

enum class PgSecurityPolicyOperationType { ALL, SELECT, INSERT, UPDATE, DELETE }
