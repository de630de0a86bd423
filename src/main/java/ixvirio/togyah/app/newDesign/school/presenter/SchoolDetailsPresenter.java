/*
 * A presenter for SchoolBaseView with no members of its own; it only fixes the view type of
 * BasePresenter.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import ixvirio.togyah.app.newDesign.school.view.SchoolBaseView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class SchoolDetailsPresenter extends BasePresenter<SchoolBaseView> {
}
