/*
 * One comparison per operator. Each method receives the condition's field path, the parsed operand
 * (an ArrayList when the condition's value is an array) and the lookup map of current values, and
 * answers whether the condition holds. DefaultMatcher returns false for all of them, and each
 * value type overrides only what it supports.
 */
package io.evdezo.pebbletracesdk.condition;

import java.util.HashMap;

public interface OperatorMatcher {
    boolean equal(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean notEqual(String path, Object operand, HashMap<String, Object> hashMapLookup);

    /**
     * In the implementations that extend DefaultMatcher here, contains2 and notContains search the
     * whole operand list, while equal and notEqual look only at its first element.
     */
    boolean contains2(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean notContains(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean numberLess(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean notIn(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean less(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean greater(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean lessOrEqual(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean greaterOrEqual(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean versionEqual(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean versionNotEqual(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean versionGreaterThan(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean versionGreaterOrEqual(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean versionLessThan(String path, Object operand, HashMap<String, Object> hashMapLookup);

    boolean versionLessOrEqual(String path, Object operand, HashMap<String, Object> hashMapLookup);
}
