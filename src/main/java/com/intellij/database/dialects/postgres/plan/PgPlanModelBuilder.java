/*
 * Turns the JSON text of a Postgres EXPLAIN in JSON format into a PlanModel tree. parseRoot reads
 * the text as an array that must hold exactly one statement and wraps parseStatement in a ROOT
 * node. parseStatement picks the statement kind and passes the "Plan" object on, and parsePlan and
 * parseSubPlans then recurse through each "Plans" array. Every node is built the same way:
 * openNode(null), parse the children, then closeNode with the node built from the current JSON
 * object. Keys without a dedicated parse method end up as "key = value" text in the node
 * description.
 */
package com.intellij.database.dialects.postgres.plan;

import com.google.common.collect.ImmutableSet;
import com.intellij.database.dialects.base.plan.AbstractPlanModelBuilder;
import com.intellij.database.dialects.postgresbase.plan.PgBasePlanModelBuilder;
import com.intellij.database.plan.PlanModel;
import com.intellij.database.plan.PlanRetrievalException;

import java.math.BigDecimal;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AbstractPlanModelBuilder implementation for the Postgres provider.
 */
public class PgPlanModelBuilder extends AbstractPlanModelBuilder<PgRawPlanData, JSONObject> {

  /**
   * Maps the "Operation" value of a ModifyTable node to a statement type; parseStatement falls
   * back to STATEMENT for any other operation.
   */
  private static final Map<String, PlanModel.NodeType> MODIFICATION_MAPPING = new HashMap<>();
  static {
    MODIFICATION_MAPPING.put("Insert", PlanModel.NodeType.INSERT);
    MODIFICATION_MAPPING.put("Update", PlanModel.NodeType.UPDATE);
    MODIFICATION_MAPPING.put("Delete", PlanModel.NodeType.DELETE);
  }

  /**
   * Keys listed here are left out of parseRawDescription because their values reach the model
   * through the typed parse methods or through the tree structure.
   */
  private static final Set<String> HANDLED_KEYS = ImmutableSet.of(
    "Plans",
    "Startup Cost",
    "Total Cost",
    "Plan Rows",
    "Relation Name",
    "CTE Name",
    // "Node Type" is handled separately
    "Index Name", "Node Type", "Actual Startup Time", "Actual Total Time", "Actual Rows", "Plan");

  public PgPlanModelBuilder() {
    super(EnumSet.noneOf(PlanModel.Feature.class));
  }

  @Override
  @NotNull
  public PgRawPlanData createData() {
    return new PgRawPlanData();
  }

  @Override
  protected void parseData() {
    parseRoot(myData.json);
  }

  @NotNull
  @Override
  protected String getRawData() {
    return myData.json;
  }

  @Override
  protected boolean hasRawData() {
    return true;
  }

  /**
   * The tree is ROOT, then one statement node, then the plan nodes. An array of length 0, or of
   * length 2 or more, is rejected before any node is opened.
   */
  private void parseRoot(@NotNull final String json) throws PlanRetrievalException {
    JSONArray data;
    try {
      data = new JSONArray(json);
    }
    catch (JSONException e) {
      throw new PlanRetrievalException("Database returned invalid JSON", e);
    }

    if (data.length() == 0) throw new PlanRetrievalException("Database returned empty plan");
    if (data.length() > 1) throw new PlanRetrievalException("Database returned multiple plans");

    try {
      openNode(null);
      parseStatement(data.getJSONObject(0));
      closeNode(new PlanModel.GenericNode(PlanModel.NodeType.ROOT, null));
    }
    catch (JSONException e) {
      throw new PlanRetrievalException("Database returned plan in unknown format", e);
    }
  }

  @NotNull
  @Override
  protected String parseRawDescription(@NotNull JSONObject object) {
    StringBuilder desc = new StringBuilder();
    // Example: an object with "Node Type" = "Seq Scan" and "Filter" = "(id > 5)" yields "Filter =
    // (id > 5);\n", because Node Type is in HANDLED_KEYS. Lines follow the order of the object's
    // key iterator.
    for (Iterator<?> it = object.keys(); it.hasNext(); ) {
      String key = (String)it.next();
      if (!HANDLED_KEYS.contains(key)) {
        String str = object.optString(key, null);
        if (str != null) {
          desc.append(key).append(" = ").append(str).append(";\n");
        }
      }
    }
    return desc.toString();
  }

  @Nullable
  @Override
  protected String parseAccessRelation(@NotNull JSONObject object) {
    String rel = object.optString("Relation Name", null);
    // Relation scans report their target under "Relation Name" and CTE scans under "CTE Name"; the
    // relation name wins when both are present.
    return rel != null ? rel : object.optString("CTE Name", null);
  }

  @Nullable
  @Override
  protected BigDecimal parsePlanNumRows(@NotNull JSONObject object) {
    return optBig(object, "Plan Rows", null);
  }

  @Nullable
  @Override
  protected BigDecimal parseActualNumRows(@NotNull JSONObject object) {
    return optBig(object, "Actual Rows", null);
  }

