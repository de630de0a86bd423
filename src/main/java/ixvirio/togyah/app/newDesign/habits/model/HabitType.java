/*
 * Three kinds, CHALLENGE, QUESTION and GOAL, carrying no fields or methods.
 */
package ixvirio.togyah.app.newDesign.habits.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum HabitType {
    CHALLENGE,
    QUESTION,
    GOAL
}
