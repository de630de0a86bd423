/*
 * Binds the base presenter to a ProfileEmptyView, adding no fields or methods of its own.
 */
package ixvirio.togyah.app.newDesign.profile.plan;

import ixvirio.togyah.app.newDesign.profile.views.ProfileEmptyView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class PlanBasePresenter extends BasePresenter<ProfileEmptyView> {
}
