package ixvirio.togyah.app.newDesign.habits.model;

/** Where the learner stands with a habit. */
public enum HabitState {
    ACTIVE, INACTIVE, LATER
}
