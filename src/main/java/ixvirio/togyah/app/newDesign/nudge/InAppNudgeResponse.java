/*
 * Gson model of a nudge reply: the object under the top-level "data" key becomes one
 * AccessEventType, whose ten string fields are read through getters only, with no setters or
 * logic. Any key missing from the reply leaves its field null, so callers must check getNudge()
 * and each field before use.
 */
package ixvirio.togyah.app.newDesign.nudge;

import com.google.gson.annotations.SerializedName;

/**
 * The in-app nudge the server has for a screen event, if any: a dialog that points the user at a
 * module (upgrade, a goal, a test ...) with a call to action.
 */
public class InAppNudgeResponse {
    /**
     * Named nudge in Java but bound to "data"; it is null when the reply carries no such object.
     */
    @SerializedName("data")
    private AccessEventType nudge;

    public AccessEventType getNudge() {
        return nudge;
    }

    /**
     * Holds the dialog's texts, icon and target module; each snake_case JSON key maps one to one
     * onto a camelCase field here.
     */
    public static class AccessEventType {
        @SerializedName("event_name")
        private String eventName;
        @SerializedName("name")
        private String name;
        @SerializedName("category")
        private String category;
        @SerializedName("header")
        private String header;
        @SerializedName("icon")
        private String icon;
        @SerializedName("cta_text")
        private String ctaText;
        @SerializedName("module")
        private String module;
        @SerializedName("module_title")
        private String moduleTitle;
        @SerializedName("module_description")
        private String moduleDescription;
        /**
         * Kept as raw text; nothing here parses it.
         */
        @SerializedName("tracking_data")
        private String trackingData;

        public String getEventName() {
            return eventName;
        }

        public String getName() {
            return name;
        }

        public String getCategory() {
            return category;
        }

        public String getHeader() {
            return header;
        }

        public String getIcon() {
            return icon;
        }

        public String getCtaText() {
            return ctaText;
        }

        public String getModule() {
            return module;
        }

        public String getModuleTitle() {
            return moduleTitle;
        }

        public String getModuleDescription() {
            return moduleDescription;
        }

        public String getTrackingData() {
            return trackingData;
        }
    }
}
