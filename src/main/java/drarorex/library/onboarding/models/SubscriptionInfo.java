/*
 * Gson-mapped, Serializable summary of a subscription's expiry. It holds status, expiry and time
 * text, package name, message and markup, a call-to-action label with its enable flag, and
 * validity and plan text with a colour for the validity text. Every value stays the raw string the
 * JSON sends; nothing here parses dates or colours. Only the validity text, plan text and colour
 * have setters, so the client can rewrite just those three after parsing.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionInfo implements Serializable {

    @SerializedName("subscription_status")
    private String status;

    @SerializedName("expires_on")
    private String expiresOn;

    @SerializedName("text")
    private String message;

    @SerializedName("time_info")
    private String timeInfo;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("cta_text")
    private String ctaText;

    /**
     * A primitive, so it stays false when the key is absent; read it through enableCta().
     */
    @SerializedName("enable_cta")
    private boolean enableCta;

    @SerializedName("markup_text")
    private String markupText;

    @SerializedName("validity_text")
    private String validityText;

    @SerializedName("plan_text")
    private String planText;

    @SerializedName("validity_text_color")
    private String validityTextColor;

    /**
     * @return
     * The validityText
     */
    public String getValidityText() {
        return validityText;
    }

    public void setValidityText(String validityText) {
        this.validityText = validityText;
    }
    /**
     * @return
     * The planText
     */
    public String getPlanText() {
        return planText;
    }

    public void setPlanText(String planText) {
        this.planText = planText;
    }
    /**
     * @return
     * The validityTextColor
     */
    public String getValidityTextColor() {
        return validityTextColor;
    }

    public void setValidityTextColor(String validityTextColor) {
        this.validityTextColor = validityTextColor;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTimeInfo() {
        return timeInfo;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getMarkupText() {
        return markupText;
    }

    public boolean enableCta() {
        return enableCta;
    }
}
