/*
 * Holds the user's state as read from JSON, with Gson key names on each field. It covers a doubt
 * count, subjects, paid and ask-permission flags, a single-suggestion flag, limit texts, live
 * sessions, the user, and feedback options. The main constructor stores values as given. A second
 * constructor takes a bit mask and swaps in a default for each marked argument before delegating
 * to the main one. The no-argument constructor passes a full mask, so every field starts at 0,
 * false or null. Equality and hashing cover all eleven fields.
 */
package drarorex.doubts.library.domain.home.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import drarorex.doubts.library.domain.socket.models.LiveSessionData;
import drarorex.doubts.library.domain.socket.models.StudentFeedbackOption;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.doubts.library.domain.socket.models.SuggestionFeedback;
import drarorex.doubts.library.domain.socket.models.User;

public final class UserStateResponse implements Serializable
{
  /**
   * All fields are final and set only by the constructors.
   */
  @SerializedName("n_doubt")
  private final int nDoubt;
  @SerializedName("subjects")
  private final List<Subject> subjects;
  /**
   * isPaid and canAskDoubt are boxed, so they can be null as well as true or false; callers of
   * getCanAskDoubt must handle null before unboxing.
   */
  @SerializedName("is_paid")
  private final Boolean isPaid;
  @SerializedName("can_ask_doubt")
  private final Boolean canAskDoubt;
  /**
   * Unlike the two flags above, this one is primitive and defaults to false.
   */
  @SerializedName("show_single_suggestion")
  private final boolean showSingleSuggestion;
  @SerializedName("max_parallel_doubt_limit_text_title")
  private final String maxParallelDoubtLimitHead;
  @SerializedName("max_parallel_doubt_limit_text_subtitle")
  private final String maxParallelDoubtLimitText;
  @SerializedName("live_sessions")
  private final List<LiveSessionData> liveSessions;
  @SerializedName("user")
  private final User user;
  @SerializedName("student_feedback_option")
  private final StudentFeedbackOption studentFeedbackOption;
  @SerializedName("suggestion_not_solved_feedback")
  private final List <SuggestionFeedback> suggestionFeedbackOptions;

  /**
   * Returns the count from the n_doubt key; it is 0 for an instance built by the no-argument
   * constructor.
   */
  public final int getNDoubt() {
    return nDoubt;
  }

  /**
   * Stores each argument as given without null checks, so the lists remain shared with the caller.
   */
  public UserStateResponse(int nDoubt,
      List<? extends Subject> subjects,
      Boolean isPaid,
      Boolean canAskDoubt,
      boolean showSingleSuggestion,
      String maxParallelDoubtLimitHead,
      String maxParallelDoubtLimitText,
      List<LiveSessionData> liveSessions,
      User user,
      StudentFeedbackOption studentFeedbackOption,
      List<SuggestionFeedback> suggestionFeedbackOptions) {
    this.nDoubt = nDoubt;
    // The cast lets a list of Subject subtypes be stored under List<Subject> without copying; the
    // same list object is kept.
    this.subjects = (List<Subject>) subjects;
    this.isPaid = isPaid;
    this.canAskDoubt = canAskDoubt;
    this.showSingleSuggestion = showSingleSuggestion;
    this.maxParallelDoubtLimitHead = maxParallelDoubtLimitHead;
    this.maxParallelDoubtLimitText = maxParallelDoubtLimitText;
    this.liveSessions = liveSessions;
    this.user = user;
    this.studentFeedbackOption = studentFeedbackOption;
    this.suggestionFeedbackOptions = suggestionFeedbackOptions;
  }

  // Every bit set in mask replaces the matching argument with its default value
  public UserStateResponse(int nDoubt, List subjects, Boolean isPaid, Boolean canAskDoubt, boolean showSingleSuggestion, String maxParallelDoubtLimitHead, String maxParallelDoubtLimitText, List liveSessions, User user, StudentFeedbackOption studentFeedbackOption, List suggestionFeedbackOptions, int mask, DefaultConstructorMarker marker) {
    // Bits 1 up to 1024 cover the eleven arguments in order. Bit 1 resets nDoubt to 0, bit 16
    // resets showSingleSuggestion to false, and every other bit sets its argument to null. For
    // example, mask 6 (2+4) nulls subjects and isPaid and keeps the rest. The marker argument is
    // not read.
    this((mask & 1) != 0 ? 0 : nDoubt,
        (mask & 2) != 0 ? (List) null : subjects,
        (mask & 4) != 0 ? (Boolean) null : isPaid,
        (mask & 8) != 0 ? (Boolean) null : canAskDoubt,
        (mask & 16) == 0 ? showSingleSuggestion : false,
        (mask & 32) != 0 ? (String) null : maxParallelDoubtLimitHead,
        (mask & 64) != 0 ? (String) null : maxParallelDoubtLimitText,
        (mask & 128) != 0 ? (List) null : liveSessions,
        (mask & 256) != 0 ? (User) null : user,
        (mask & 512) != 0 ? (StudentFeedbackOption) null : studentFeedbackOption,
        (mask & 1024) != 0 ? (List) null : suggestionFeedbackOptions);
  }