  @Nullable
  @Override
  protected String parseAccessIndex(@NotNull JSONObject object) {
    return object.optString("Index Name", null);
  }

  /**
   * Determines the number of sub-plans the node has.
   *
   * @return Number of sub-plans
   */
  private static int getNumSubPlans(@Nullable JSONObject object) {
    JSONArray plans = getSubPlans(object);
    return plans == null ? 0 : plans.length();
  }

  @Nullable
  private static JSONArray getSubPlans(@Nullable JSONObject object) {
    return object == null ? null : object.optJSONArray("Plans");
  }

  @Nullable
  private static String getNodeType(@Nullable JSONObject object) {
    return object == null ? null : object.optString("Node Type");
  }

  /**
   * Parses sub-plans.
   */
  @Override
  protected void parseSubPlans(@NotNull JSONObject object) {
    JSONArray plans = getSubPlans(object);
    if (plans != null) {
      // Example: Plans = [{"Node Type": "Append", "Plans": [A, B]}] makes A and B direct children
      // of the current node. Nested single-Append wrappers collapse the same way.
      if (plans.length() == 1) {
        // A single "Append" child node is skipped and its own sub-plans are parsed instead,
        // recursively.
        JSONObject subPlan = plans.optJSONObject(0);
        if ("Append".equals(getNodeType(subPlan))) {
          parseSubPlans(subPlan);
          return;
        }
      }
      for (int i = 0; i < plans.length(); i++) {
        JSONObject subPlan = plans.optJSONObject(i);
        if (subPlan == null) {
          unsupportedFormat();
        }
        parsePlan(subPlan);
      }
    }
  }

  @Override
  protected void parseStatement(@NotNull JSONObject root) {
    openNode(null);

    JSONObject object = root.optJSONObject("Plan");
    if (object == null) unsupportedFormat("No root plan");

    // Either runtime key marks the plan as holding actual measurements rather than only estimates.
    myActual = root.optString("Execution Time", null) != null ||
               root.optString("Total Runtime", null) != null;

    String nodeType = object.optString("Node Type");
    PlanModel.NodeType type = PlanModel.NodeType.SELECT;

    // A ModifyTable top node gets no node of its own: its sub-plans are parsed straight under the
    // statement node, whose type comes from "Operation". For example, "Update" gives UPDATE, while
    // an unmapped operation gives STATEMENT and keeps "ModifyTable" as the node name.
    if (nodeType.equals("ModifyTable")) {
      type = MODIFICATION_MAPPING.get(object.optString("Operation"));
      if (type == null) {
        type = PlanModel.NodeType.STATEMENT;
      }
      parseSubPlans(object);
    }
    else {
      parsePlan(object);
    }

    // Only a STATEMENT node gets the raw node type as its name; SELECT, INSERT, UPDATE and DELETE
    // pass null.
    closeNode(createNode(root, type, type == PlanModel.NodeType.STATEMENT ? nodeType : null));
  }

  @Nullable
  @Override
  protected Double parseTotalCost(@NotNull JSONObject object) {
    return optDouble(object, "Total Cost", null);
  }

  @Nullable
  @Override
  protected Double parseActualTotalTime(@NotNull JSONObject object) {
    return optDouble(object, "Actual Total Time", null);
  }

  @Nullable
  @Override
  protected Double parseStartupCost(@NotNull JSONObject object) {
    return optDouble(object, "Startup Cost", null);
  }

  @Nullable
  @Override
  protected Double parseActualStartupTime(@NotNull JSONObject object) {
    return optDouble(object, "Actual Startup Time", null);
  }

  @Override
  protected boolean parseSubqueryCorrelated(@NotNull JSONObject object) {
    return false;
  }

  @Override
  protected boolean parseSubqueryScalar(@NotNull JSONObject object) {
    return false;
  }

  /**
   * Creates a new row in the plan tree based on the given {@link JSONObject} information.
   */
  @Override
  protected void parsePlan(@NotNull JSONObject plan) {
    // Example: a Result node whose "Plans" holds one Seq Scan adds no node, and the Seq Scan is
    // attached to the current parent instead. A Result with zero or several children is kept.
    if (getNumSubPlans(plan) == 1 && "Result".equals(getNodeType(plan))) {
      // A "Result" node with a single child is skipped; its child is parsed directly.
      parseSubPlans(plan);
      return;
    }

    openNode(null);
    parseSubPlans(plan);

    String nodeType = plan.optString("Node Type");
    PlanModel.NodeType type = PgBasePlanModelBuilder.TYPE_MAPPING.get(nodeType);
    if (type == null) type = PlanModel.NodeType.UNKNOWN;
    // Only the exact commands "Intersect" and "Except" refine the type, so "Intersect All" or
    // "Except All" stays SET_OP.
    if (type == PlanModel.NodeType.SET_OP) {
      String command = plan.optString("Command");
      if ("Intersect".equals(command)) {
        type = PlanModel.NodeType.INTERSECT;
      }
      else if ("Except".equals(command)) {
        type = PlanModel.NodeType.EXCEPT;
      }
    }

    closeNode(createNode(plan, type, nodeType));
  }
}
