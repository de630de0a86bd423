/*
 * A rule whose match test ignores the trace attributes and always succeeds, even for a null map.
 */
package io.evdezo.pebbletracesdk.condition;

import java.util.ArrayList;
import java.util.HashMap;

public class AlwaysTrueCondition extends Rule {

    public AlwaysTrueCondition(ArrayList<Rule> children, String id) {
        super(children, id);
    }

    @Override
    public boolean matches(HashMap<String, Object> traceAttributes) {
        return true;
    }
}
