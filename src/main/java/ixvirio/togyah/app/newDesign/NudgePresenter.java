/*
 * Presenter that loads the sign-up bonus and asks its NudgeView to show nudges. The constructor
 * keeps the course and navigator and builds a SignUpBonusUseCase on a ReferAndEarnRepositoryImpl
 * made from the given service and preferences. onStart asks the view to show the course nudge
 * right away. fetchNudge runs the use case on the IO scheduler and hands the result to the view on
 * the Android main thread.
 */
package ixvirio.togyah.app.newDesign;

import ixvirio.togyah.app.newDesign.home.filter.SubjectsResponse;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.data.referral.SignUpBonusModalInfo;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;
import drarorex.library.onboarding.models.Course;
import drarorex.library.referAndEarn.ReferApiService;
import drarorex.library.referAndEarn.ReferAndEarnRepositoryImpl;

@EvdezoInclude
public class NudgePresenter extends BasePresenter<NudgeView> {
  public SignUpBonusUseCase interactor;

  NudgePresenter(Course course, SubjectsResponse navigator, ReferApiService service, PreferenceDataHelper preferenceDataHelper) {
    this.course = course;
    this.navigator = navigator;
    interactor = new SignUpBonusUseCase(
        new ReferAndEarnRepositoryImpl(service, preferenceDataHelper)
    );
  }

  private Course course;
  private SubjectsResponse navigator;

  @Override public void onStart() {
    super.onStart();
    // getView() is used without a null check, so a view must be attached when onStart runs.
    getView().showNudgeForCourse(course, navigator);
  }

  public void fetchNudge() {
    interactor.execute()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Consumer<SignUpBonusModalInfo>() {
          @Override
          public void accept(final SignUpBonusModalInfo signUpBonusModalInfo) throws Exception {
            onBonusLoaded(signUpBonusModalInfo);
          }

          public void onBonusLoaded(final SignUpBonusModalInfo signUpBonusModalInfo) throws Exception {
            // The bonus arrives asynchronously, so it is shown only if a view is still attached
            // and active; otherwise the result is dropped.
            if (getView() == null) return;
            if (getView().isViewActive()) {
              getView().showNudge(signUpBonusModalInfo);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(final Throwable throwable) throws Exception {
            onBonusError(throwable);
          }

          public void onBonusError(final Throwable throwable) throws Exception {
          }
        });
  }
}
