/*
 * Abstract base for conditions: it holds the child rules, a tag and a weight, and requires
 * subclasses to decide matches over a lookup map.
 */
package io.evdezo.pebbletracesdk.condition;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class Rule {

    /**
     * Defaults to 100.0; RuleFactory replaces it through setWeight on every rule it builds.
     */
    private double weight = 100.0;

    private ArrayList<Rule> children;
    private String tag;

    public Rule(ArrayList<Rule> children, String tag) {
        this.children = children;
        this.tag = tag;
    }

    public ArrayList<Rule> getChildren() {
        return children;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public abstract boolean matches(HashMap<String, Object> hashMapLookup);
}
