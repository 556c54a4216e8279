/*
 * Tests how PostgreSQL EXPLAIN JSON becomes a plan model. build sends text through the builder's
 * own data object, and plan wraps a single node under "Plan" and returns the statement node below
 * the root. shape prints a whole tree as one "TYPE name(children)" string, so each test compares
 * the full structure in a single assertion. The cases cover a real EXPLAIN ANALYZE of a join,
 * output without analyze data, removal of single-child wrapper nodes, ModifyTable and SetOp
 * statement kinds, and the error messages.
 */
package com.intellij.database.dialects.postgres

import com.intellij.database.dialects.postgres.plan.PgPlanModelBuilder
import com.intellij.database.plan.PlanModel.GenericNode
import com.intellij.database.plan.PlanRetrievalException
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PgPlanModelBuilderTest {
  /**
   * The json field must be set on the object from createData before build reads it.
   */
  private fun build(json: String) = PgPlanModelBuilder().run { build(createData().also { it.json = json }) }

  /**
   * Returns the statement-level node, such as SELECT or UPDATE, that sits directly under ROOT.
   */
  private fun plan(json: String) = build("""[{"Plan": $json}]""").root.children[0]

  /**
   * A leaf prints only "type name", for example "TABLE_SCAN Seq Scan", and a missing name prints
   * as null.
   */
  private fun GenericNode.shape(): String = "$type $name" + if (children.isEmpty()) "" else children.joinToString(", ", "(", ")") { it.shape() }

  @Test
  fun explainAnalyzeOfJoin() {
    val model = build(JOIN)
    // ROOT and SELECT nodes are added above the plan's top node. Each Node Type string becomes the
    // node's name and maps to an enum type, so "Index Only Scan" still maps to INDEX_SCAN.
    assertEquals("ROOT null(SELECT null(NESTED_LOOP Nested Loop(INDEX_SCAN Index Scan, INDEX_SCAN Index Only Scan)))", model.root.shape())
    assertEquals(JOIN, model.rawData)
    val join = model.root.children[0].children[0]
    // The JSON value 0.040 reads back as 0.04 because it is parsed as a number, not kept as text.
    assertEquals("0.26 16.31 1 0.038 0.04 1", with(join) { "$startupCost $totalCost $planRows $actualStartupTime $actualTotalTime $actualRows" })
    val room = join.children[0]
    assertEquals("room room_pkey", "${room.relation} ${room.index}")
    // Extra attributes such as Index Cond go into the description as "Key = value;" lines, and
    // cost fields stay out of it.
    assertTrue("Index Cond = (id = 2);\n" in room.description!! && "Cost" !in room.description!!)
  }

  @Test
  fun withoutAnalyze() {
    // The CTE Name serves as the relation, and actualRows reads null even though Actual Rows is
    // present.
    val scan = plan("""{"Node Type": "CTE Scan", "CTE Name": "c", "Actual Rows": 2}""").children[0]
    assertEquals("c null", "${scan.relation} ${scan.actualRows}")
  }

  @Test
  fun singleAppendAndResultAreSkipped() {
    val scan = """{"Node Type": "Seq Scan"}"""
    val append = """{"Node Type": "Append", "Plans": [$scan, $scan]}"""
    // The single-child Result is removed, and so is the Append that is Foo's only child, which
    // leaves the scans directly under Foo. An unknown node type keeps its name and gets the type
    // UNKNOWN.
    assertEquals("SELECT null(UNKNOWN Foo(TABLE_SCAN Seq Scan, TABLE_SCAN Seq Scan))",
                 plan("""{"Node Type": "Result", "Plans": [{"Node Type": "Foo", "Plans": [$append]}]}""").shape())
    // Result now has two children, so it is kept, and Append is kept as well.
    assertEquals("SELECT null(RESULT Result(APPEND Append(TABLE_SCAN Seq Scan, TABLE_SCAN Seq Scan), TABLE_SCAN Seq Scan))",
                 plan("""{"Node Type": "Result", "Plans": [$append, $scan]}""").shape())
  }

  @Test
  fun modifyTableAndSetOp() {
    val modify = """{"Node Type": "ModifyTable", "Plans": [{"Node Type": "SetOp", "Command": """
    // ModifyTable turns into a statement node chosen by its Operation, so Update gives UPDATE with
    // a null name, and SetOp takes its type from Command.
    assertEquals("UPDATE null(INTERSECT SetOp)", plan("""$modify"Intersect"}], "Operation": "Update"}""").shape())
    // Merge gives a generic STATEMENT node that keeps the name ModifyTable.
    assertEquals("STATEMENT ModifyTable(EXCEPT SetOp)", plan("""$modify"Except"}], "Operation": "Merge"}""").shape())
  }

  @Test
  fun errors() {
    // Each malformed input has its own message: text that does not parse, an empty array, more
    // than one element, and an element without a Plan.
    for ((json, message) in listOf("[{" to "Database returned invalid JSON", "[]" to "Database returned empty plan",
                                   "[{}, {}]" to "Database returned multiple plans", "[{}]" to "No root plan")) {
      assertEquals(message, assertThrows<PlanRetrievalException> { build(json) }.message)
    }
  }
}

// EXPLAIN (ANALYZE, FORMAT JSON) of a join on PostgreSQL 15, without its line breaks and indentation
private const val JOIN = """[{"Plan": {"Node Type": "Nested Loop","Parallel Aware": false,"Async Capable": false,"Join Type": "Inner","Startup Cost": 0.26,"Total Cost": 16.31,"Plan Rows": 1,"Plan Width": 3,"Actual Startup Time": 0.038,"Actual Total Time": 0.040,"Actual Rows": 1,"Actual Loops": 1,"Inner Unique": false,"Plans": [{"Node Type": "Index Scan","Parent Relationship": "Outer","Parallel Aware": false,"Async Capable": false,"Scan Direction": "Forward","Index Name": "room_pkey","Relation Name": "room","Alias": "r","Startup Cost": 0.13,"Total Cost": 8.15,"Plan Rows": 1,"Plan Width": 7,"Actual Startup Time": 0.013,"Actual Total Time": 0.013,"Actual Rows": 1,"Actual Loops": 1,"Index Cond": "(id = 2)","Rows Removed by Index Recheck": 0},{"Node Type": "Index Only Scan","Parent Relationship": "Inner","Parallel Aware": false,"Async Capable": false,"Scan Direction": "Forward","Index Name": "booking_pkey","Relation Name": "booking","Alias": "b","Startup Cost": 0.13,"Total Cost": 8.15,"Plan Rows": 1,"Plan Width": 4,"Actual Startup Time": 0.023,"Actual Total Time": 0.024,"Actual Rows": 1,"Actual Loops": 1,"Index Cond": "(id = 2)","Rows Removed by Index Recheck": 0,"Heap Fetches": 1}]},"Planning Time": 0.471,"Triggers": [],"Execution Time": 0.119}]"""
