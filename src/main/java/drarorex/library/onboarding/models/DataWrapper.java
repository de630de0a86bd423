/*
 * Common view of a page's choices of type T and its display text.
 */
package drarorex.library.onboarding.models;

public interface DataWrapper<T> {

    T getArguments();
    String getTitleQuestion();
    String getNextCta();
    String getPrevCta();
    boolean getIsMultiSelect();
}
