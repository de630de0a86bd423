/*
 * Holds the course and user objects from a reply's "header" JSON; because Header is Serializable,
 * both nested types must also be serializable.
 */
package drarorex.library.onboarding.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Header implements Serializable {

    @SerializedName("course")
    private Course course;

    @SerializedName("user")
    private User user;

    public Header() {
    }

    public Course getCourse() {
        return course;
    }

    public User getUser() {
        return user;
    }
}
