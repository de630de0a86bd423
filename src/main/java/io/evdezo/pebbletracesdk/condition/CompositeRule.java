/*
 * Combines child rules with "and" or "or", evaluating them in list order and stopping as soon as
 * the result is known.
 */
package io.evdezo.pebbletracesdk.condition;

import java.util.ArrayList;
import java.util.HashMap;

public class CompositeRule extends Rule {

    private LogicalOperator operator;

    public CompositeRule(LogicalOperator operator, ArrayList<Rule> children, String tag) {
        super(children, tag);
        this.operator = operator;
    }

    /**
     * Stops at the first child that matches; an empty child list gives false.
     */
    private boolean matchesAny(HashMap<String, Object> hashMapLookup) {
        boolean rv = false;
        for (Rule rule : getChildren()) {
            rv = rule.matches(hashMapLookup);
            if (rv) break;
        }

        return rv;
    }

    /**
     * Stops at the first child that fails; an empty child list gives true.
     */
    private boolean matchesAll(HashMap<String, Object> hashMapLookup) {
        boolean rv = true;
        for (Rule rule : getChildren()) {
            rv = rule.matches(hashMapLookup);
            if (!rv) break;
        }

        return rv;
    }

    @Override
    public boolean matches(HashMap<String, Object> hashMapLookup) {
        boolean rv = false;

        // A null operator makes this switch throw a NullPointerException; any operator other than
        // and/or leaves the result false.
        switch (operator) {
            case and:
                rv = matchesAll(hashMapLookup);
                break;
            case or:
                rv = matchesAny(hashMapLookup);
                break;
        }

        return rv;
    }
}
