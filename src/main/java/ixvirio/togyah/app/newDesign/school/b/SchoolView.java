package ixvirio.togyah.app.newDesign.school.b;

import d.t;

import d.g.a.a_2;

/**
 * Screen contract: loading, error and selection are separate calls, with selection made by id.
 */
public interface SchoolView {

    void loadData();

    void showError();

    void setLoading(boolean loading);

    void requestData(String filter, a_2<t> onFinish);

    void onSchoolSelected(long id);

}
