/*
 * Plain value holder for a locale split into language, country and variant; the shorter
 * constructors chain to the full one and leave country and variant null.
 */
package io.evdezo.localization;

public class LocaleTag {

    private String language;
    private String country;
    private String variant;

    public LocaleTag(String language) {
        this(language, null);
    }

    public LocaleTag(String language, String country) {
        this(language, country, null);
    }

    public LocaleTag(String language, String country, String variant) {
        this.language = language;
        this.country = country;
        this.variant = variant;
    }

    /**
     * Language is fixed at construction because it has no setter, while country and variant can
     * still be changed afterwards.
     */
    public String getLanguage() {
        return language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getVariant() {
        return variant;
    }
}
