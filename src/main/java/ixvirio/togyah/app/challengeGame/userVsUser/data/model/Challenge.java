/*
 * Mutable JSON model of a challenge record, whose twelve private fields are each bound by
 * @SerializedName to a JSON key such as "room_id" or "n_question_shown". The class exposes no
 * accessors, so its contents are read only through toString, equals and hashCode. Boxed Integer
 * fields let absent numbers stay null rather than 0. equals and hashCode walk the same fields in
 * the same order, so equal objects get equal hash codes.
 */
package ixvirio.togyah.app.challengeGame.userVsUser.data.model;

import com.google.gson.annotations.SerializedName;

import ixvirio.togyah.app.challengeGame.liveChallenge.model.User2;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class Challenge {

    @SerializedName("room_id")
    private String roomId;

    @SerializedName("winner")
    private User2 winner;

    /**
     * Boxed so that a missing count stays null, which hashCode treats as 0.
     */
    @SerializedName("n_total_questions")
    private Integer nTotalQuestions;

    @SerializedName("test")
    private Test2 test;

    @SerializedName("started_on")
    private String startedOn;

    @SerializedName("created_on")
    private String createdOn;

    @SerializedName("subject")
    private Subject2 subject;
    @SerializedName("n_question_shown")
    private Integer nQuestionShown;

    @SerializedName("id")
    private Integer id;

    @SerializedName("state")
    private String state;

    @SerializedName("type")
    private String type;

    @SerializedName("status")
    private String status;


    @Override
    public String toString() {
        // Nested objects print through their own toString, and null fields print as "null".
        return "Challenge(roomId=" + this.roomId + ", winner=" + this.winner + ", nTotalQuestions=" + this.nTotalQuestions + ", test=" + this.test + ", startedOn=" + this.startedOn + ", createdOn=" + this.createdOn + ", subject=" + this.subject + ", nQuestionShown=" + this.nQuestionShown + ", id=" + this.id + ", state=" + this.state + ", type=" + this.type + ", status=" + this.status + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as acc = (acc + fieldHash) * 31, with null
        // counting as 0 and the last field added without a final multiply. Example: with only id =
        // 4 set, the value is 4*31 = 124 after id, then 3844 and 119164 after the null state and
        // type, and 119164 is returned.
        String roomId = this.roomId;
        int n = (roomId != null ? roomId.hashCode() : 0) * 31;
        final User2 winner = this.winner;
        final int n2 = (n + ((winner != null) ? winner.hashCode() : 0)) * 31;
        final Integer nTotalQuestions = this.nTotalQuestions;
        final int n3 = (n2 + ((nTotalQuestions != null) ? nTotalQuestions.hashCode() : 0)) * 31;
        final Test2 test = this.test;
        final int n4 = (n3 + ((test != null) ? test.hashCode() : 0)) * 31;
        final String startedOn = this.startedOn;
        final int n5 = (n4 + ((startedOn != null) ? startedOn.hashCode() : 0)) * 31;
        final String createdOn = this.createdOn;
        final int n6 = (n5 + ((createdOn != null) ? createdOn.hashCode() : 0)) * 31;
        final Subject2 subject = this.subject;
        final int n7 = (n6 + ((subject != null) ? subject.hashCode() : 0)) * 31;
        final Integer nQuestionShown = this.nQuestionShown;
        final int n8 = (n7 + ((nQuestionShown != null) ? nQuestionShown.hashCode() : 0)) * 31;
        final Integer id = this.id;
        final int n9 = (n8 + ((id != null) ? id.hashCode() : 0)) * 31;
        final String state = this.state;
        final int n10 = (n9 + ((state != null) ? state.hashCode() : 0)) * 31;
        final String type = this.type;
        final int n11 = (n10 + ((type != null) ? type.hashCode() : 0)) * 31;
        final String status = this.status;
        return n11 + ((status != null) ? status.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits first. Otherwise obj must be a Challenge and all twelve fields
        // must match under null-safe equality, so two nulls count as equal.
        if (this != obj) {
            if (obj instanceof Challenge) {
                Challenge challenge = (Challenge) obj;
                if (kotlin.jvm.internal.Intrinsics.areEqual((Object) this.roomId, (Object) challenge.roomId) && kotlin.jvm.internal.Intrinsics.areEqual(this.winner, challenge.winner) && kotlin.jvm.internal.Intrinsics.areEqual(this.nTotalQuestions, challenge.nTotalQuestions) && kotlin.jvm.internal.Intrinsics.areEqual(this.test, challenge.test) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.startedOn, (Object) challenge.startedOn) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.createdOn, (Object) challenge.createdOn) && kotlin.jvm.internal.Intrinsics.areEqual(this.subject, challenge.subject) && kotlin.jvm.internal.Intrinsics.areEqual(this.nQuestionShown, challenge.nQuestionShown) && kotlin.jvm.internal.Intrinsics.areEqual(this.id, challenge.id) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.state, (Object) challenge.state) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.type, (Object) challenge.type) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.status, (Object) challenge.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


}
