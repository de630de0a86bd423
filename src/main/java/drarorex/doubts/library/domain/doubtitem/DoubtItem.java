/*
 * Holds a doubt's title, count, score and flag. Values are set only by the constructors and read
 * through getters, and the title must not be null.
 */
package drarorex.doubts.library.domain.doubtitem;

import kotlin.jvm.internal.Intrinsics;

public final class DoubtItem {
  private String title;
  private int score;
  private int count;
  private boolean flagged;

  public final int getScore() {
    return this.score;
  }

  public final String getTitle() {
    return this.title;
  }

  public final int getCount() {
    return this.count;
  }


  public final boolean isFlagged() {
    return this.flagged;
  }

  /**
   * Leaves flagged at Java's default of false.
   */
  public DoubtItem(String title, int count, int score) {
    // Throws on a null title, and title is private and set only here or in the other constructor,
    // so getTitle never returns null.
    Intrinsics.checkParameterIsNotNull(title, "title");
    this.title = title;
    this.count = count;
    this.score = score;
  }

  public DoubtItem(String title, int count, int score, boolean flagged) {
    Intrinsics.checkParameterIsNotNull(title, "title");
    this.title = title;
    this.count = count;
    this.flagged = flagged;
    this.score = score;
  }
}
