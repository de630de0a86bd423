package ixvirio.togyah.app.settings.views;

import java.util.Map;

import ixvirio.togyah.app.login.models.StringPair;
import ixvirio.togyah.app.settings.presenters.SchoolPresenter;

import drarorex.library.base.BaseView;

public interface SchoolView extends BaseView<SchoolPresenter> {
    void showSchoolForm(Map<String, Object> schoolData);

    /**
     * This is true only after a successful HTTP response and false on transport failure.
     */
    void onSchoolUpdated(boolean success);

    void showError();

    void setSelectedSchool(StringPair pair);

    void showSchoolList(StringPair[] pairs);

    /**
     * The account settings behind this screen reload their data when the user goes back.
     */
    void markPendingRefresh();
}
