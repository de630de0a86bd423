package ixvirio.togyah.app.newDesign.profile.models;

/** The user's profile as the follow and unfollow calls return it. */
public class UserProfile {
}
