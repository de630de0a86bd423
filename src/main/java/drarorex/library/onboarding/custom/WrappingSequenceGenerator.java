/*
 * Counts up and wraps to 0: with a count of 3 it gives 0, 1, 2, 0.
 */
package drarorex.library.onboarding.custom;

public class WrappingSequenceGenerator extends SequenceGenerator {

  @Override protected int computeNext(int index, int typesCount) {
    int next = index + 1;
    return next >= typesCount ? 0 : next;
  }
}
