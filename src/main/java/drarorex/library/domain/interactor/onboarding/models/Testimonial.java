/*
 * Gson-mapped testimonial with a header, a person's name and a score, all kept as strings, with
 * value equality over the three fields.
 */
package drarorex.library.domain.interactor.onboarding.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Testimonial {
    /**
     * The JSON key is header, not the field name.
     */
    @SerializedName("header")
    private String testimonialHeader;
    @SerializedName("name")
    private String name;
    /**
     * Kept as the string that was sent, so it is never parsed or checked as a number.
     */
    @SerializedName("score")
    private String score;

    public final String getTestimonialHeader() {
        return this.testimonialHeader;
    }

    public final String getName() {
        return this.name;
    }

    public final String getScore() {
        return this.score;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            label42: {
                if (other instanceof Testimonial) {
                    Testimonial that = (Testimonial)other;
                    // Each field compares null-safely, so two testimonials whose fields are all
                    // null are equal.
                    if (Intrinsics.areEqual(this.testimonialHeader, that.testimonialHeader) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.score, that.score)) {
                        break label42;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds as (headerHash*31 + nameHash)*31 + scoreHash, with null counting as 0. Example:
        // header null, name "a" (hash 97) and score null give (0*31 + 97)*31 + 0 = 3007.
        String text = this.testimonialHeader;
        int result;
        if (text != null) {
            result = text.hashCode();
        } else {
            result = 0;
        }

        result *= 31;
        text = this.name;
        int fieldHash;
        if (text != null) {
            fieldHash = text.hashCode();
        } else {
            fieldHash = 0;
        }

        result = (result + fieldHash) * 31;
        text = this.score;
        // Reset to 0 so that a null score adds nothing.
        fieldHash = 0;
        if (text != null) {
            fieldHash = text.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Testimonial(testimonialHeader=");
        builder.append(this.testimonialHeader);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", score=");
        builder.append(this.score);
        builder.append(")");
        return builder.toString();
    }
}
