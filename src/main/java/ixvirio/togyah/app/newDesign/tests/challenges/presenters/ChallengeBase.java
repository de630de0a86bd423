package ixvirio.togyah.app.newDesign.tests.challenges.presenters;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;

/**
 * Presenter with no view type and no behaviour of its own.
 */
@EvdezoInclude
public final class ChallengeBase extends BasePresenter<Object> {
}
