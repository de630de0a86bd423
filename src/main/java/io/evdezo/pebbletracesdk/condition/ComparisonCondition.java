/*
 * Tests one trace attribute, named by key, against a list of expected values. The value type
 * chooses an operator matcher at construction. matches then passes the key, the values and the
 * attribute map to the matcher method that the operator selects, and returns that method's
 * boolean.
 */
package io.evdezo.pebbletracesdk.condition;

import java.util.ArrayList;
import java.util.HashMap;

public class ComparisonCondition extends Rule{
    private String key;
    private Operator operator;
    /**
     * Expected values. Matchers that compare against a single value read only the first element,
     * while in and not_in search the whole list.
     */
    private ArrayList<Object> values;
    private OperatorMatcher evaluator;

    /**
     * Wraps the single expected value in a new one-element list, so it is read the same way as the
     * list form.
     */
    public ComparisonCondition(String key, ValueType valueType, Operator operator, Object value, ArrayList<Rule> children, String id){
        super(children, id);
        this.key = key;
        this.operator = operator;
        this.values = new ArrayList<>();
        this.values.add(value);
        evaluator = valueType.createMatcher();
    }

    public ComparisonCondition(String key, ValueType valueType, Operator operator, ArrayList<Object> values, ArrayList<Rule> children, String id){
        super(children, id);
        this.key = key;
        this.operator = operator;
        // Keeps the caller's list itself, so any later change to that list changes what this
        // condition matches.
        this.values = values;
        evaluator = valueType.createMatcher();
    }

    @Override
    public boolean matches(HashMap<String, Object> traceAttributes) {
        // If the value type produced no matcher, every operator yields false.
        if (evaluator!=null){
            switch (operator){
                case equal:{
                    return evaluator.equal(key, values, traceAttributes);
                }

                case not_equal:{
                    return evaluator.notEqual(key, values, traceAttributes);
                }

                case in: {
                    return evaluator.contains2(key, values, traceAttributes);
                }

                case not_in: {
                    return evaluator.notContains(key, values, traceAttributes);
                }

                // The contains operator goes to versionGreaterOrEqual, which in StringOperators is
                // a substring test; several cases here call methods whose names differ from the
                // operator, so the matcher's body, not its name, decides the test.
                case contains: {
                    return evaluator.versionGreaterOrEqual(key, values, traceAttributes);
                }

                case doesnt_contains: {
                    return evaluator.versionLessThan(key, values, traceAttributes);
                }

                case less: {
                    return evaluator.numberLess(key, values, traceAttributes);
                }

                // greater goes to notIn, which in NumberOperators is a strict greater-than test on
                // the first value.
                case greater: {
                    return evaluator.notIn(key, values, traceAttributes);
                }

                case less_or_equal: {
                    return evaluator.less(key, values, traceAttributes);
                }

                case greater_or_equal: {
                    return evaluator.greater(key, values, traceAttributes);
                }

                case version_equal:{
                    return evaluator.lessOrEqual(key, values, traceAttributes);
                }

                case version_greater_than:{
                    return evaluator.greaterOrEqual(key, values, traceAttributes);
                }

                case version_greater_or_equal:{
                    return evaluator.versionNotEqual(key, values, traceAttributes);
                }

                case version_less_than:{
                    return evaluator.versionEqual(key, values, traceAttributes);
                }

                case version_less_or_equal:{
                    return evaluator.versionGreaterThan(key, values, traceAttributes);
                }

                case regex:{
                    return evaluator.versionLessOrEqual(key, values, traceAttributes);
                }
            }
        }
        return false;
    }
}
