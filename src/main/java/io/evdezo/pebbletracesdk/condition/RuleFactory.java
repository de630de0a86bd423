/*
 * Builds a Rule tree from JSON by recursion. An object with "condition" becomes a CompositeRule
 * over its "rules" array, any other object becomes a ComparisonCondition built from "field",
 * "type", "operator" and "value", and a null object becomes an AlwaysTrueCondition. sourceType is
 * passed to every rule as its tag.
 */
package io.evdezo.pebbletracesdk.condition;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;

import java.util.ArrayList;
import java.util.HashMap;

public class RuleFactory {

    public static Rule create(EvdezoJsonObject rootJson, HashMap<String, Object> hashMapLookup, String sourceType) {
        // Every rule built through create gets weight 100.0; children are built through create as
        // well, so nested rules get 100.0 whatever weight their parent was given.
        return createRule(rootJson, hashMapLookup, sourceType, 100.0);
    }

    public static Rule createRule(EvdezoJsonObject rootJson, HashMap<String, Object> hashMapLookup, String sourceType, double weight) {
        Rule rule = null;

        if (rootJson != null) {
            if (rootJson.has("condition")) {
                ArrayList<Rule> children = new ArrayList<Rule>();
                EvdezoJsonArray rules = rootJson.optArray("rules");
                int size = rules.length();
                for (int i = 0; i < size; i++) {
                    EvdezoJsonObject ruleJson = rules.optObject(i);
                    Rule childRule = create(ruleJson, hashMapLookup, sourceType);
                    // A single child that cannot be built makes the whole composite null, and that
                    // null passes up to every parent.
                    if (childRule == null) return null;
                    children.add(childRule);
                }
                rule = new CompositeRule(LogicalOperator.fromName(rootJson.optString("condition")), children, sourceType);
            } else {
                EvdezoJsonArray valuesJson = rootJson.optArray("value");
                String value = rootJson.optString("value");
                ValueType type = ValueType.fromTypeName(rootJson.optString("type"));
                String path = rootJson.optString("field");
                // With a lookup map, a condition whose field is not a key is dropped; for example,
                // a field "os_version" with no such key returns null, and so does its parent. A
                // null map skips this check.
                if (hashMapLookup != null && !hashMapLookup.containsKey(path)) return null;
                // An array "value" is parsed element by element with parseList, and anything else
                // is read as text with parseValue; Operator.valueOf throws
                // IllegalArgumentException for an unknown name.
                rule = valuesJson == null ?
                        new ComparisonCondition(path, type, Operator.valueOf(rootJson.optString("operator")), type.parseValue(value), null, sourceType) :
                        new ComparisonCondition(path, type, Operator.valueOf(rootJson.optString("operator")), type.parseList(valuesJson), null, sourceType);
            }
        } else {
            rule = new AlwaysTrueCondition(null, sourceType);
        }
        rule.setWeight(weight);
        return rule;
    }
}
