/*
 * Gson-mapped wrapper for the testimonials array, with equality and hashing handed to the list.
 */
package drarorex.library.domain.interactor.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Testimonials {
    @SerializedName("testimonials")
    private List<Testimonial> testimonials;

    public final List<Testimonial> getTestimonials() {
        return this.testimonials;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            label38: {
                if (other instanceof Testimonials) {
                    Testimonials that = (Testimonials)other;
                    // List equality checks element by element, in order, through
                    // Testimonial.equals, so the same entries in another order differ. A null list
                    // equals only a null list.
                    if (Intrinsics.areEqual(this.testimonials, that.testimonials)) {
                        break label38;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract. This
        // matches equals, which treats null and empty as different.
        List<Testimonial> list = this.testimonials;
        int result;
        if (list != null) {
            result = list.hashCode();
        } else {
            result = 0;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Testimonials(testimonials=");
        builder.append(this.testimonials);
        builder.append(")");
        return builder.toString();
    }
}
