/*
 * Declares a final presenter bound to the base view type, adding no members of its own.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;
import drarorex.library.base.BaseView;

@EvdezoInclude
public final class ChallengeBase extends BasePresenter<BaseView> {
}
