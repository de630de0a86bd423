/*
 * Yields successive indices chosen by a subclass's computeNext, remembering the last one, which
 * starts at -1. A count below 1 logs a warning and returns 0 without advancing.
 */
package drarorex.library.onboarding.custom;

import android.util.Log;

public abstract class SequenceGenerator {

  private static final String TAG = "d";
  private int index = -1;

  public int next(int typesCount) {
    if (typesCount < 1) {
      Log.w(TAG, "This sequence generator needs to have at least 1 element to work properly");
      return 0;
    }
    index = computeNext(index, typesCount);
    return index;
  }

  protected abstract int computeNext(int previousIndex, int typesCount);
}
