/*
 * Models one doubt-solving session received over the socket. Gson maps each snake_case key onto a
 * final field, and the object can then travel between Android components as a Parcelable. The
 * session aggregates other models (subject, two messages, user, rating, tutor, suggestions,
 * feedback questions and experimental data), so its parcel form nests their own layouts.
 * writeToParcel and DoubtSessionCreator.createFromParcel share one strict field order, with an int
 * presence flag before each nullable non-string value and a size before each model list. A field
 * that is added or moved must change identically on both sides. equals and hashCode cover all
 * twenty-two fields.
 */
package drarorex.doubts.library.domain.socket.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import drarorex.doubts.library.domain.askdoubt.models.ExperimentalData;

public final class DoubtSession implements Parcelable {
   @SerializedName("subject")
   private final Subject subject;
   @SerializedName("id")
   private final int id;
   @SerializedName("last_message")
   private final ChatMessage lastMessage;
   @SerializedName("first_message")
   private final ChatMessage firstMessage;
   @SerializedName("ended_on")
   private final String endedOn;
   @SerializedName("started_on")
   private final String startedOn;
   @SerializedName("user")
   private final User user;
   @SerializedName("state")
   private final String state;
   @SerializedName("rating")
   private final SessionRating rating;
   @SerializedName("tutor")
   private final Tutor tutor;
   @SerializedName("is_bookmarked")
   private final Boolean isBookmarked;
   @SerializedName("session_exit_reasons")
   private final List<String> sessionExitReasons;
   @SerializedName("doubt_status_options")
   private final List<String> doubtStatusOptions;
   /**
    * Primitive, like id, so it can never be null and is written, compared and hashed as a plain
    * int with no presence flag.
    */
   @SerializedName("estimated_wait_time")
   private final int estimatedWaitTime;
   @SerializedName("suggestions")
   private final List<Suggestion> suggestions;
   @SerializedName("feedback_questions")
   private final List<SuggestionFeedbackQuestion> feedbackQuestions;
   @SerializedName("expected_doubt_solving_time")
   private final String expectedDoubtSolvingTime;
   @SerializedName("number_of_attempts")
   private final Integer numberOfAttempts;
   /**
    * A boxed Long, so it is written as a presence flag followed by a long, and null survives the
    * round trip.
    */
   @SerializedName("doubt_solving_time_remaining")
   private final Long doubtSolvingTimeRemaining;
   @SerializedName("show_feedback_for_suggestions")
   private final Boolean showFeedbackForSuggestions;
   @SerializedName("feedback_given_for_suggestions")
   private final Boolean feedbackGivenForSuggestions;
   @SerializedName("experimental_data")
   private final ExperimentalData experimentalData;
   /**
    * Android looks this field up by name to rebuild sessions; it must stay public, static and
    * named CREATOR.
    */
   public static final Parcelable.Creator CREATOR = new DoubtSessionCreator();

   public final Subject getSubject() {
      return this.subject;
   }

   public final int getId() {
      return this.id;
   }

   public final ChatMessage getLastMessage() {
      return this.lastMessage;
   }

   public final ChatMessage getFirstMessage() {
      return this.firstMessage;
   }

   public final String getStartedOn() {
      return this.startedOn;
   }

   public final String getState() {
      return this.state;
   }

   public final SessionRating getRating() {
      return this.rating;
   }

   public final Tutor getTutor() {
      return this.tutor;
   }

   public final Boolean isBookmarked() {
      return this.isBookmarked;
   }

   public final List<String> getSessionExitReasons() {
      return this.sessionExitReasons;
   }

   public final List<String> getDoubtStatusOptions() {
      return this.doubtStatusOptions;
   }

   public final int getEstimatedWaitTime() {
      return this.estimatedWaitTime;
   }

   public final List<Suggestion> getSuggestions() {
      return this.suggestions;
   }

   public final List<SuggestionFeedbackQuestion> getFeedbackQuestions() {
      return this.feedbackQuestions;
   }

   public final Long getDoubtSolvingTimeRemaining() {
      return this.doubtSolvingTimeRemaining;
   }

   public final Boolean getShowFeedbackForSuggestions() {
      return this.showFeedbackForSuggestions;
   }

