/*
 * A BaseView for any presenter type that adds generic loading and error calls.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.views;

import drarorex.library.base.BaseView;

public interface GenericChallengeView<T> extends BaseView<T> {
    void showGenericError(String str);

    void hideGenericLoading();

    void showGenericLoading();
}
