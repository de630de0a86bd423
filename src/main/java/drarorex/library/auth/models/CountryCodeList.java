/*
 * Gson model holding a country list under "country_list" and one country under "country", with
 * equality and hashing over both fields.
 */
package drarorex.library.auth.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CountryCodeList {
	@SerializedName("country_list")
	private List<? extends Country> countryList;
	@SerializedName("country")
	private Country country;

	public final List<Country> getCountryList() {
		// Casts without copying, so the caller receives the parsed list itself.
		return (List<Country>)this.countryList;
	}

	public final Country getCountry() {
		return this.country;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof CountryCodeList) {
				CountryCodeList list = (CountryCodeList)other;
				// Country does not override equals, so the single country must be the same object,
				// and List.equals compares the list's elements by identity for the same reason.
				if (Intrinsics.areEqual(this.countryList, list.countryList) && Intrinsics.areEqual(this.country, list.country)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	public int hashCode() {
		List<? extends Country> list = this.countryList;
		// A null field counts as 0, so an object with both fields null hashes to 0.
		int result = (list != null ? list.hashCode() : 0) * 31;
		Country country = this.country;
		return result + (country != null ? country.hashCode() : 0);
	}

	public String toString() {
		return "CountryCodeList(countryList=" + this.countryList + ", country=" + this.country + ")";
	}
}
