/*
 * Loads the school profile details for a SchoolSelectionView on the io scheduler and delivers them
 * on the main thread. On success, the nested data of the details is shown. On failure, the view
 * gets a confirmation with a retry action that restarts the same load, so each failed attempt
 * offers another retry.
 */
package ixvirio.togyah.app.newDesign.school.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.newDesign.school.SchoolProfileApiService;
import ixvirio.togyah.app.newDesign.school.c.SchoolProfileDetails;
import ixvirio.togyah.app.newDesign.school.view.SchoolSelectionView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import drarorex.library.base.BasePresenter;

@EvdezoInclude
public final class SchoolInfoPresenter extends BasePresenter<SchoolSelectionView> {
    private final SchoolProfileApiService apiService;

    public SchoolInfoPresenter(SchoolProfileApiService mySchoolProfileApiService) {
        super();
        this.apiService = mySchoolProfileApiService;
    }

    public final void loadSchoolInfo() {
        apiService.getSchoolInfo(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)new SchoolInfoSuccessHandler(), (Consumer)new SchoolInfoErrorHandler());
    }

    @EvdezoInclude
    final class SchoolInfoSuccessHandler implements Consumer {
        @Override
        public final void accept(Object userProfile) {
            SchoolProfileDetails schoolProfileDetails = (SchoolProfileDetails) userProfile;
            onSchoolInfoLoaded(schoolProfileDetails);
        }

        /**
         * Skips display when no view is set, so a response that arrives after the view is gone is
         * discarded.
         */
        public final void onSchoolInfoLoaded(SchoolProfileDetails data) {
             SchoolSelectionView view = getView();
             if (view != null) {
                view.showSchoolDetails(data.getData());
             }
        }
    }

    @EvdezoInclude
    final class SchoolInfoErrorHandler implements Consumer {
        @Override
        public final void accept(Object t) {
            Throwable user = (Throwable) t;
            onSchoolInfoError(user);
        }

        public final void onSchoolInfoError(Throwable data) {
            SchoolSelectionView view = getView();
            if (view != null) {
                // Retry action handed to the view as a zero-argument Kotlin function. Invoking it
                // issues a fresh request with new handlers and returns Unit, as Function0
                // requires.
                @EvdezoInclude
                final class RetryLoadSchoolInfo extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        retry();
                        return Unit.INSTANCE;
                    }

                    public final void retry() {
                        loadSchoolInfo();
                    }

                    /**
                     * Arity 0 tells the Kotlin Lambda base class that this function takes no
                     * arguments.
                     */
                    RetryLoadSchoolInfo() {
                        super(0);
                    }
                }
                view.showConfirmation("Error fetching details", (Function0) new RetryLoadSchoolInfo());
            }
        }
    }
}
