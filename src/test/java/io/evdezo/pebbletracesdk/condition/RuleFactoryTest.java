/*
 * Builds targeting rules from JSON with RuleFactory and matches them against attribute maps. The
 * tests cover nested and/or groups, string and number operators, and a null rule. They also cover
 * device-model rules, which read the device from AttributeManager rather than from the map passed
 * in.
 */
package io.evdezo.pebbletracesdk.condition;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuleFactoryTest {

    private static HashMap<String, Object> user(String city, double age) {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("city", city);
        attributes.put("age", age);
        return attributes;
    }

    @Test
    public void targetingRulesCombineStringAndNumberConditions() {
        // This reads as: city equals Pune and (age >= 18 or city in [Goa]).
        Rule rule = RuleFactory.create(new EvdezoJsonObject("{\"condition\":\"and\",\"rules\":["
                + "{\"field\":\"city\",\"type\":\"string\",\"operator\":\"equal\",\"value\":\"Pune\"},"
                + "{\"condition\":\"or\",\"rules\":["
                + "{\"field\":\"age\",\"type\":\"double\",\"operator\":\"greater_or_equal\",\"value\":\"18\"},"
                + "{\"field\":\"city\",\"type\":\"string\",\"operator\":\"in\",\"value\":[\"Goa\"]}]}]}"), null, null);

        assertTrue(rule.matches(user("Pune", 18)));
        // Age 16 fails the number test and Pune is not Goa, so the or-group fails and with it the
        // whole rule.
        assertFalse(rule.matches(user("Pune", 16)));
        // Delhi fails the first and-branch, so age 30 does not matter.
        assertFalse(rule.matches(user("Delhi", 30)));
        // A null definition gives a rule that matches any user.
        assertTrue(RuleFactory.create(null, null, null).matches(user("Delhi", 1)));
    }

    @Test
    public void deviceRulesTellAnotherModelOfTheSameBrand() {
        AttributeManager.getInstance().setAttribute("manufacturer", "acme");
        AttributeManager.getInstance().setAttribute("device", "X2");
        // The id joins brand and model with two underscores; the device is acme X2, so only the
        // equal rule against acme__X1 is false.
        String rule = "{\"field\":\"device\",\"type\":\"device_model\",\"operator\":\"%s\",\"value\":[{\"id\":\"acme__X1\"}]}";

        assertTrue(RuleFactory.create(new EvdezoJsonObject(String.format(rule, "not_equal")), null, null).matches(user("Pune", 18)));
        assertTrue(RuleFactory.create(new EvdezoJsonObject(String.format(rule, "not_in")), null, null).matches(user("Pune", 18)));
        assertFalse(RuleFactory.create(new EvdezoJsonObject(String.format(rule, "equal")), null, null).matches(user("Pune", 18)));
    }
}
