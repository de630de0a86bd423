/*
 * Binds a BasePresenter to ProfileLoginView, adding no behaviour beyond the base class.
 */
package ixvirio.togyah.app.newDesign.profile.presenters;

import ixvirio.togyah.app.newDesign.profile.views.ProfileLoginView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class ProfileViewPresenter extends BasePresenter<ProfileLoginView> {

}
