/*
 * The two kinds of request a QuestionBankReqModel can carry.
 */
package ixvirio.togyah.app.v3.domain.questionBank.model;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public enum RequestType {
    QUESTION_BANK,
    PREVIOUS_PAPERS
}
