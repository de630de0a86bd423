/*
 * Base OperatorMatcher in which every comparison returns false. Each value-type matcher extends it
 * and overrides only the operators it supports, so an unsupported operator never matches.
 */
package io.evdezo.pebbletracesdk.condition;

import java.util.HashMap;

/**
 * Even the negated operators, such as notEqual and notContains, give false here rather than true,
 * so a type that lacks an operator never satisfies either form of it.
 */
public class DefaultMatcher implements OperatorMatcher {

    @Override
    public boolean equal(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean notEqual(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean contains2(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean notContains(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    /**
     * BooleanMatcher and DeviceMatcher do not override numberLess or notIn, so for those two types
     * these operators always give false.
     */
    @Override
    public boolean numberLess(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean notIn(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean less(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean greater(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean lessOrEqual(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean greaterOrEqual(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    /**
     * BooleanMatcher and DeviceMatcher keep this false result for all six version comparisons.
     */
    @Override
    public boolean versionEqual(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean versionNotEqual(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean versionGreaterThan(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean versionGreaterOrEqual(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean versionLessThan(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }

    @Override
    public boolean versionLessOrEqual(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        return false;
    }
}
