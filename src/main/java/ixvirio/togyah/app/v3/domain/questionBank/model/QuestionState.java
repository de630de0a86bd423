/*
 * Five fixed question states; declaration order sets each ordinal() and values() position.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum QuestionState {
    SKIP,
    ANSWERED,
    SUBMITTED,
    UNANSWERED,
    VIEW_SOLUTION
}
