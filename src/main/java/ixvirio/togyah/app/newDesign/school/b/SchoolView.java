/*
 * Screen contract for picking a school: load, show errors and loading, request filtered data with
 * a completion callback, and report the chosen id.
 */
package ixvirio.togyah.app.newDesign.school.b;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public interface SchoolView {

    void loadData();

    void showError();

    void setLoading(boolean loading);

    void requestData(String filter, Function0<Unit> onFinish);

    void onSchoolSelected(long id);
}
