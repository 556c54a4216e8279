// The start: `plan FILE` prints the plan tree of EXPLAIN (FORMAT JSON) output, `ddl` the statements of a small model.
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.postgres.generator.PgScriptingHelper
import com.intellij.database.dialects.postgres.model.PgGeneratedModel.*
import com.intellij.database.dialects.postgres.model.properties.PgGeneratedKind
import com.intellij.database.dialects.postgres.plan.PgPlanModelBuilder
import com.intellij.database.model.SequenceIdentity
import com.intellij.database.model.properties.BasicReferenceInfo
import com.intellij.database.plan.PlanModel.GenericNode
import com.intellij.database.plan.PlanRetrievalException
import java.io.File
import kotlin.system.exitProcess

/**
 * Any first argument other than ddl takes the plan path and reads the JSON from the second
 * argument. With fewer than two arguments, args[1] throws an exception that the catch below does
 * not handle.
 */
fun main(args: Array<String>) {
  if (args.firstOrNull() == "ddl") return ddl()
  try {
    val builder = PgPlanModelBuilder()
    printNode(builder.build(builder.createData().apply { json = File(args[1]).readText() }).root, "")
  }
  catch (e: PlanRetrievalException) {
    // Only plan-format failures are caught: the message goes to standard error and the exit status
    // is 1. File and other errors propagate.
    System.err.println(e.message)
    exitProcess(1)
  }
}

fun printNode(node: GenericNode, indent: String): Unit = with(node) {
  val actual = actualTotalTime?.let { " actual time=$actualStartupTime..$it rows=$actualRows" }.orEmpty()
  // The actual part sits inside the cost parentheses, so it shows only when totalCost is set.
  // Example: a node with type TABLE_SCAN, name Seq Scan, relation booking, costs 0.0 and 12.5 and
  // 100 planned rows prints TABLE_SCAN Seq Scan on booking (cost=0.0..12.5 rows=100).
  val cost = totalCost?.let { " (cost=$startupCost..$it rows=$planRows$actual)" }.orEmpty()
  println(indent + listOfNotNull(type, name, relation?.let { "on $it" }, index?.let { "using $it" }).joinToString(" ") + cost)
  // Children print depth-first, with two more spaces per level.
  children.forEach { printNode(it, "$indent  ") }
}

fun ddl() {
  val public = Schema("public")
  val booking = LocalTable(public, "booking")
  // The first statement printed is create sequence public.booking_id_seq start with 100 increment
  // by 10; because neither value equals 1.
  val sequence = Sequence(public, "booking_id_seq", SequenceIdentity(100, 10))
  Column(booking, "id", "bigint", generatedKind = PgGeneratedKind.IDENTITY_ALWAYS, sequenceRef = BasicReferenceInfo(sequence))
  Column(booking, "total", "numeric", "price * qty", generatedKind = PgGeneratedKind.STORED)
  Column(booking, "note", "text", "'x'", true)
  val partition = LocalTable(public, "booking_2026", true, listOf(booking))
  Column(partition, "note", "text", "'x'", true)
  val context = ScriptingContext(PgScriptingHelper)
  // Each Column constructor has already added itself to its table, so booking.columns holds id,
  // total and note in that order.
  val elements = listOf(sequence) + booking.columns + partition.columns + listOf(
    Key(booking, "booking_pk", listOf("id"), true),
    Key(booking, "booking_code_key", listOf("code"), underlyingIndex = Index(booking, "booking_code_key", true)),
    Key(booking, "booking_room_key", listOf("room", "during"), true, true),
    ForeignKey(LocalTable(public, "item"), "item_fk", listOf("room", "during"), booking, listOf("room", "during"), true))
  for (element in elements) println(context.helper.createProducer(context, element)!!.produce())
}
