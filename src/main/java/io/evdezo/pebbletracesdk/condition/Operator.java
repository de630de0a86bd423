/*
 * The comparison operators a condition can name. RuleFactory maps the JSON "operator" text with
 * Operator.valueOf, so the text must match a constant exactly.
 */
package io.evdezo.pebbletracesdk.condition;

public enum Operator {
    equal,
    not_equal,
    in,
    not_in,
    contains,
    doesnt_contains,
    less,
    greater,
    less_or_equal,
    greater_or_equal,
    version_equal,
    version_not_equal,
    version_greater_than,
    version_greater_or_equal,
    version_less_than,
    version_less_or_equal,
    regex
}