  public final List<Subject> getSubjects() {
    return this.subjects;
  }

  public final Boolean getCanAskDoubt() {
    return this.canAskDoubt;
  }

  public final boolean isShowSingleSuggestion() {
    return this.showSingleSuggestion;
  }

  public final String getMaxParallelDoubtLimitHead() {
    return this.maxParallelDoubtLimitHead;
  }

  public final String getMaxParallelDoubtLimitText() {
    return this.maxParallelDoubtLimitText;
  }

  public final List<LiveSessionData> getLiveSessions() {
    return this.liveSessions;
  }

  public final StudentFeedbackOption getStudentFeedbackOption() {
    return this.studentFeedbackOption;
  }

  public final List<SuggestionFeedback> getSuggestionFeedbackOptions() {
    return this.suggestionFeedbackOptions;
  }

  /**
   * Mask 2047 is 1+2+...+1024, so all eleven bits are set and every value passed here is replaced
   * by its default.
   */
  public UserStateResponse() {
    this(0, null, null, null, false, null, null, null, null, null, null, 2047, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof UserStateResponse) {
        UserStateResponse response = (UserStateResponse)other;
        // Compares field by field; the lists compare by their own equals, so two responses whose
        // lists hold equal elements in the same order match.
        return this.nDoubt == response.nDoubt && Intrinsics.areEqual(this.subjects, response.subjects) && Intrinsics.areEqual(this.isPaid, response.isPaid) && Intrinsics.areEqual(this.canAskDoubt, response.canAskDoubt) && this.showSingleSuggestion == response.showSingleSuggestion && Intrinsics.areEqual(this.maxParallelDoubtLimitHead, response.maxParallelDoubtLimitHead) && Intrinsics.areEqual(this.maxParallelDoubtLimitText, response.maxParallelDoubtLimitText) && Intrinsics.areEqual(this.liveSessions, response.liveSessions) && Intrinsics.areEqual(this.user, response.user) && Intrinsics.areEqual(this.studentFeedbackOption, response.studentFeedbackOption) && Intrinsics.areEqual(this.suggestionFeedbackOptions, response.suggestionFeedbackOptions);
      }
      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Uses the same 31-multiplier fold as the other models; a default instance has every term 0
    // and so hashes to 0.
    int result = this.nDoubt * 31;
    List<Subject> subjects = this.subjects;
    result = (result + (subjects != null ? subjects.hashCode()
        : 0)) * 31;
    Boolean value = this.isPaid;
    result = (result + (value != null ? value.hashCode()
        : 0)) * 31;
    value = this.canAskDoubt;
    result = (result + (value != null ? value.hashCode()
        : 0)) * 31;
    byte flag;
    if (this.showSingleSuggestion) {
      flag = (byte) 1;
    } else {
      flag = 0;
    }

    result = (result + flag) * 31;
    String text = this.maxParallelDoubtLimitHead;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    text = this.maxParallelDoubtLimitText;
    result = (result + (text != null ? text.hashCode()
        : 0)) * 31;
    List<LiveSessionData> sessions = this.liveSessions;
    result = (result + (sessions != null ? sessions.hashCode()
        : 0)) * 31;
    User user = this.user;
    result = (result + (user != null ? user.hashCode()
        : 0)) * 31;
    StudentFeedbackOption option = this.studentFeedbackOption;
    result = (result + (option != null ? option.hashCode()
        : 0)) * 31;
    List<SuggestionFeedback> feedbackOptions = this.suggestionFeedbackOptions;
    return result + (feedbackOptions != null ? feedbackOptions.hashCode()
        : 0);
  }

  @Override
  public String toString() {
    // Includes the whole user and every list, so the output can be long.
    return "UserStateResponse(nDoubt=" + this.nDoubt + ", subjects=" + this.subjects + ", isPaid=" + this.isPaid + ", canAskDoubt=" + this.canAskDoubt + ", showSingleSuggestion=" + this.showSingleSuggestion + ", maxParallelDoubtLimitHead=" + this.maxParallelDoubtLimitHead + ", maxParallelDoubtLimitText=" + this.maxParallelDoubtLimitText + ", liveSessions=" + this.liveSessions + ", user=" + this.user + ", studentFeedbackOption=" + this.studentFeedbackOption + ", suggestionFeedbackOptions=" + this.suggestionFeedbackOptions + ")";
  }
}
