/*
 * Defines three constants, and, or and not, with a case-insensitive lookup from a name.
 */
package io.evdezo.pebbletracesdk.condition;

public enum LogicalOperator {

        and, or, not;

        /**
         * For example "OR" or "Or" gives or; a null or unrecognised name gives null rather than
         * throwing.
         */
        public static LogicalOperator fromName(String operatorName) {
            if (operatorName != null) {
                if (and.name().equalsIgnoreCase(operatorName)) {
                    return and;
                } else if (or.name().equalsIgnoreCase(operatorName)) {
                    return or;
                } else if (not.name().equalsIgnoreCase(operatorName)) {
                    return not;
                }
            }
            return null;
        }
}
