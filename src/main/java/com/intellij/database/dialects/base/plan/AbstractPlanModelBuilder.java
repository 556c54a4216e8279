/*
 * A dialect's plan data is turned into a PlanModel tree. build stores the data and resets state,
 * then the subclass's parseData walks it, calling openNode before a node's children and closeNode
 * with the finished node after them. A stack of child lists pairs each close with the latest open,
 * and the node closed when the stack empties becomes the root. createNode fills a node's fields
 * from the subclass's parse methods and reads actual timings only when myActual is set.
 */
package com.intellij.database.dialects.base.plan;

import com.intellij.database.plan.PlanModel;
import com.intellij.database.plan.PlanModel.GenericNode;
import com.intellij.database.plan.PlanRetrievalException;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumSet;
import java.util.List;

import org.codehaus.jettison.json.JSONObject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds a {@link PlanModel} bottom-up: {@link #openNode} collects children for the node that {@link #closeNode} gets.
 */
public abstract class AbstractPlanModelBuilder<D, N> {
  protected D myData;
  protected boolean myActual;
  private final Deque<List<GenericNode>> myChildren = new ArrayDeque<>();
  private GenericNode myRoot;

  protected AbstractPlanModelBuilder(@NotNull EnumSet<PlanModel.Feature> features) {
  }

  public abstract @NotNull D createData();

  public @NotNull PlanModel build(@NotNull D data) {
    myData = data;
    myActual = false;
    myChildren.clear();
    parseData();
    return new PlanModel(myRoot, hasRawData() ? getRawData() : null);
  }

  protected abstract void parseData();
  protected abstract String getRawData();
  protected abstract boolean hasRawData();
  protected abstract void parseStatement(N statement);
  protected abstract void parsePlan(N plan);
  protected abstract void parseSubPlans(N plan);
  protected abstract String parseRawDescription(N object);
  protected abstract String parseAccessRelation(N object);
  protected abstract String parseAccessIndex(N object);
  protected abstract Double parseStartupCost(N object);
  protected abstract Double parseTotalCost(N object);
  protected abstract Double parseActualStartupTime(N object);
  protected abstract Double parseActualTotalTime(N object);
  protected abstract BigDecimal parsePlanNumRows(N object);
  protected abstract BigDecimal parseActualNumRows(N object);
  protected abstract boolean parseSubqueryCorrelated(N object);
  protected abstract boolean parseSubqueryScalar(N object);

  protected void openNode(@Nullable N object) {
    myChildren.push(new ArrayList<>());
  }

  /**
   * Example: openNode, openNode, closeNode(b) gives b no children and adds it to the outer list;
   * closeNode(a) then pops [b], finds the stack empty and makes a the root. Calls must pair, or
   * pop throws NoSuchElementException on an empty stack.
   */
  protected void closeNode(@NotNull GenericNode node) {
    node.children = myChildren.pop();
    if (myChildren.isEmpty()) myRoot = node;
    else myChildren.peek().add(node);
  }

  protected @NotNull GenericNode createNode(@NotNull N object, @NotNull PlanModel.NodeType type, @Nullable String name) {
    GenericNode node = new GenericNode(type, name);
    node.relation = parseAccessRelation(object);
    node.index = parseAccessIndex(object);
    node.startupCost = parseStartupCost(object);
    node.totalCost = parseTotalCost(object);
    node.planRows = parsePlanNumRows(object);
    node.description = parseRawDescription(object);
    node.correlated = parseSubqueryCorrelated(object);
    node.scalar = parseSubqueryScalar(object);
    // build resets myActual to false, so a subclass must set it during parsing for actual timings
    // to be read; otherwise they stay null.
    if (myActual) {
      node.actualStartupTime = parseActualStartupTime(object);
      node.actualTotalTime = parseActualTotalTime(object);
      node.actualRows = parseActualNumRows(object);
    }
    return node;
  }

  protected void unsupportedFormat() {
    unsupportedFormat("Database returned plan in unknown format");
  }

  protected void unsupportedFormat(@NotNull String message) {
    // This always throws despite its void return, so code after a call does not run; main prints
    // the message.
    throw new PlanRetrievalException(message);
  }

  protected static @Nullable Double optDouble(@NotNull JSONObject object, @NotNull String key, @Nullable Double defaultValue) {
    return object.opt(key) instanceof Number number ? Double.valueOf(number.doubleValue()) : defaultValue;
  }

  protected static @Nullable BigDecimal optBig(@NotNull JSONObject object, @NotNull String key, @Nullable BigDecimal defaultValue) {
    // Converting through toString keeps the decimal text: a JSON 0.1 gives BigDecimal 0.1, not the
    // binary expansion that new BigDecimal(0.1) would give. A missing or non-numeric value gives
    // defaultValue, as in optDouble.
    return object.opt(key) instanceof Number number ? new BigDecimal(number.toString()) : defaultValue;
  }
}
