/*
 * A presenter bound to SchoolEmptyView that adds nothing to BasePresenter, so all of its behaviour
 * comes from the base class.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import ixvirio.togyah.app.newDesign.school.view.SchoolEmptyView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public class SchoolBasePresenter extends BasePresenter<SchoolEmptyView> {
}
