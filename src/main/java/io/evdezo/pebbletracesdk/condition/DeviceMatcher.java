/*
 * Device-model conditions. Each operand element is a JSON object whose "id" is split on "__" into
 * a brand and a model, and these are compared, ignoring case, with the "device" and "manufacturer"
 * attributes from AttributeManager. A part that is missing counts as a match, so "acme__" limits
 * only the brand. The path and the lookup map are ignored. equal and notEqual use only the first
 * element, while contains2 and notContains gather all models and all brands into two separate
 * lists.
 */
package io.evdezo.pebbletracesdk.condition;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceMatcher extends DefaultMatcher {

    // Splits an id of the form "brand__model" into {model, brand}
    private String[] parseId(String id) {
        // split drops trailing empty strings, so "acme__" gives ["acme"] and no model, "__X1"
        // gives an empty brand, which becomes null, and "a__b__c" keeps only "a" and "b".
        String[] parsed = id.split("__");
        String brand = parsed[0].length() > 0 ? parsed[0] : null;
        String model = parsed.length > 1 && parsed[1].length() > 0 ? parsed[1] : null;
        return new String[]{model, brand};
    }

    @Override
    public boolean equal(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        boolean rv = false;

        if (operand instanceof ArrayList) {
            ArrayList<Object> values = (ArrayList<Object>) operand;
            if (values.size() > 0) {
                // Only the first element is used. It must be a EvdezoJsonObject, as parseList()
                // produces for device_model.
                EvdezoJsonObject first = (EvdezoJsonObject) values.get(0);
                String id = first.optString("id");

                String[] parsed = parseId(id);
                String model = parsed[0];
                String brand = parsed[1];

                boolean modelMatches = model != null ? model.equalsIgnoreCase(AttributeManager.getInstance().getAttribute("device")) : true;
                boolean brandMatches = brand != null ? brand.equalsIgnoreCase(AttributeManager.getInstance().getAttribute("manufacturer")) : true;
                // For example, id "acme__X1" with device "x1" and manufacturer "ACME" matches on
                // both parts, so the result is true.
                if (modelMatches && brandMatches) {
                    rv = true;
                }
            }
        }

        return rv;
    }

    @Override
    public boolean notEqual(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        boolean rv = false;
        if (operand instanceof ArrayList) {
            ArrayList<Object> values = (ArrayList<Object>) operand;

            if (values.size() > 0) {
                // As in equal, an element that is not an EvdezoJsonObject makes this cast throw
                // ClassCastException.
                EvdezoJsonObject first = (EvdezoJsonObject) values.get(0);
                String id = first.optString("id");

                String[] parsed = parseId(id);
                String model = parsed[0];
                String brand = parsed[1];

                // At least one part that is given must differ. With "acme__X1", an acme device of
                // another model gives true.
                boolean modelMatches = model != null ? model.equalsIgnoreCase(AttributeManager.getInstance().getAttribute("device")) : true;
                boolean brandMatches = brand != null ? brand.equalsIgnoreCase(AttributeManager.getInstance().getAttribute("manufacturer")) : true;
                if (!(modelMatches && brandMatches)) {
                    rv = true;
                }
            }
        }

        return rv;
    }

    @Override
    public boolean contains2(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        boolean rv = false;

        if (operand instanceof ArrayList) {
            ArrayList<Object> values = (ArrayList<Object>) operand;

            // Because models and brands are kept in separate lists, pairs can mix: the operand
            // ["acme__X1", "zeta__Q2"] accepts an acme Q2, since "q2" is in models and "acme" is
            // in brands.
            ArrayList<String> models = new ArrayList<String>();
            ArrayList<String> brands = new ArrayList<String>();

            for (int i = 0; i < values.size(); i++) {
                EvdezoJsonObject model = (EvdezoJsonObject) values.get(i);
                String id = model.optString("id");

                String[] parsed = parseId(id);
                String modelName = parsed[0];
                String brandName = parsed[1];

                if (modelName != null) {
                    models.add(modelName.toLowerCase());
                }

                if (brandName != null) {
                    brands.add(brandName.toLowerCase());
                }
            }

            // An empty operand list leaves both lists empty, and then the result is true.
            boolean modelMatches = !models.isEmpty() ? models.contains(AttributeManager.getInstance().getAttribute("device").toLowerCase()) : true;
            boolean brandMatches = !brands.isEmpty() ? brands.contains(AttributeManager.getInstance().getAttribute("manufacturer").toLowerCase()) : true;
            if (modelMatches && brandMatches) {
                rv = true;
            }
        }

        return rv;
    }

    /**
     * This is not the exact opposite of contains2: for an empty operand list both methods return
     * true.
     */
    @Override
    public boolean notContains(String path, Object operand, HashMap<String, Object> hashMapLookup) {
        boolean rv = false;

        if (operand instanceof ArrayList) {
            ArrayList<Object> values = (ArrayList<Object>) operand;

            ArrayList<String> models = new ArrayList<String>();
            ArrayList<String> brands = new ArrayList<String>();

            for (int i = 0; i < values.size(); i++) {
                EvdezoJsonObject model = (EvdezoJsonObject) values.get(i);
                String id = model.optString("id");

                String[] parsed = parseId(id);
                String modelName = parsed[0];
                String brandName = parsed[1];

                if (modelName != null) {
                    models.add(modelName.toLowerCase());
                }

                if (brandName != null) {
                    brands.add(brandName.toLowerCase());
                }
            }

            // An empty operand list also gives true here. Otherwise the result is true unless
            // every non-empty side is found in its list.
            boolean modelMatches = !models.isEmpty() ? models.contains(AttributeManager.getInstance().getAttribute("device").toLowerCase()) : true;
            boolean brandMatches = !brands.isEmpty() ? brands.contains(AttributeManager.getInstance().getAttribute("manufacturer").toLowerCase()) : true;
            if (!(modelMatches && brandMatches) || (models.isEmpty() && brands.isEmpty())) {
                rv = true;
            }
        }

        return rv;
    }
}