   public final Boolean getFeedbackGivenForSuggestions() {
      return this.feedbackGivenForSuggestions;
   }

   /**
    * Session status flags the live chat reads from the server's session JSON. They are set only by
    * Gson and the parcel creator, and they stay out of equals and hashCode.
    */
   @SerializedName("status_code")
   private int statusCode;
   @SerializedName("rating_visible")
   private Boolean ratingVisible;
   @SerializedName("tutor_assigned")
   private Boolean tutorAssigned;

   public final int getStatusCode() {
      return this.statusCode;
   }

   public final Boolean getRatingVisible() {
      return this.ratingVisible;
   }

   public final Boolean getTutorAssigned() {
      return this.tutorAssigned;
   }

   /**
    * Stores every argument exactly as given, including null. List arguments are kept by reference,
    * so any later change a caller makes to those lists shows through the getters and through
    * equals.
    */
   public DoubtSession(Subject subject, int id, ChatMessage lastMessage, ChatMessage firstMessage, String endedOn, String startedOn, User user, String state, SessionRating rating, Tutor tutor, Boolean isBookmarked, List<String> sessionExitReasons, List<String> doubtStatusOptions, int estimatedWaitTime, List<Suggestion> suggestions, List<SuggestionFeedbackQuestion> feedbackQuestions, String expectedDoubtSolvingTime, Integer numberOfAttempts, Long doubtSolvingTimeRemaining, Boolean showFeedbackForSuggestions, Boolean feedbackGivenForSuggestions, ExperimentalData experimentalData) {
      this.subject = subject;
      this.id = id;
      this.lastMessage = lastMessage;
      this.firstMessage = firstMessage;
      this.endedOn = endedOn;
      this.startedOn = startedOn;
      this.user = user;
      this.state = state;
      this.rating = rating;
      this.tutor = tutor;
      this.isBookmarked = isBookmarked;
      this.sessionExitReasons = sessionExitReasons;
      this.doubtStatusOptions = doubtStatusOptions;
      this.estimatedWaitTime = estimatedWaitTime;
      this.suggestions = suggestions;
      this.feedbackQuestions = feedbackQuestions;
      this.expectedDoubtSolvingTime = expectedDoubtSolvingTime;
      this.numberOfAttempts = numberOfAttempts;
      this.doubtSolvingTimeRemaining = doubtSolvingTimeRemaining;
      this.showFeedbackForSuggestions = showFeedbackForSuggestions;
      this.feedbackGivenForSuggestions = feedbackGivenForSuggestions;
      this.experimentalData = experimentalData;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      // id and estimatedWaitTime compare with ==; every other field uses Intrinsics.areEqual,
      // which treats two nulls as equal. The list fields compare element by element through
      // List.equals.
      if (this != other) {
         if (other instanceof DoubtSession) {
            DoubtSession session = (DoubtSession)other;
            if (Intrinsics.areEqual(this.subject, session.subject) && this.id == session.id && Intrinsics.areEqual(this.lastMessage, session.lastMessage) && Intrinsics.areEqual(this.firstMessage, session.firstMessage) && Intrinsics.areEqual(this.endedOn, session.endedOn) && Intrinsics.areEqual(this.startedOn, session.startedOn) && Intrinsics.areEqual(this.user, session.user) && Intrinsics.areEqual(this.state, session.state) && Intrinsics.areEqual(this.rating, session.rating) && Intrinsics.areEqual(this.tutor, session.tutor) && Intrinsics.areEqual(this.isBookmarked, session.isBookmarked) && Intrinsics.areEqual(this.sessionExitReasons, session.sessionExitReasons) && Intrinsics.areEqual(this.doubtStatusOptions, session.doubtStatusOptions) && this.estimatedWaitTime == session.estimatedWaitTime && Intrinsics.areEqual(this.suggestions, session.suggestions) && Intrinsics.areEqual(this.feedbackQuestions, session.feedbackQuestions) && Intrinsics.areEqual(this.expectedDoubtSolvingTime, session.expectedDoubtSolvingTime) && Intrinsics.areEqual(this.numberOfAttempts, session.numberOfAttempts) && Intrinsics.areEqual(this.doubtSolvingTimeRemaining, session.doubtSolvingTimeRemaining) && Intrinsics.areEqual(this.showFeedbackForSuggestions, session.showFeedbackForSuggestions) && Intrinsics.areEqual(this.feedbackGivenForSuggestions, session.feedbackGivenForSuggestions) && Intrinsics.areEqual(this.experimentalData, session.experimentalData)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      Subject subject = this.subject;
      // Starts the 31-multiplier chain with id added as a raw int: a null subject and id 7 give (0
      // * 31 + 7) * 31 = 217. Each later field is added and multiplied by 31 again, and a null
      // field counts as 0.
      int result = ((subject != null ? subject.hashCode() : 0) * 31 + this.id) * 31;
      ChatMessage message = this.lastMessage;
      result = (result + (message != null ? message.hashCode() : 0)) * 31;
      message = this.firstMessage;
      result = (result + (message != null ? message.hashCode() : 0)) * 31;
      String text = this.endedOn;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.startedOn;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      User user = this.user;
      result = (result + (user != null ? user.hashCode() : 0)) * 31;
      String state = this.state;
      result = (result + (state != null ? state.hashCode() : 0)) * 31;
      SessionRating rating = this.rating;
      result = (result + (rating != null ? rating.hashCode() : 0)) * 31;
      Tutor tutor = this.tutor;
      result = (result + (tutor != null ? tutor.hashCode() : 0)) * 31;
      Boolean bookmarked = this.isBookmarked;
      result = (result + (bookmarked != null ? bookmarked.hashCode() : 0)) * 31;
      List<?> list = this.sessionExitReasons;
      result = (result + (list != null ? list.hashCode() : 0)) * 31;
      list = this.doubtStatusOptions;
      // estimatedWaitTime is folded in as a raw int between doubtStatusOptions and suggestions,
      // the same position it has in equals.
      result = ((result + (list != null ? list.hashCode() : 0)) * 31 + this.estimatedWaitTime) * 31;
      list = this.suggestions;
      result = (result + (list != null ? list.hashCode() : 0)) * 31;
      list = this.feedbackQuestions;
      result = (result + (list != null ? list.hashCode() : 0)) * 31;
      String solvingTime = this.expectedDoubtSolvingTime;
      result = (result + (solvingTime != null ? solvingTime.hashCode() : 0)) * 31;
      Integer attempts = this.numberOfAttempts;
      result = (result + (attempts != null ? attempts.hashCode() : 0)) * 31;
      Long remaining = this.doubtSolvingTimeRemaining;
      result = (result + (remaining != null ? remaining.hashCode() : 0)) * 31;
      Boolean flag = this.showFeedbackForSuggestions;
      result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
      flag = this.feedbackGivenForSuggestions;
      result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
      ExperimentalData experimental = this.experimentalData;
      // The final field is added without a further multiply, which ends the chain.
      return result + (experimental != null ? experimental.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "DoubtSession(subject=" + this.subject + ", id=" + this.id + ", message=" + this.lastMessage + ", firstMessage=" + this.firstMessage + ", endedOn=" + this.endedOn + ", startedOn=" + this.startedOn + ", user=" + this.user + ", state=" + this.state + ", rating=" + this.rating + ", tutor=" + this.tutor + ", isBookmarked=" + this.isBookmarked + ", exitReasons=" + this.sessionExitReasons + ", doubtStatusOptions=" + this.doubtStatusOptions + ", waitTime=" + this.estimatedWaitTime + ", suggestions=" + this.suggestions + ", feedbackQuestions=" + this.feedbackQuestions + ", expectedDoubtSolvingTime=" + this.expectedDoubtSolvingTime + ", numberOfAttempts=" + this.numberOfAttempts + ", doubtSolveRemainingTimeInSecs=" + this.doubtSolvingTimeRemaining + ", showSuggestionFeedback=" + this.showFeedbackForSuggestions + ", isFeedbackGiven=" + this.feedbackGivenForSuggestions + ", experimentalData=" + this.experimentalData + ")";
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // writeParcelable records Subject's class name ahead of its data, so the reader must use
      // readParcelable with a class loader that can resolve Subject.
      parcel.writeParcelable(this.subject, flags);
      parcel.writeInt(this.id);
      // Both messages travel as Java-serialized objects rather than parcel layouts.
      // writeSerializable encodes null itself, so no presence flag precedes them.
      parcel.writeSerializable(this.lastMessage);
      parcel.writeSerializable(this.firstMessage);
      // Strings need no presence flag because writeString encodes null and readString returns it.
      parcel.writeString(this.endedOn);
      parcel.writeString(this.startedOn);
      // Each nullable value is preceded by 1 when present and 0 when absent
      User user = this.user;
      if (user != null) {
         parcel.writeInt(1);
         // Nested models are written inline with flags 0 and no class tag, so the reader must call
         // exactly the matching CREATOR at this position.
         user.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      parcel.writeString(this.state);
      SessionRating rating = this.rating;
      if (rating != null) {
         parcel.writeInt(1);
         rating.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      Tutor tutor = this.tutor;
      if (tutor != null) {
         parcel.writeInt(1);
         tutor.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      Boolean flag = this.isBookmarked;
      if (flag != null) {
         parcel.writeInt(1);
         // A present Boolean takes two ints: true becomes 1 then 1, and false becomes 1 then 0. A
         // null Boolean is a single 0.
         parcel.writeInt(flag ? 1 : 0);
      } else {
         parcel.writeInt(0);
      }

      // writeStringList encodes a null list on its own, so these two lists carry no presence flag;
      // the reader restores them with createStringArrayList.
      parcel.writeStringList(this.sessionExitReasons);
      parcel.writeStringList(this.doubtStatusOptions);
      parcel.writeInt(this.estimatedWaitTime);
      List<Suggestion> suggestionList = this.suggestions;
      // Each model list is written as a flag, a size, then every element. Two suggestions give 1,
      // 2 and two records; an empty list gives 1, 0; a null list gives only 0. Empty and null
      // therefore stay distinct after reading.
      if (suggestionList != null) {
         parcel.writeInt(1);
         parcel.writeInt(suggestionList.size());
         for (Suggestion suggestion : suggestionList) {
            suggestion.writeToParcel(parcel, 0);
         }
      } else {
         parcel.writeInt(0);
      }

      List<SuggestionFeedbackQuestion> questionList = this.feedbackQuestions;
      if (questionList != null) {
         parcel.writeInt(1);
         parcel.writeInt(questionList.size());
         for (SuggestionFeedbackQuestion question : questionList) {
            question.writeToParcel(parcel, 0);
         }
      } else {
         parcel.writeInt(0);
      }

      parcel.writeString(this.expectedDoubtSolvingTime);
      Integer attempts = this.numberOfAttempts;
      if (attempts != null) {
         parcel.writeInt(1);
         // The value is unboxed after the flag. The int written here and the long below must be
         // read back with readInt and readLong respectively.
         parcel.writeInt(attempts);
      } else {
         parcel.writeInt(0);
      }

      Long remaining = this.doubtSolvingTimeRemaining;
      if (remaining != null) {
         parcel.writeInt(1);
         parcel.writeLong(remaining);
      } else {
         parcel.writeInt(0);
      }

      flag = this.showFeedbackForSuggestions;
      if (flag != null) {
         parcel.writeInt(1);
         parcel.writeInt(flag ? 1 : 0);
      } else {
         parcel.writeInt(0);
      }

      flag = this.feedbackGivenForSuggestions;
      if (flag != null) {
         parcel.writeInt(1);
         parcel.writeInt(flag ? 1 : 0);
      } else {
         parcel.writeInt(0);
      }

      ExperimentalData experimental = this.experimentalData;
      if (experimental != null) {
         parcel.writeInt(1);
         experimental.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }

      parcel.writeInt(this.statusCode);
      flag = this.ratingVisible;
      if (flag != null) {
         parcel.writeInt(1);
         parcel.writeInt(flag ? 1 : 0);
      } else {
         parcel.writeInt(0);
      }

      flag = this.tutorAssigned;
      if (flag != null) {
         parcel.writeInt(1);
         parcel.writeInt(flag ? 1 : 0);
      } else {
         parcel.writeInt(0);
      }

   }

   /**
    * Rebuilds a session by reading each value in the sequence writeToParcel used. A parcel holds
    * no field names, so reading one step out of order shifts every later value.
    */
   public static final class DoubtSessionCreator implements Parcelable.Creator {
      @Override
      public final DoubtSession createFromParcel(Parcel in) {
         Intrinsics.checkParameterIsNotNull(in, "in");
         // Uses this class's loader so that the Subject class named in the parcel can be resolved.
         Subject subject = (Subject)in.readParcelable(DoubtSession.class.getClassLoader());
         int id = in.readInt();
         ChatMessage lastMessage = (ChatMessage)in.readSerializable();
         ChatMessage firstMessage = (ChatMessage)in.readSerializable();
         String endedOn = in.readString();
         String startedOn = in.readString();
         // A nonzero flag means a full record follows. Otherwise nothing more was written for this
         // field, and it becomes null.
         User user = in.readInt() != 0 ? (User)User.CREATOR.createFromParcel(in) : null;
         String state = in.readString();
         SessionRating rating = in.readInt() != 0 ? (SessionRating)SessionRating.CREATOR.createFromParcel(in) : null;
         Tutor tutor = in.readInt() != 0 ? (Tutor)Tutor.CREATOR.createFromParcel(in) : null;
         // The first int is the presence flag and the second, read only when the flag is nonzero,
         // is the value. So 1, 0 yields false and a lone 0 yields null.
         Boolean isBookmarked = in.readInt() != 0 ? in.readInt() != 0 : null;
         List<String> exitReasons = in.createStringArrayList();
         List<String> statusOptions = in.createStringArrayList();
         int waitTime = in.readInt();
         ArrayList<Suggestion> suggestions;
         int count;
         // The size read after the flag both sizes the ArrayList and bounds the loop. A size of 0
         // returns an empty list rather than null.
         if (in.readInt() != 0) {
            count = in.readInt();
            suggestions = new ArrayList<>(count);

            for(int index = 0; index < count; ++index) {
               suggestions.add((Suggestion)Suggestion.CREATOR.createFromParcel(in));
            }
         } else {
            suggestions = null;
         }

         ArrayList<SuggestionFeedbackQuestion> questions;
         if (in.readInt() != 0) {
            count = in.readInt();
            questions = new ArrayList<>(count);

            for(int index = 0; index < count; ++index) {
               questions.add((SuggestionFeedbackQuestion)SuggestionFeedbackQuestion.CREATOR.createFromParcel(in));
            }
         } else {
            questions = null;
         }

         String expectedTime = in.readString();
         // The ternary boxes the value it reads, so an absent count stays null instead of becoming
         // 0.
         Integer attempts = in.readInt() != 0 ? in.readInt() : null;
         Long remainingTime = in.readInt() != 0 ? in.readLong() : null;
         Boolean showFeedback = in.readInt() != 0 ? in.readInt() != 0 : null;
         Boolean feedbackGiven = in.readInt() != 0 ? in.readInt() != 0 : null;
         ExperimentalData experimentalData = in.readInt() != 0 ? (ExperimentalData)ExperimentalData.CREATOR.createFromParcel(in) : null;
         // The argument order must follow the constructor signature exactly. Several neighbouring
         // parameters share a type (three Booleans, pairs of Strings and Lists), so a swap would
         // still compile and silently mix up fields.
         DoubtSession session = new DoubtSession(subject, id, lastMessage, firstMessage, endedOn, startedOn, user, state, rating, tutor, isBookmarked, exitReasons, statusOptions, waitTime, suggestions, questions, expectedTime, attempts, remainingTime, showFeedback, feedbackGiven, experimentalData);
         session.statusCode = in.readInt();
         session.ratingVisible = in.readInt() != 0 ? in.readInt() != 0 : null;
         session.tutorAssigned = in.readInt() != 0 ? in.readInt() != 0 : null;
         return session;
      }

      @Override
      public final DoubtSession[] newArray(int size) {
         // Android uses this to size arrays of sessions; every slot starts as null.
         return new DoubtSession[size];
      }
   }
}
