/*
 * A fixed country id and country pair, built through the nested CountryBuilder, plus a separately
 * changeable name. The builder collects values, and build passes them through the public marker
 * constructor to the private one.
 */
package drarorex.library.domain.interactor.onboarding.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaceSearchCountry {
    private final Integer countryId;
    private final String country;

    private PlaceSearchCountry(Integer countryId, String country) {
        this.countryId = countryId;
        this.country = country;
    }

    // Lets the builder reach the private constructor
    public PlaceSearchCountry(Integer countryId, String country, DefaultConstructorMarker marker) {
        this(countryId, country);
    }

    public final Integer getCountryId() {
        return this.countryId;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    /**
     * The builder does not set this, so it stays null until setName is called.
     */
    private String name;

    public static final class CountryBuilder {
        private Integer countryId;
        private String country;

        /**
         * The int is boxed into an Integer; if this is never called, countryId stays null in the
         * built object.
         */
        public final CountryBuilder withCountryId(int countryId) {
            this.countryId = countryId;
            return this;
        }

        public final CountryBuilder withCountry(String country) {
            this.country = country;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several countries. The marker argument is passed as null.
         */
        public final PlaceSearchCountry build() {
            return new PlaceSearchCountry(countryId, country, null);
        }
    }
}
