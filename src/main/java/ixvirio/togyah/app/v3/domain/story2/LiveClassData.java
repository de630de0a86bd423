package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * Base of a story card built from a server card: its text, its question type and its card id.
 */
@EvdezoInclude
public abstract class LiveClassData {
    private final String cardText;
    private final QuestionType questionType;
    private final String id;

    public LiveClassData(String cardText, QuestionType questionType, String id) {
        this.cardText = cardText;
        this.questionType = questionType;
        this.id = id;
    }

    // The card text.
    public String a() {
        return this.cardText;
    }

    // The card id.
    public String b() {
        return this.id;
    }
}
