/*
 * Parses one experiment's JSON into an ordered list of segments and a map of named variants. It
 * then answers two questions for the current device: which variant applies (getVariant) and what
 * value a config key takes (getValue). Both first ask the experience manager about the
 * experiment's set id, and they return null when that check is false. A test variant name takes
 * precedence over a whitelist variant name, and either one takes precedence over segment
 * allocation, where segments are tried in list order. Variants produce values from their config
 * details, and a default-variant marker is turned into a handler list of def followed by hc.
 */
package io.evdezo.experiment;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.experience.ConfigContext;
import io.evdezo.experience.ExperienceManager;
import io.evdezo.pebbletracesdk.config.HandlerType;
import io.evdezo.pebbletracesdk.config.ValueList;
import io.evdezo.experience.Chapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ExperimentConfig {
    private ArrayList<Segment> segments;
    private HashMap<String, Variant> variants;
    private String name;
    private String setId;
    private String id;
    private boolean fireGuestEvent;
    private boolean live;
    private String expHash;
    private String testVariantName = null;
    private String whitelistVariantName = null;
    private ConfigContext parent;

    /**
     * The isNull checks turn an explicit JSON null in either override name into a Java null, so
     * the override branches in getVariant and getValue skip it.
     */
    public ExperimentConfig(EvdezoJsonObject experiment, ConfigContext parent) {
        this.fireGuestEvent = false;
        this.name = experiment.optString("name");
        this.id = experiment.optString("id");
        this.setId = experiment.optString("set_id");
        this.fireGuestEvent = experiment.optBoolean("fire_guest_evt");
        this.expHash = experiment.optString("exp_hash");
        // is_live defaults to true when the key is absent; the other flags take optBoolean's
        // default.
        this.live = experiment.optBoolean("is_live", true);
        this.testVariantName = experiment.isNull("test_variant_name") ? null : experiment.optString("test_variant_name");
        String variantName = experiment.isNull("whitelist_variant_name") ? null : experiment.optString("whitelist_variant_name");
        this.whitelistVariantName = variantName;
        this.parent = parent;
        this.segments = new ArrayList<>();

        // Segments keep the JSON array order, and that order decides which segment wins in both
        // getVariant and getValue.
        EvdezoJsonArray segmentsJson = experiment.optJsonArray("segments");
        if (segmentsJson != null) {
            for (int i = 0; i < segmentsJson.length(); i++) {
                EvdezoJsonObject segmentJson = segmentsJson.optJsonObject(i);
                this.segments.add(new Segment(this.id, segmentJson));
            }
        }

        this.variants = new HashMap<>();
        EvdezoJsonObject variantsJson = experiment.optJsonObject("variants");
        // An absent variants object is replaced by an empty one, so the loop below runs zero times
        // and the map stays empty but non-null.
        if (variantsJson == null) {
            variantsJson = new EvdezoJsonObject();
        }
        for (String key : variantsJson.keySet()) {
            EvdezoJsonObject variantObject = variantsJson.optJsonObject(key);
            this.variants.put(key, new Variant(variantObject));
        }
    }

    /**
     * Returns null both when no variant has this name and when the variant yields null for the
     * key, so callers cannot tell the two apart.
     */
    private Object evaluateVariant(Context context, Chapter contextObject, String configKey, String variantName) {
        Variant variant = variants.get(variantName);
        if (variant != null) {
            return variant.evaluate(context, contextObject, configKey);
        }
        return null;
    }

    /**
     * Replaces the marker string that a default variant returns with a ValueList of
     * HandlerType.def followed by HandlerType.hc; any other value passes through unchanged. The
     * value must be non-null, and both callers check that before calling.
     */
    private Object applyDefaultVariant(Object value) {
        if (value.equals("EVDEZO_CONFIG_DEFAULT_VARIANT")) {
            ValueList list = new ValueList();
            list.add(HandlerType.def);
            list.add(HandlerType.hc);
            return list;
        }
        return value;
    }

    /**
     * Gates both lookups with ExperienceManager's isThrottled result for this experiment's set id.
     * When it is false, neither getVariant nor getValue selects anything.
     */
    private boolean isSetEligible(Context context) {
        boolean eligible = ExperienceManager.getInstance().isThrottled(context, this.setId);
        return eligible;
    }

    /**
     * The returned priority records how the variant was chosen: -2 for the test variant, -1 for
     * the whitelist variant, otherwise the segment id. A segment id of Integer.MIN_VALUE is
     * replaced by 0. If the named test or whitelist variant is not in the map, selection falls
     * through to the segments.
     */
    public VariantRef getVariant(Context context) {
        if (isSetEligible(context)) {
            if (testVariantName != null) {
                Variant variant = this.variants.get(testVariantName);
                if (variant != null) {
                    return new VariantRef(-2, variant.getVariantIndex(), testVariantName);
                }
            } else if (this.whitelistVariantName != null) {
                Variant variant = this.variants.get(whitelistVariantName);
                if (variant != null) {
                    return new VariantRef(-1, variant.getVariantIndex(), whitelistVariantName);
                }
            }
            int defaultPriority = 0;
            for (int i = 0; i < segments.size(); i++) {
                Segment segment = segments.get(i);
                int priority = segment.getSegmentId() == Integer.MIN_VALUE ? defaultPriority : segment.getSegmentId();
                String tmpSelectedVariant = segment.getSelectedVariant();
                // A segment that matched its criteria but found no bucket returns the fallback
                // marker. That ends the search with no variant instead of trying later segments.
                if ("$#use_evdezo_valid_config_sources#$".equals(tmpSelectedVariant)) {
                    return null;
                }
                if (tmpSelectedVariant != null) {
                    String variantName = tmpSelectedVariant;
                    Variant var = this.variants.get(variantName);
                    return new VariantRef(priority,var.getVariantIndex(),variantName);
                }
            }
        }
        return null;
    }

    /**
     * When a test or whitelist name is set, its evaluated result is returned as is, null included.
     * Unlike getVariant, there is no fallback to segments when that variant is missing.
     */
    public Object getValue(Context context, Chapter contextObject, String configKey, boolean applyMapping) {


        if (isSetEligible(context)) {
            if (testVariantName != null) {
                Object value = evaluateVariant(context, contextObject, configKey, testVariantName);
                return value == null ? null : applyDefaultVariant(value);
            } else if (whitelistVariantName != null) {
                Object value = evaluateVariant(context, contextObject, configKey, whitelistVariantName);
                return value == null ? null : applyDefaultVariant(value);
            } else {
                for (int i = 0; i < segments.size(); i++) {
                    Segment segment = segments.get(i);
                    String tmpSelectedVariant = segment.getSelectedVariant();
                    // The fallback marker from an unbucketed segment yields the def-then-hc
                    // handler list directly, the same list applyDefaultVariant builds.
                    if ("$#use_evdezo_valid_config_sources#$".equals(tmpSelectedVariant)) {
                        ValueList list = new ValueList();
                        list.add(HandlerType.def);
                        list.add(HandlerType.hc);
                        return list;
                    }
                    if (tmpSelectedVariant != null) {
                        Object value = evaluateVariant(context, contextObject, configKey, tmpSelectedVariant);
                        // A selected variant that gives null for this key does not end the search;
                        // the next segment is tried.
                        if (value != null) {
                            return applyDefaultVariant(value);
                        }
                    }
                }
            }
        }

        return null;
    }

    public boolean isFireGuestEvent() {
        return this.fireGuestEvent;
    }

    public String getName() {
        return name;
    }

    /**
     * Whether devices outside the test group take part.
     */
    public boolean isLive() {
        return live;
    }

    public String getExpHash() {
        return expHash;
    }
}
