/*
 * Tests Postgres model elements built in memory. Every column hangs off the shared public schema
 * and booking table. The tests cover property converters, how a column's generated kind drives its
 * computed and identity flags, how a column finds its sequence identity, and the order of a
 * table's predecessors.
 */
package com.intellij.database.dialects.postgres

import com.intellij.database.dialects.postgres.model.PgConstraintWithPeriod.DEFINED_WITH_PERIOD
import com.intellij.database.dialects.postgres.model.PgGeneratedModel.*
import com.intellij.database.dialects.postgres.model.PgLocalTableColumn.GENERATED_KIND
import com.intellij.database.dialects.postgres.model.properties.PgGeneratedKind.*
import com.intellij.database.model.SequenceIdentity
import com.intellij.database.model.properties.BasicReferenceInfo
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class PgModelTest {
  private val public = Schema("public")
  private val booking = LocalTable(public, "booking")

  @Test
  fun propertyConverters() {
    assertEquals("GeneratedKind DefinedWithPeriod", "${GENERATED_KIND.name} ${DEFINED_WITH_PERIOD.name}")
    // importValue reads the lowercase snake-case form, and exportValue writes the same form back.
    assertEquals(IDENTITY_ALWAYS, GENERATED_KIND.type.importValue("identity_always"))
    assertEquals("identity_always", GENERATED_KIND.type.exportValue(IDENTITY_ALWAYS))
    // A text that matches no kind imports as null instead of throwing.
    assertNull(GENERATED_KIND.type.importValue("always"))
    assertEquals(true, DEFINED_WITH_PERIOD.type.importValue("true"))
  }

  @Test
  fun computedMembers() {
    val column = Column(booking, "c", "int")
    for (kind in listOf(STORED, VIRTUAL, IDENTITY_ALWAYS, IDENTITY_BY_DEFAULT, null)) {
      column.setGeneratedKind(kind)
      // The computed flag is true for STORED, VIRTUAL and IDENTITY_ALWAYS and false for
      // IDENTITY_BY_DEFAULT and null, while the identity flag must agree with the kind's own
      // isIdentity().
      assertEquals("${kind != IDENTITY_BY_DEFAULT && kind != null} ${kind?.isIdentity() == true}", "${column.isComputed} ${column.isIdentityColumn}")
    }
    // STORED and VIRTUAL also read as computed, yet setting computed to true picks
    // IDENTITY_ALWAYS, and clearing it sets the kind to null.
    column.setComputed(true)
    assertEquals(IDENTITY_ALWAYS, column.getGeneratedKind())
    column.setComputed(false)
    assertNull(column.getGeneratedKind())
  }

  @Test
  fun sequenceIdentity() {
    val identity = SequenceIdentity(100, 10)
    val sequence = BasicReferenceInfo(Sequence(public, "s", identity))
    val unresolved = BasicReferenceInfo(null)
    // An IDENTITY_ALWAYS column takes the sequence's identity, or UNKNOWN when the reference is
    // unresolved. An IDENTITY_BY_DEFAULT column with no reference gives null. With no kind set, a
    // resolved reference still yields the identity, but an unresolved one gives null rather than
    // UNKNOWN.
    assertEquals(identity, Column(booking, "c", "int", generatedKind = IDENTITY_ALWAYS, sequenceRef = sequence).sequenceIdentity)
    assertEquals(SequenceIdentity.UNKNOWN, Column(booking, "c", "int", generatedKind = IDENTITY_ALWAYS, sequenceRef = unresolved).sequenceIdentity)
    assertNull(Column(booking, "c", "int", generatedKind = IDENTITY_BY_DEFAULT).sequenceIdentity)
    assertEquals(identity, Column(booking, "c", "int", sequenceRef = sequence).sequenceIdentity)
    assertNull(Column(booking, "c", "int", sequenceRef = unresolved).sequenceIdentity)
  }

  @Test
  fun predecessors() {
    val base = LocalTable(public, "base")
    val part = LocalTable(public, "part", true, listOf(LocalTable(public, "mid", inherits = listOf(base)), base))
    // The schema comes first, then mid, then base; base appears once even though part reaches it
    // both directly and through mid.
    assertEquals(listOf("public", "mid", "base"), part.getPredecessors().map { it.name })
  }
}
