/*
 * PostgreSQL model objects are built in memory by constructor calls, each holding its parent and
 * name through Element. Columns register themselves with their table when constructed. Most
 * getters return constructor arguments, and a few delegate to PgGeneratedModelUtil.
 * PgGeneratedModel itself cannot be instantiated and only groups the classes.
 */
package com.intellij.database.dialects.postgres.model

import com.intellij.database.dialects.postgres.model.properties.PgGeneratedKind
import com.intellij.database.model.SequenceIdentity
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.families.PositioningNamingFamily
import com.intellij.database.model.properties.BasicReferenceInfo

/** The generated model: PostgreSQL objects as a caller builds them. */
class PgGeneratedModel private constructor() {
  abstract class Element<P : BasicElement?>(private val parent: P, private val name: String) : BasicElement {
    override fun getName() = name
    override fun getParent() = parent
    /**
     * This walks up the parents until one is a PgSchema: for a Column, the table's parent schema
     * is returned, while a Schema, whose parent is null, gives null.
     */
    fun getSchema(): PgSchema? = parent as? PgSchema ?: (parent as? Element<*>)?.getSchema()
  }

  class Schema(name: String) : Element<BasicElement?>(null, name), PgSchema

  class LocalTable(schema: Schema, name: String, private val partition: Boolean = false,
                   private val inherits: List<LocalTable> = listOf()) : Element<Schema>(schema, name), PgLocalTable {
    @JvmField val columns = ArrayList<Column>()
    override fun isPartition() = partition
    override fun getInherits() = inherits
    /**
     * No copy is taken: the lambda creates an iterator over the current list each time it is
     * invoked, so columns added later are included.
     */
    override fun getColumns() = PositioningNamingFamily { columns.iterator() }
    fun getPredecessors(): Iterable<BasicElement> = PgGeneratedModelUtil.getPredecessors(this)
  }

  class Column(table: LocalTable, name: String, private val dasType: String, private val default: String? = null,
               private val notNull: Boolean = false, private var generatedKind: PgGeneratedKind? = null,
               private val sequenceRef: BasicReferenceInfo<out PgSequence>? = null) : Element<LocalTable>(table, name), PgLocalTableColumn {
    /**
     * Constructing a column is enough to add it to table.columns, in creation order. Nothing
     * removes it, and a column with a repeated name is added again.
     */
    init { table.columns += this }
    override fun getDasType() = dasType
    override fun getDefault() = default
    override fun isNotNull() = notNull
    override fun getGeneratedKind() = generatedKind
    override fun setGeneratedKind(generatedKind: PgGeneratedKind?) { this.generatedKind = generatedKind }
    override fun getSequenceRefInfo() = sequenceRef
    override fun getSequenceIdentity(): SequenceIdentity? = PgGeneratedModelUtil.getSequenceIdentity(this)
    override fun isComputed() = PgGeneratedModelUtil.isComputed(this)
    override fun setComputed(computed: Boolean) = PgGeneratedModelUtil.setComputed(this, computed)
  }

  /**
   * With excludeMethod set, PgGPlumBaseCreateKey reads excludeOperators by column position, so the
   * list needs at least as many operators as colNames. The empty default suits only keys without
   * excludeMethod.
   */
  class Key(table: LocalTable, name: String, private val colNames: List<String>, private val primary: Boolean = false,
            private var definedWithPeriod: Boolean = false, private val underlyingIndex: Index? = null,
            private val excludeMethod: String? = null, private val excludeOperators: List<String> = listOf()) :
    Element<LocalTable>(table, name), PgKey {
    override fun getColNames() = colNames
    override fun isPrimary() = primary
    override fun getUnderlyingIndex() = underlyingIndex
    override fun getExcludeMethod() = excludeMethod
    override fun getExcludeOperators() = excludeOperators
    override fun isDefinedWithPeriod() = definedWithPeriod
    override fun setDefinedWithPeriod(definedWithPeriod: Boolean) { this.definedWithPeriod = definedWithPeriod }
  }

  class ForeignKey(table: LocalTable, name: String, private val colNames: List<String>, private val refTable: LocalTable,
                   private val refColNames: List<String>, private var definedWithPeriod: Boolean = false) :
    Element<LocalTable>(table, name), PgForeignKey {
    override fun getColNames() = colNames
    override fun getRefTable() = refTable
    override fun getRefColNames() = refColNames
    override fun isDefinedWithPeriod() = definedWithPeriod
    override fun setDefinedWithPeriod(definedWithPeriod: Boolean) { this.definedWithPeriod = definedWithPeriod }
  }

  class Index(table: LocalTable, name: String, private val nullsNotDistinct: Boolean) : Element<LocalTable>(table, name), PgIndex {
    override fun isNullsNotDistinct() = nullsNotDistinct
  }

  /**
   * A null identity makes the sequence's create statement carry no start or increment clause.
   */
  class Sequence(schema: Schema, name: String, private val identity: SequenceIdentity?) : Element<Schema>(schema, name), PgSequence {
    override fun getSequenceIdentity() = identity
  }
}
