package ixvirio.togyah.app.common.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import drarorex.doubts.library.app.base.BaseDocApplicationInjector;
import drarorex.doubts.library.data.db.ChatDatabase;
import drarorex.doubts.library.data.db.b.ChatDatabaseFactory;
import drarorex.doubts.library.data.db.b.DoubtMessageDaoFactory;
import drarorex.doubts.library.data.db.b.LiveMessageDaoFactory;
import drarorex.doubts.library.data.di.DocApiServiceFactory;
import drarorex.doubts.library.data.di.DoubtModule;
import drarorex.doubts.library.data.di.SocketEventsFactory;
import drarorex.doubts.library.data.di.SocketManagerFactory;
import drarorex.doubts.library.data.di.UpgradeApiServiceFactory;
import drarorex.doubts.library.data.doc.repository.DocRepositoryImpl;
import drarorex.doubts.library.domain.DoubtRepository;
import drarorex.doubts.library.domain.docupload.ClearDocDataUseCase;
import drarorex.doubts.library.domain.docupload.FetchDocConfigUseCase;
import drarorex.doubts.library.app.DoubtsMenuFragment;
import drarorex.doubts.library.app.home.injection.FirstFragmentModule;
import drarorex.doubts.library.app.home.injection.FourthFragmentModule;
import drarorex.doubts.library.app.home.injection.SecondFragmentModule;
import drarorex.doubts.library.app.home.injection.ThirdFragmentModule;
import drarorex.doubts.library.app.home.ui.DocSessionsFragment;
import drarorex.doubts.library.app.home.ui.LiveSessionsFragment;
import drarorex.doubts.library.app.home.ui.PreviousDoubtsFragment;
import drarorex.doubts.library.app.home.ui.SelectSubjectFragment;
import drarorex.doubts.library.app.home.ui.SelectSubjectFragmentInjector;
import drarorex.doubts.library.app.home.viewmodel.DoubtSessionsViewModel;
import drarorex.doubts.library.app.home.viewmodel.HomeFragmentFactory;
import drarorex.doubts.library.app.home.viewmodel.DoubtSessionsViewModelFactory;
import drarorex.doubts.library.app.home.viewmodel.LiveSessionListViewModel;
import drarorex.doubts.library.app.home.viewmodel.LiveSessionViewModel;
import drarorex.doubts.library.app.home.viewmodel.LiveSessionViewModelFactory;
import drarorex.doubts.library.data.mapper.DoubtSessionMapper;
import drarorex.doubts.library.data.mapper.LiveSessionMapper;
import drarorex.doubts.library.data.mapper.SessionListMapper;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.doubts.library.domain.home.interactors.DocStateInteractor;
import drarorex.doubts.library.domain.home.interactors.DoubtRequestInteractor;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.home.interactors.SocketRequestInteractor;
import drarorex.doubts.library.domain.home.interactors.UserStatusInteractor;
import drarorex.doubts.library.domain.socket.usecases.CheckSubscriptionUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;
import drarorex.doubts.library.domain.docupload.SubmitDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.SwitchDocModeUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.SocketConnectUseCase;
import drarorex.doubts.library.domain.socket.usecases.SocketDisconnectUseCase;
import drarorex.library.BaseApplicationInjector;
import drarorex.library.analytics2.AblyTracker;
import drarorex.library.analytics2.WebEngageConfigProvider;
import drarorex.library.app.splash.ui.activity.SplashActivityInjector;
import drarorex.library.app.viewmodel.ViewModelFactoryProvider;
import drarorex.library.base.InjectorFields;
import drarorex.library.data.di.AppModule;
import drarorex.library.data.di.DataHelperFactory;
import drarorex.library.data.di.DeviceHelperFactory;
import drarorex.library.data.di.GsonFactory;
import drarorex.library.data.di.LoginApiFactory;
import drarorex.library.data.di.NetworkModule;
import drarorex.library.data.di.RetrofitFactory;
import drarorex.library.data.di.SessionManagerFactory;
import drarorex.library.data.location.PlaceAutocompleteProviderFactory;
import drarorex.library.data.location.module.PlacesModule;
import drarorex.library.data.location.module.ProvideGeoDataClientFactory;
import drarorex.library.data.location.module.ProvidePlaceProviderFactory;
import drarorex.library.data.onboarding.OnboardingRepositoryImpl_Factory;
import drarorex.library.data.onboarding.di.OnboardingApiServiceFactory;
import drarorex.library.data.onboarding.di.OnboardingModule;
import drarorex.library.domain.interactor.onboarding.OnboardingInteractor;
import drarorex.library.domain.interactor.onboarding.usecases.GetStringUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingStatusProvider;
import drarorex.library.navigation.Schedulers;
import drarorex.library.navigation.SchedulersFactory;
import android.location.Geocoder;
import drarorex.library.app.di.BaseLoginActivityBuilders;
import drarorex.library.app.di.OnBoardingActivityBuilders;
import drarorex.library.app.login.ui.BaseLoginActivity;
import drarorex.library.app.login.ui.BaseLoginActivityInjector;
import drarorex.library.app.login.ui.LoginFragmentInjector;
import drarorex.library.app.login.ui.LoginOtpFragment;
import drarorex.library.app.login.ui.PasswordLoginFragment;
import drarorex.library.app.login.ui.PhoneLoginFragment;
import drarorex.library.app.login.ui.ResetPasswordFragment;
import drarorex.library.app.login.usecase.LoginUseCases;
import drarorex.library.app.login.usecase.LoginUseCasesFactory;
import drarorex.library.app.login.viewmodel.LoginViewModel;
import drarorex.library.app.login.viewmodel.LoginViewModelFactory;
import drarorex.library.app.onboarding.bindings.BoardFragmentModule;
import drarorex.library.app.onboarding.bindings.ClassSelectionFragmentModule;
import drarorex.library.app.onboarding.bindings.ExamFragmentModule;
import drarorex.library.app.onboarding.bindings.GoalFragmentModule;
import drarorex.library.app.onboarding.bindings.GradeFragmentModule;
import drarorex.library.app.onboarding.bindings.LocationFragmentModule;
import drarorex.library.app.onboarding.bindings.LoginActivityModule;
import drarorex.library.app.onboarding.bindings.PlanFragmentModule;
import drarorex.library.app.onboarding.bindings.ProfileFragmentModule;
import drarorex.library.app.onboarding.bindings.RegisterActivityModule;
import drarorex.library.app.onboarding.bindings.ResetPasswordActivityModule;
import drarorex.library.app.onboarding.bindings.SplashActivityModule;
import drarorex.library.app.onboarding.bindings.SubjectFragmentModule;
import drarorex.library.app.onboarding.bindings.SyllabusFragmentModule;
import drarorex.library.app.onboarding.bindings.TimingFragmentModule;
import drarorex.library.app.onboarding.di.OnBoardingPresenterFactory;
import drarorex.library.app.onboarding.di.OnboardingViewModel;
import drarorex.library.app.onboarding.ui.OnBoardingActivity;
import drarorex.library.app.onboarding.ui.OnBoardingActivityInjector;
import drarorex.library.app.onboarding.ui.boardchooser.BaseChooserFragmentSetters;
import drarorex.library.app.onboarding.ui.boardchooser.ChooserHolder;
import drarorex.library.app.onboarding.ui.boardchooser.ChooserHolderSetters;
import drarorex.library.app.onboarding.ui.boardchooser.ChooserStateSetters;
import drarorex.library.app.onboarding.ui.boardchooser.CityChooserFragment;
import drarorex.library.app.onboarding.ui.boardchooser.ExamChooserFragment;
import drarorex.library.app.onboarding.ui.boardchooser.GsonInjector;
import drarorex.library.app.onboarding.ui.boardchooser.IntroFragment;
import drarorex.library.app.onboarding.ui.boardchooser.KlassChooserFragment;
import drarorex.library.app.onboarding.ui.boardchooser.KlassChooserFragmentSetters;
import drarorex.library.app.onboarding.ui.boardchooser.LocationFragmentInjector;
import drarorex.library.app.onboarding.ui.boardchooser.OtpVerifyFragment;
import drarorex.library.app.onboarding.ui.boardchooser.PurposeFragment;
import drarorex.library.app.onboarding.ui.boardchooser.PurposeFragmentInjector;
import drarorex.library.app.onboarding.ui.boardchooser.SchoolSearchFragment;
import drarorex.library.app.onboarding.ui.boardchooser.StreamChooserFragment;
import drarorex.library.app.onboarding.ui.boardchooser.SubjectSelectionFragment;
import drarorex.library.app.onboarding.ui.boardchooser.SyllabusPreviewFragment;
import drarorex.library.app.onboarding.usecases.OnboardingFactory;
import drarorex.library.app.school.injection.SchoolUseCasesFactory;
import drarorex.library.app.di.SignUpActivityBuilders;
import drarorex.library.app.signup.di.SignupActivityModule;
import drarorex.library.app.signup.di.SignupFragmentModule;
import drarorex.library.app.signup.inject.SignupComponentFactory;
import drarorex.library.app.signup.ui.BaseSignUpFragmentInjector;
import drarorex.library.app.signup.ui.NumberExistFragment;
import drarorex.library.app.signup.ui.PhoneSignUpFragment;
import drarorex.library.app.signup.ui.SignUpActivity;
import drarorex.library.app.signup.ui.SignUpActivityInjector;
import drarorex.library.app.signup.ui.SignUpFieldInjector;
import drarorex.library.app.signup.viewmodel.SignUpViewModel;
import drarorex.library.app.signup.viewmodel.SignUpViewModelFactory;
import drarorex.library.data.di.GeocoderFactory;
import drarorex.library.data.di.LocationClientFactory;
import drarorex.library.data.di.LocationModule;
import drarorex.library.data.di.UtilsFactory;
import drarorex.library.data.location.FusedLocationProviderFactory;
import drarorex.library.data.syllabus.SyllabusRepositoryImpl;
import drarorex.library.data.syllabus.services.provider.SyllabusServiceFactory;
import drarorex.library.data.syllabus.services.provider.SyllabusServiceProvider;
import drarorex.library.domain.interactor.auth.onboarding.AuthCommandUseCase;
import drarorex.library.domain.interactor.auth.onboarding.AuthRequestUseCase;
import drarorex.library.domain.interactor.onboarding.repository.OnboardingRepository;
import drarorex.library.domain.interactor.onboarding.usecases.ClassListUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.DeviceLocationProvider;
import drarorex.library.domain.interactor.onboarding.usecases.FetchOnboardingStatusUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishChangeClassUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingPrimaryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingSecondaryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FinishOnboardingUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetAuthResultUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetAuthUserUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetCountryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetCurrentPlaceUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetOnboardingDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetSecondStringUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.GetUserLocationUseCaseFactory;
import drarorex.library.domain.interactor.onboarding.usecases.HasOnboardingStartedUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.LocationByParamsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.FetchPlaceIdUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.LocationUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingAuthUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingCompletedProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingFlagProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingIdProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingKeyProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingNameProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingReadyProvider;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingResultUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OnboardingTokenProvider;
import drarorex.library.domain.interactor.onboarding.usecases.PlacesUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.RegisterUserUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SavePhoneNumberUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SendVerificationSmsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SendLoginOtpUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetAuthTokenUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetCountryUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetOnboardingCompletedUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetOnboardingFlagUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetReferralCodeUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetTermsAcceptedUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetUserCredentialsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SetUserNameUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SplashUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.StartOnboardingProvider;
import drarorex.library.domain.interactor.onboarding.usecases.StartOnboardingUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SubjectsUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.SubmitOnboardingMapUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.VerifySmsCodeUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.OtpLoginUseCase;
import drarorex.library.domain.interactor.referral.ReferCodeInfoUseCase;
import drarorex.library.domain.interactor.school.contract.OnboardingUseCases;
import drarorex.library.domain.interactor.school.usecase.SchoolDataUseCase;
import drarorex.library.domain.interactor.syllabus.ChangeSyllabusUseCase;
import drarorex.library.referral.di.ReferralInteractorFactory;
import drarorex.library.referral.di.ReferralInteractorModule;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.screentracker.ScreenTrackerDataUploadWorker;
import drarorex.library.screentracker.ScreenTrackerDataUploadWorker_Factory;

import ixvirio.togyah.app.common.application.DrarorexApplication;
import ixvirio.togyah.app.common.application.DrarorexApplicationInjector;
import ixvirio.togyah.app.common.inviter.InviterDetailsStore;
import ixvirio.togyah.app.common.inviter.InviterDetailsStoreFactory;
import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.common.tables.TableCleaner;
import ixvirio.togyah.app.dbManager.room.DrarorexDatabase;
import ixvirio.togyah.app.g.a.a.AppUpdateCheckUseCase;
import ixvirio.togyah.app.g.a.a.ShouldSyncUseCase;
import ixvirio.togyah.app.g.a.a.SplashDataUseCase;
import ixvirio.togyah.app.g.a.a.SplashStatusUseCase;
import ixvirio.togyah.app.v3.data.tests.TestsFactory;
import ixvirio.togyah.app.v3.data.tests.api.TestsRemoteFactory;
import ixvirio.togyah.app.v3.data.tests.api.TestsRemoteModule;
import ixvirio.togyah.app.v3.data.tests.impl.TestsCacheFactory;
import ixvirio.togyah.app.v3.data.tests.impl.TestsLocalSourceFactory;
import ixvirio.togyah.app.v3.data.tests.impl.TestsScreenFactory;
import ixvirio.togyah.app.v3.data.tests.mapper.TestDataMapper;
import ixvirio.togyah.app.v3.data.tests.repository.TestsRepository;
import ixvirio.togyah.app.v3.offline.download.DownloadStorageFactory;
import ixvirio.togyah.app.v3.di.ActivitiesComponent;
import ixvirio.togyah.app.v3.di.ActivitiesModule;
import ixvirio.togyah.app.v3.di.activity.ActivityComponent;
import ixvirio.togyah.app.v3.di.activity.ActivityModule;
import ixvirio.togyah.app.v3.domain.story.usecase.LogInviterDetailsUseCaseFactory;
import ixvirio.togyah.app.v3.splash.di.SplashDataFactory;
import ixvirio.togyah.app.v3.splash.di.SplashPresenter;
import ixvirio.togyah.app.v3.splash.ui.SplashActivity;
import ixvirio.togyah.app.v3.di.CustomTestActivityModule;
import ixvirio.togyah.app.v3.di.ExamOverViewActivityModule;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestAnswerUseCase;
import ixvirio.togyah.app.v3.tests.customtests.CustomTestViewModel;
import ixvirio.togyah.app.v3.tests.customtests.TestInstructionsViewModel;
import ixvirio.togyah.app.v3.tests.injection.TestProviderBindings;
import ixvirio.togyah.app.v3.tests.ui.activity.CustomTestActivity;
import ixvirio.togyah.app.v3.tests.ui.activity.ExamOverViewActivity;
import ixvirio.togyah.app.v3.tests.ui.customtest.TestOverviewFragment;
import ixvirio.togyah.app.v3.di.ExamReportActivityModule;
import ixvirio.togyah.app.v3.domain.tests.factory.TestFetchUseCase;
import ixvirio.togyah.app.v3.tests.customtests.ExamReportViewModel;
import ixvirio.togyah.app.v3.tests.customtests.ExamReportViewModelFactory;
import ixvirio.togyah.app.v3.tests.injection.TestPresenterBindings;
import ixvirio.togyah.app.v3.tests.ui.activity.ExamReportActivity;
import ixvirio.togyah.app.v3.tests.ui.customtest.ExamReportFragment;
import ixvirio.togyah.app.challengeGame.multiplayer.sound.MultiplayerSoundManager;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.activities.MultiplayerGameActivity;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.binding.EndGameFragment;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.binding.FindMultiPlayerArenaFragment;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.binding.InProgressFragment;
import ixvirio.togyah.app.challengeGame.animation.ChallengeAnimator;
import ixvirio.togyah.app.challengeGame.chat.GameChatRules;
import ixvirio.togyah.app.challengeGame.chat.ScrollListenerFactory;
import ixvirio.togyah.app.challengeGame.games.binding.ChallengeGameFactory;
import ixvirio.togyah.app.challengeGame.games.binding.GameHubFactory;
import ixvirio.togyah.app.challengeGame.games.binding.GameSessionFactory;
import ixvirio.togyah.app.challengeGame.games.binding.LiveChallengeViewModel;
import ixvirio.togyah.app.challengeGame.games.binding.MatchmakingViewModel;
import ixvirio.togyah.app.challengeGame.games.binding.ResultPresenter;
import ixvirio.togyah.app.challengeGame.games.remote.ChallengeGateway;
import ixvirio.togyah.app.challengeGame.games.remote.ChallengeRepositoryFactory;
import ixvirio.togyah.app.challengeGame.model.ChallengeProgress;
import ixvirio.togyah.app.challengeGame.model.di.ChallengeDataSourceFactory;
import ixvirio.togyah.app.challengeGame.games.ui.FindGameOpponentActivity;
import ixvirio.togyah.app.challengeGame.games.ui.GameEndReportActivity;
import ixvirio.togyah.app.challengeGame.games.ui.GameReportActivity;
import ixvirio.togyah.app.challengeGame.games.ui.LiveGameActivity;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.FindGameOpponentFragment;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.FindOpponentFragment2;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.FindUserOpponentFragment;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.LiveChallengeGameFragment;
import ixvirio.togyah.app.challengeGame.games.ui.fragments.LiveGameFragment;
import ixvirio.togyah.app.liveClasses.di.LiveClassActivityModule;
import ixvirio.togyah.app.liveClasses.di.LiveClassChannelInfoActivityModule;
import ixvirio.togyah.app.liveClasses.domain.LiveClassChannelInteractor;
import ixvirio.togyah.app.liveClasses.domain.LiveClassChannelMapper;
import ixvirio.togyah.app.liveClasses.domain.LiveClassInfoUseCase;
import ixvirio.togyah.app.liveClasses.ui.activity.LiveClassActivity;
import ixvirio.togyah.app.liveClasses.ui.activity.LiveClassChannelInfoActivity;
import ixvirio.togyah.app.liveClasses.viewmodel.ItemViewModel;
import ixvirio.togyah.app.liveClasses.viewmodel.LiveClassViewModel;
import ixvirio.togyah.app.newDesign.common.share.SharingDetailsInteractor;
import ixvirio.togyah.app.newDesign.storyBoard.session.StorySessionTracker;
import ixvirio.togyah.app.v3.data.services.StoryBoardApiService;
import ixvirio.togyah.app.v3.data.story.repository.StoryRepositoryImpl;
import ixvirio.togyah.app.v3.domain.story.StoryRepository;
import ixvirio.togyah.app.v3.domain.story.usecase.SubmitRatingUseCase;
import ixvirio.togyah.app.v3.domain.story.usecase.SubmitReactionUseCase;
import ixvirio.togyah.app.v3.stories.di.StoryViewModel;
import ixvirio.togyah.app.v3.stories.di.StoryScreenFactory;
import ixvirio.togyah.app.v3.domain.story.usecase.StoriesInteractorFactory;
import ixvirio.togyah.app.v3.domain.story.usecase.StoryRatingInteractor;
import ixvirio.togyah.app.v3.domain.story.usecase.ApiStoryRatingInteractorFactory;
import ixvirio.togyah.app.v3.data.storyboard.mapper.StoryBoardMapper;
import ixvirio.togyah.app.v3.chapter.download.ChapterStoriesViewModelFactory;
import ixvirio.togyah.app.newDesign.utils.ImageLoaderFactory;
import ixvirio.togyah.app.v3.stories.ui.activities.StoryActivity;
import ixvirio.togyah.app.v3.stories.ui.cards.StoriesInnerFragment;
import ixvirio.togyah.app.v3.stories.ui.cards.StoryCompletedFragment;
import ixvirio.togyah.app.v3.stories.ui.cards.StoryFeedbackDialog;
import ixvirio.togyah.app.v3.stories.ui.cards.StoryInnerCardFragment;
import ixvirio.togyah.app.v3.stories.ui.cards.StoryIntroFragment;
import ixvirio.togyah.app.challengeGame.userVsUser.friends.UserVsUserViewModel;
import ixvirio.togyah.app.challengeGame.userVsUser.friends.UserVsUserWrapperFactory;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.GameTypeChooserActivity;
import ixvirio.togyah.app.challengeGame.games.auth.AuthPreferences;
import ixvirio.togyah.app.challengeGame.games.auth.AuthPreferencesImpl;
import ixvirio.togyah.app.challengeGame.model.di.UserVsUserGameApiFactory;
import ixvirio.togyah.app.challengeGame.userVsUser.di.UserVsUserApiFactory;
import ixvirio.togyah.app.challengeGame.userVsUser.di.UserVsUserApiProvider;
import ixvirio.togyah.app.challengeGame.userVsUser.friends.FriendsViewModel;
import ixvirio.togyah.app.challengeGame.userVsUser.friends.UserVsUserRepositoryFactory;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.OnlineOpponentsActivity;
import ixvirio.togyah.app.liveClasses.di.LiveClassesApiModule;
import ixvirio.togyah.app.liveClasses.di.LiveClassesApiServicesFactory;
import ixvirio.togyah.app.liveClasses.di.LiveClassesMainActivityModule;
import ixvirio.togyah.app.liveClasses.domain.GetLiveClassesUseCase;
import ixvirio.togyah.app.liveClasses.domain.LiveClassChannelsUseCase;
import ixvirio.togyah.app.liveClasses.domain.LiveClassListMapper;
import ixvirio.togyah.app.liveClasses.domain.ReminderRequestUseCase;
import ixvirio.togyah.app.liveClasses.domain.SetReminderUseCase;
import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepository;
import ixvirio.togyah.app.liveClasses.repo.LiveClassesRepositoryImpl;
import ixvirio.togyah.app.liveClasses.ui.activity.LiveClassesMainActivity;
import ixvirio.togyah.app.liveClasses.viewmodel.LiveClassesPresenterFactory;
import ixvirio.togyah.app.liveClasses.viewmodel.LiveClassesViewModel;
import ixvirio.togyah.app.v3.concepts.injection.ConceptsInjectors;
import ixvirio.togyah.app.v3.concepts.ui.ConceptsActivity;
import ixvirio.togyah.app.v3.concepts.ui.ConceptsFragment;
import ixvirio.togyah.app.v3.concepts.viewmodel.ConceptsMembersInjector;
import ixvirio.togyah.app.v3.concepts.viewmodel.ConceptsViewModel;
import ixvirio.togyah.app.v3.di.ConceptsActivityModule;
import ixvirio.togyah.app.v3.domain.apps.AppInteractor;
import ixvirio.togyah.app.v3.domain.apps.ChallengeInteractor;
import drarorex.library.app.di.OnboardingActivityOldBuilders;
import drarorex.library.onboarding.activites.OnboardingActivityOld;
import drarorex.library.onboarding.activites.OnboardingActivityOld_MembersInjector;
import ixvirio.togyah.app.v3.domain.tests.factory.TestStatusUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestListUseCase2;
import ixvirio.togyah.app.v3.domain.tests.factory.TestResultUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestDetailUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.CustomTestDataUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestListUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.CheckTestSeriesAccess;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestItemsUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryForInteractor;
import ixvirio.togyah.app.v3.domain.offline.interactors.QuestionsLoader;
import ixvirio.togyah.app.v3.di.CustomTestAttemptedActivityModule;
import ixvirio.togyah.app.v3.di.ExamsListActivityModule;
import ixvirio.togyah.app.v3.di.TestsActivityModule;
import ixvirio.togyah.app.v3.tests.customtests.ExamListViewModel;
import ixvirio.togyah.app.v3.tests.customtests.ExamResultsPresenterFactory;
import ixvirio.togyah.app.v3.tests.customtests.ResultCoordinatorFactory;
import ixvirio.togyah.app.v3.tests.customtests.TestCoordinator;
import ixvirio.togyah.app.v3.tests.customtests.TestsViewModel;
import ixvirio.togyah.app.v3.tests.customtests.TestsViewModelFactory;
import ixvirio.togyah.app.v3.tests.injection.TestSearchBindings;
import ixvirio.togyah.app.v3.tests.injection.TestWidgetBindings;
import ixvirio.togyah.app.v3.tests.ui.activity.CustomTestAttemptedActivity;
import ixvirio.togyah.app.v3.tests.ui.activity.ExamsListActivity;
import ixvirio.togyah.app.v3.tests.ui.activity.TestsActivity;
import ixvirio.togyah.app.v3.tests.ui.customtest.ExamsHomeFragment;
import ixvirio.togyah.app.v3.tests.ui.customtest.TestSeriesFragment;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoSaveInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoEntryUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoListInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoQueryInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoPairInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.PendingOfflineEntriesUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDeleteByIdInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.AllOfflineEntriesUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoLoadInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ExpiringVideosProvider;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestDetailLoader;
import ixvirio.togyah.app.v3.domain.offline.interactors.OfflineTestSaver;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestRecordInteractor;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestEntryInteractor;
import ixvirio.togyah.app.v3.domain.offline.interactors.OfflineTestsInteractor;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestSubmitter;
import ixvirio.togyah.app.v3.domain.offline.interactors.SingleTestLoader;
import ixvirio.togyah.app.v3.domain.offline.interactors.TestDeleter;
import ixvirio.togyah.app.v3.domain.offline.interactors.AllTestsInteractor;
import ixvirio.togyah.app.v3.data.offline.video.OfflineVideoRepositoryImpl;
import ixvirio.togyah.app.v3.data.offline.video.api.OfflineVideoApiModule;
import ixvirio.togyah.app.v3.data.offline.video.api.OfflineVideoApiServiceFactory;
import ixvirio.togyah.app.v3.data.offline.video.di.OfflineVideoModule;
import ixvirio.togyah.app.v3.data.offline.video.di.OfflineVideoRepoFactory;
import ixvirio.togyah.app.v3.domain.offline.videos.VideosRepository;
import ixvirio.togyah.app.v3.offline.download.DownloadStorage;
import ixvirio.togyah.app.v3.offline.videos.di.CleanExpiredVideosInjectors;
import ixvirio.togyah.app.v3.offline.videos.di.HlsDownloaderInjectors;
import ixvirio.togyah.app.v3.offline.videos.services.CleanExpiredVideosInjector;
import ixvirio.togyah.app.v3.offline.videos.services.CleanExpiredVideosService;
import ixvirio.togyah.app.v3.offline.videos.services.HlsDownloaderService;
import ixvirio.togyah.app.v3.tests.injection.TestDownloadServiceBindings;
import ixvirio.togyah.app.v3.tests.services.TestDownloadService;
import ixvirio.togyah.app.v3.tests.services.TestDownloadServiceSetters;
import drarorex.library.app.di.AddSchoolActivityBuilders;
import drarorex.library.app.di.BaseWebBrowserActivityBuilders;
import drarorex.library.app.di.ReferalTransactionsListActivityBuilders;
import drarorex.library.app.di.SchoolActivityBuilders;
import drarorex.library.app.onboarding.bindings.SchoolSearchFragmentModule;
import drarorex.library.app.school.presenter.SchoolSearchViewModel;
import drarorex.library.app.school.presenter.SchoolSearchViewModelFactory;
import drarorex.library.app.school.ui.AddSchoolActivity;
import drarorex.library.app.school.ui.AddSchoolActivityInjector;
import drarorex.library.app.school.ui.AddSchoolLegacyActivity;
import drarorex.library.app.school.ui.fragment.SchoolSettingsFragmentInjector;
import drarorex.library.domain.interactor.referral.TransactionsUseCase;
import drarorex.library.referAndEarn.transactions.ReferalTransactionsActivityInjector;
import drarorex.library.referAndEarn.transactions.ReferalTransactionsListActivity;
import drarorex.library.referAndEarn.transactions.TransactionsViewModel;
import drarorex.library.referAndEarn.transactions.TransactionsViewModelFactory;
import drarorex.library.utils.BaseWebBrowserActivity;
import drarorex.library.utils.ViewModelInjector;
import drarorex.library.utils.WebViewModel;
import drarorex.library.utils.WebViewModel_Factory;
import ixvirio.togyah.app.subscription.di.ExtendPlanFragmentModule;
import ixvirio.togyah.app.subscription.di.ExtendTrialFragmentModule;
import ixvirio.togyah.app.subscription.di.ProfileApiModule;
import ixvirio.togyah.app.subscription.di.ProvideMyPlanApiServiceFactory;
import ixvirio.togyah.app.subscription.di.SubscriptionActivityModule;
import ixvirio.togyah.app.subscription.di.UpgradePlanFragmentModule;
import ixvirio.togyah.app.subscription.domain.ExtendTrailsUseCaseFactory;
import ixvirio.togyah.app.subscription.domain.GetCurrentPlanUseCaseFactory;
import ixvirio.togyah.app.subscription.domain.GetExtendTrailsUseCaseFactory;
import ixvirio.togyah.app.subscription.domain.GetSubscriptionUseCaseFactory;
import ixvirio.togyah.app.subscription.domain.SubscriptionInteractorFactory;
import ixvirio.togyah.app.subscription.domain.SubscriptionUseCaseFactory;
import ixvirio.togyah.app.subscription.repository.SubscriptionRepository;
import ixvirio.togyah.app.subscription.repository.SubscriptionRepositoryImpl;
import ixvirio.togyah.app.subscription.ui.SubscriptionActivity;
import ixvirio.togyah.app.subscription.ui.SubscriptionActivityInjector;
import ixvirio.togyah.app.subscription.ui.state.CourseStateBinder;
import ixvirio.togyah.app.subscription.ui.state.ExtendPlanFragment;
import ixvirio.togyah.app.subscription.ui.state.ExtendTrialFragment;
import ixvirio.togyah.app.subscription.ui.state.TestStateBinder;
import ixvirio.togyah.app.subscription.ui.state.UpgradePlanFragment;
import ixvirio.togyah.app.subscription.ui.state.ViewStateBinder;
import ixvirio.togyah.app.subscription.upgrade.SubscriptionStateFactory;
import ixvirio.togyah.app.subscription.upgrade.UpgradePlanViewModel;
import ixvirio.togyah.app.v3.domain.profile.usecase.AchievementGroupsUseCase;
import ixvirio.togyah.app.v3.profile.di.ProfileDetailsActivityModule;
import ixvirio.togyah.app.v3.profile.di.ProfileGroupModule;
import ixvirio.togyah.app.v3.profile.di.ProfileTabModule;
import ixvirio.togyah.app.v3.profile.ui.activities.ProfileDetailsActivity;
import ixvirio.togyah.app.v3.profile.ui.leaderboard.ProfileAchievementsFragment;
import ixvirio.togyah.app.v3.profile.ui.leaderboard.DetailSetters;
import ixvirio.togyah.app.v3.profile.ui.leaderboard.ProfileProgressFragment;
import ixvirio.togyah.app.v3.profile.viewmodel.ProfileViewModel2;
import ixvirio.togyah.app.v3.profile.viewmodel.ProfileViewModelFactory2;
import ixvirio.togyah.app.v3.data.questionsets.QuestionSetsRepositoryImpl;
import ixvirio.togyah.app.v3.di.QuestionBankActivityModule;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.AnswerUseCase;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.QuestionBankInteractor;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.QuestionBankUseCase;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.QuestionListUseCase;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.QuestionSetUseCase;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.QuestionSetsBankMapper;
import ixvirio.togyah.app.v3.domain.questionBank.usecase.RecordAnswerUseCase;
import ixvirio.togyah.app.v3.domain.tests.factory.TestsByParamsInteractor;
import ixvirio.togyah.app.v3.questionBank.di.ActivityBindingModule;
import ixvirio.togyah.app.v3.questionBank.di.FragmentBindingModule;
import ixvirio.togyah.app.v3.questionBank.di.ItemBindingModule;
import ixvirio.togyah.app.v3.questionBank.di.ListFragmentBindingModule;
import ixvirio.togyah.app.v3.questionBank.di.QuestionSetsApiFactory;
import ixvirio.togyah.app.v3.questionBank.di.QuestionSetsApiModule;
import ixvirio.togyah.app.v3.questionBank.di.ReviewFragmentBindingModule;
import ixvirio.togyah.app.v3.questionBank.mapper.QuestionAttemptMapper;
import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionBankActivity;
import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionSetActivity;
import ixvirio.togyah.app.v3.questionBank.ui.activity.QuestionSetActivityHelper;
import ixvirio.togyah.app.v3.questionBank.ui.common.FinishQuitDialog;
import ixvirio.togyah.app.v3.questionBank.ui.common.FinishQuitDialogInjector;
import ixvirio.togyah.app.v3.questionBank.ui.common.GsonBinder;
import ixvirio.togyah.app.v3.questionBank.ui.common.QuestionFragment;
import ixvirio.togyah.app.v3.questionBank.ui.common.QuestionsOverviewFragment;
import ixvirio.togyah.app.v3.questionBank.ui.common.TestQuestionFragment;
import ixvirio.togyah.app.v3.questionBank.viewmodel.QuestionBankViewModel;
import ixvirio.togyah.app.v3.questionBank.viewmodel.QuestionBankViewModel2;
import ixvirio.togyah.app.v3.questionBank.viewmodel.QuestionBankViewModelFactory;
import ixvirio.togyah.app.v3.questionBank.viewmodel.QuestionBankViewModelFactory2;
import ixvirio.togyah.app.v3.chapter.ui.activity.StoriesListActivity;
import ixvirio.togyah.app.v3.chapter.download.ChapterStoriesViewModel;
import ixvirio.togyah.app.v3.concepts.ui.GIFPlayerActivity;
import ixvirio.togyah.app.v3.concepts.ui.LargeImageActivity;
import ixvirio.togyah.app.v3.concepts.viewmodel.ConceptsPreviewViewModel;
import ixvirio.togyah.app.v3.concepts.viewmodel.ConceptsViewModel2;
import ixvirio.togyah.app.v3.concepts.viewmodel.ConceptsViewModelFactory2;
import ixvirio.togyah.app.v3.concepts.viewmodel.SchedulerDataFactory;
import ixvirio.togyah.app.v3.di.GIFPlayerActivityModule;
import ixvirio.togyah.app.v3.di.LargeImageActivityModule;
import ixvirio.togyah.app.v3.di.StoriesListActivityModule;
import drarorex.library.app.di.ReferAndEarnActivityBuilders;
import drarorex.library.app.di.SyllabusDetailsActivityBuilders;
import drarorex.library.app.onboarding.di.SyllabusViewModel;
import drarorex.library.app.onboarding.di.SyllabusViewModelFactory;
import drarorex.library.app.onboarding.ui.activity.SyllabusDetailsActivity;
import drarorex.library.app.onboarding.usecases.SyllabusUseCaseHolderFactory;
import drarorex.library.domain.interactor.referral.ActivateOfferUseCase;
import drarorex.library.domain.interactor.referral.CreateReferUseCase;
import drarorex.library.domain.interactor.referral.EarnDataUseCase;
import drarorex.library.domain.interactor.referral.PassInfoUseCase;
import drarorex.library.domain.interactor.referral.TinyUrlUseCase;
import drarorex.library.referAndEarn.ReferAndEarnActivity;
import drarorex.library.referAndEarn.ReferAndEarnFactoryInjector;
import drarorex.library.referAndEarn.ReferAndEarnPresenter;
import drarorex.library.referAndEarn.ReferAndEarnPresenterFactory;
import ixvirio.togyah.app.newDesign.habits.HabitApiClient;
import ixvirio.togyah.app.newDesign.habits.HabitViewModel;
import ixvirio.togyah.app.newDesign.habits.HabitViewModelFactory;
import ixvirio.togyah.app.newDesign.habits.ui.HabitsActivity;
import ixvirio.togyah.app.newDesign.habits.ui.HabitsActivityFactoryBinder;
import ixvirio.togyah.app.newDesign.habits.usecase.LoadAllHabits;
import ixvirio.togyah.app.v3.data.profile.di.ProfileApiFactory;
import ixvirio.togyah.app.v3.data.profile.di.ProfileModule;
import ixvirio.togyah.app.v3.data.profile.repo.ProfileRepository;
import ixvirio.togyah.app.v3.di.MyDownloadsActivityModule;
import ixvirio.togyah.app.v3.domain.interactor.GetExamsUseCase;
import ixvirio.togyah.app.v3.domain.profile.usecase.LeaderBoardUseCase;
import ixvirio.togyah.app.v3.domain.profile.usecase.UserProfileUseCase;
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity;
import ixvirio.togyah.app.v3.profile.di.LeaderboardActivityModule;
import ixvirio.togyah.app.v3.profile.di.ProfileSectionModule;
import ixvirio.togyah.app.v3.profile.ui.activities.LeaderboardActivity;
import ixvirio.togyah.app.v3.profile.ui.leaderboard.ItemSetters;
import ixvirio.togyah.app.v3.profile.ui.leaderboard.LeaderboardFragment;
import ixvirio.togyah.app.v3.profile.viewmodel.LeaderboardViewModel;
import ixvirio.togyah.app.v3.profile.viewmodel.ProfilePresenterFactory;

import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.domain.interactor.referral.SignUpBonusUseCase;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.referAndEarn.ReferAndEarnRepositoryFactory;
import drarorex.library.referAndEarn.ReferAndEarnRepositoryImpl;
import drarorex.library.referral.di.ReferApiServiceFactory;
import drarorex.library.referral.di.ReferralApiModule;
import drarorex.library.utils.AssetReader;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.SoundUrlsFactory;
import ixvirio.togyah.app.challengeGame.model.di.ChallengeGameModule;
import ixvirio.togyah.app.challengeGame.model.di.ChallengeStorageFactory;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.MultiplayerResourcesLoader;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.MultiplayerResourcesLoaderFactory;
import ixvirio.togyah.app.challengeGame.multiplayer.ui.utils.UtilsProviderFactory;
import ixvirio.togyah.app.doc.DocSession;
import ixvirio.togyah.app.doc.DocSessionFactory;
import ixvirio.togyah.app.doc.tab.TabDoubtFragment;
import ixvirio.togyah.app.doc.tab.ViewModelFactoryBinder;
import ixvirio.togyah.app.drarorexSearch.di.DrarorexSearchApiModule;
import ixvirio.togyah.app.drarorexSearch.di.DrarorexSearchApiServiceFactory;
import ixvirio.togyah.app.drarorexSearch.factory.GetCourseUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.VideoPlayingUseCaseFactory;
import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepository;
import ixvirio.togyah.app.drarorexSearch.repository.DrarorexSearchRepositoryFactory;
import ixvirio.togyah.app.v3.base.LayoutFragmentInjector;
import ixvirio.togyah.app.v3.base.ViewModelFactoryInjector;
import ixvirio.togyah.app.v3.dashboard.injection.ChallengesFragmentBindings;
import ixvirio.togyah.app.v3.dashboard.injection.DashboardActivityBindings;
import ixvirio.togyah.app.v3.dashboard.injection.DocumentBindings;
import ixvirio.togyah.app.v3.dashboard.injection.PracticeFragmentBindings;
import ixvirio.togyah.app.v3.dashboard.injection.ResultStateBindings;
import ixvirio.togyah.app.v3.dashboard.injection.TopicFragmentBindings;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.v3.dashboard.ui.fragment.ChallengesFragment;
import ixvirio.togyah.app.v3.dashboard.ui.fragment.MyProfileFragment;
import ixvirio.togyah.app.v3.dashboard.ui.fragment.TestSeriesHomeFragment;
import ixvirio.togyah.app.v3.dashboard.viewmodel.DashboardViewModel;
import ixvirio.togyah.app.v3.data.AppRepositoryFactory;
import ixvirio.togyah.app.v3.data.dashboard.di.DashboardApiModule;
import ixvirio.togyah.app.v3.data.dashboard.di.DashboardApiServiceFactory;
import ixvirio.togyah.app.v3.data.dashboard.repo.DashboardRepositoryImpl_Factory;
import ixvirio.togyah.app.v3.data.di.network.ApiServicesFactory;
import ixvirio.togyah.app.v3.data.di.network.ServicesModule;
import ixvirio.togyah.app.v3.data.mapping.DataSource;
import ixvirio.togyah.app.v3.domain.challenge.interactor.DashboardStatusUseCase;
import ixvirio.togyah.app.v3.domain.challenge.interactor.FeaturesInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.FetchFriendsInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.FlagInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.LiveConfigInteractor;
import ixvirio.togyah.app.v3.domain.challenge.interactor.StatusInteractor;
import ixvirio.togyah.app.v3.domain.challenge2.ChallengeRepository;
import ixvirio.togyah.app.v3.domain.dashboard.GetNpsTrigger;
import ixvirio.togyah.app.v3.domain.dashboard.GetSubjectResponse;
import ixvirio.togyah.app.v3.domain.interactor.AppFlagInteractor;
import ixvirio.togyah.app.v3.domain.interactor.GetProfileDetailsUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetProfileUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetUpgradeUseCase;
import ixvirio.togyah.app.v3.domain.interactor.GetUserUseCase;
import ixvirio.togyah.app.v3.domain.interactor.SendRequestUseCase;
import ixvirio.togyah.app.v3.domain.questionBank.mapper.QuestionBankMapper;
import ixvirio.togyah.app.v3.domain.repository.AppRepository;
import ixvirio.togyah.app.v3.home.ui.fragment.HomeFragment;
import ixvirio.togyah.app.v3.mapper.HomeSubjectMapper;
import ixvirio.togyah.app.v3.mapper.SubjectDataMapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import drarorex.doubts.library.app.askdoubt.di.ChatScreenModule;
import drarorex.doubts.library.app.askdoubt.di.HistoryScreenModule;
import drarorex.doubts.library.app.askdoubt.di.PhotoScreenModule;
import drarorex.doubts.library.app.askdoubt.di.ReviewScreenModule;
import drarorex.doubts.library.app.askdoubt.di.SessionScreenModule;
import drarorex.doubts.library.app.askdoubt.di.SuggestionScreenModule;
import drarorex.doubts.library.app.askdoubt.ui.AskDoubtActivity;
import drarorex.doubts.library.app.askdoubt.ui.BaseFragmentInjector;
import drarorex.doubts.library.app.askdoubt.ui.CameraFragment;
import drarorex.doubts.library.app.askdoubt.ui.DependencyInjector;
import drarorex.doubts.library.app.askdoubt.ui.NoSuggestionsFragment;
import drarorex.doubts.library.app.askdoubt.ui.NoSuggestionsFragmentInjector;
import drarorex.doubts.library.app.askdoubt.ui.PicCropperFragment;
import drarorex.doubts.library.app.askdoubt.ui.PicCropperFragmentInjector;
import drarorex.doubts.library.app.askdoubt.ui.PreviewActivityInjector;
import drarorex.doubts.library.app.askdoubt.ui.QuestionPreviewActivity;
import drarorex.doubts.library.app.askdoubt.ui.SimilarQuestionsFragment;
import drarorex.doubts.library.app.askdoubt.ui.SimilarQuestionsFragmentInjector;
import drarorex.doubts.library.app.askdoubt.ui.SuggestionsFragment;
import drarorex.doubts.library.app.askdoubt.ui.TypeDoubtFragment;
import drarorex.doubts.library.app.askdoubt.ui.TypeDoubtFragmentInjector;
import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtOcrViewModel;
import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtPresenter;
import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtPresenterFactory;
import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtSessionViewModel;
import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtViewModel;
import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtViewModelFactory;
import drarorex.doubts.library.app.askdoubt.viewmodel.CameraViewModel;
import drarorex.doubts.library.app.askdoubt.viewmodel.SessionViewModel;
import drarorex.doubts.library.app.askdoubt.viewmodel.SessionViewModelFactory;
import drarorex.doubts.library.app.askdoubt.viewmodel.SuggestionViewModel;
import drarorex.doubts.library.app.askdoubt.viewmodel.SuggestionViewModelFactory;
import drarorex.doubts.library.app.base.SchedulerInjector;
import drarorex.doubts.library.app.chat.live.injection.ChatUseCases;
import drarorex.doubts.library.app.chat.live.injection.LiveChatComponentFactory;
import drarorex.doubts.library.app.chat.live.ui.LiveChatActivity;
import drarorex.doubts.library.app.chat.live.ui.LiveChatActivityInjector;
import drarorex.doubts.library.app.chat.live.viewmodel.ChatPresenterFactory;
import drarorex.doubts.library.app.chat.live.viewmodel.LiveChatViewModel;
import drarorex.doubts.library.app.chat.previous.history.PreviousChatViewModel;
import drarorex.doubts.library.app.chat.previous.history.PreviousChatViewModelFactory;
import drarorex.doubts.library.app.chat.previous.history.PreviousDoubtViewModelFactory;
import drarorex.doubts.library.app.chat.previous.history.PreviousMessagesViewModel;
import drarorex.doubts.library.app.chat.previous.ui.DoubtSolvedQuestionActivity;
import drarorex.doubts.library.app.chat.previous.ui.DoubtSolvedQuestionActivityInjector;
import drarorex.doubts.library.app.chat.previous.ui.PreviousSessionActivity;
import drarorex.doubts.library.app.chat.previous.ui.PreviousSessionActivityInjector;
import drarorex.doubts.library.app.home.ui.HomeActivity;
import drarorex.doubts.library.app.home.viewmodel.FeedbackViewModelFactory;
import drarorex.doubts.library.app.injection.AskDoubtActivityModule;
import drarorex.doubts.library.app.injection.DoubtSolvedQuestionActivityModule;
import drarorex.doubts.library.app.injection.FeedbackActivityModule;
import drarorex.doubts.library.app.injection.HomeActivityModule;
import drarorex.doubts.library.app.injection.LiveChatActivityModule;
import drarorex.doubts.library.app.injection.PreviousSessionActivityModule;
import drarorex.doubts.library.app.injection.QuestionPreviewActivityModule;
import drarorex.doubts.library.app.injection.UpgradePlanDetailsActivityModule;
import drarorex.doubts.library.app.injection.UpgradeWebViewActivityModule;
import drarorex.doubts.library.app.injection.WebViewActivityModule;
import drarorex.doubts.library.app.profile.presenter.AuthHeadersPresenter;
import drarorex.doubts.library.app.profile.presenter.AuthHeadersPresenterFactory;
import drarorex.doubts.library.app.profile.ui.FeedbackActivity;
import drarorex.doubts.library.app.profile.ui.ProfileActivityMembersInjector;
import drarorex.doubts.library.app.profile.ui.WebViewActivity;
import drarorex.doubts.library.app.profile.ui.WebViewActivityMembersInjector;
import drarorex.doubts.library.app.upgrade.di.UpgradeModule;
import drarorex.doubts.library.app.upgrade.ui.UpgradePlanDetailsActivity;
import drarorex.doubts.library.app.upgrade.ui.UpgradePlanDetailsActivityInjector;
import drarorex.doubts.library.app.upgrade.ui.UpgradePlanFeaturesFragment;
import drarorex.doubts.library.app.upgrade.ui.UpgradePlanFeaturesInjector;
import drarorex.doubts.library.app.upgrade.ui.UpgradeWebViewActivity;
import drarorex.doubts.library.app.upgrade.ui.UpgradeWebViewActivityInjector;
import drarorex.doubts.library.app.upgrade.viewmodel.HeadersViewModel;
import drarorex.doubts.library.app.upgrade.viewmodel.HeadersViewModel_Factory;
import drarorex.doubts.library.app.upgrade.viewmodel.UpgradeViewModel;
import drarorex.doubts.library.app.upgrade.viewmodel.UpgradePlanDetailsViewModel;
import drarorex.doubts.library.app.upgrade.viewmodel.UpgradeViewModelProvider;
import drarorex.doubts.library.app.upgrade.viewmodel.UpgradeViewModel_Factory;
import drarorex.doubts.library.data.mapper.AttachmentToMapMapper;
import drarorex.doubts.library.data.mapper.ChatMessageMapper;
import drarorex.doubts.library.data.mapper.DoubtMessageMapper;
import drarorex.doubts.library.data.mapper.ExperimentalMessageMapper;
import drarorex.doubts.library.data.mapper.LiveMessageMapper;
import drarorex.doubts.library.data.mapper.SessionWithSuggestionMapper;
import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtInteractor;
import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtModelInteractor;
import drarorex.doubts.library.domain.askdoubt.interactors.SocketDataInteractor;
import drarorex.doubts.library.domain.askdoubt.interactors.StartSessionInteractor;
import drarorex.doubts.library.domain.docfetch.DocFetchInteractor;
import drarorex.doubts.library.domain.docupload.CheckDocStatusUseCase;
import drarorex.doubts.library.domain.docupload.DeleteDocUseCase;
import drarorex.doubts.library.domain.docupload.DocImageUseCase;
import drarorex.doubts.library.domain.docupload.DocRepoHolder;
import drarorex.doubts.library.domain.docupload.GetDocFlagUseCase;
import drarorex.doubts.library.domain.docupload.GetDocPendingUseCase;
import drarorex.doubts.library.domain.docupload.SetDocFlagUseCase;
import drarorex.doubts.library.domain.home.interactors.DocFeedbackInteractor;
import drarorex.doubts.library.domain.interactors.CountUseCase;
import drarorex.doubts.library.domain.interactors.DocQueryUseCase;
import drarorex.doubts.library.domain.interactors.DocSubmitUseCase;
import drarorex.doubts.library.domain.interactors.DoubtSessionUseCase;
import drarorex.doubts.library.domain.interactors.FetchDoubtInteractor;
import drarorex.doubts.library.domain.interactors.FetchDoubtSessionInteractor;
import drarorex.doubts.library.domain.interactors.FetchSessionInteractor;
import drarorex.doubts.library.domain.interactors.GetRoomIdUseCase;
import drarorex.doubts.library.domain.interactors.IdListUseCase;
import drarorex.doubts.library.domain.interactors.JoinSessionInteractor;
import drarorex.doubts.library.domain.interactors.JsonMapUseCase;
import drarorex.doubts.library.domain.interactors.LiveMessageListSaveUseCase;
import drarorex.doubts.library.domain.interactors.LiveMessageSaveUseCase;
import drarorex.doubts.library.domain.interactors.LiveMessageUseCase;
import drarorex.doubts.library.domain.interactors.MessagesByIdUseCase;
import drarorex.doubts.library.domain.interactors.MessagesByIdsUseCase;
import drarorex.doubts.library.domain.interactors.ObserveDoubtUpdatesUseCase;
import drarorex.doubts.library.domain.interactors.ObserveLiveMessagesUseCase;
import drarorex.doubts.library.domain.interactors.ObserveSessionStartUseCase;
import drarorex.doubts.library.domain.interactors.ObserveSocketUpdatesUseCase;
import drarorex.doubts.library.domain.interactors.ObserveTutorTypingUseCase;
import drarorex.doubts.library.domain.interactors.PauseSessionInteractor;
import drarorex.doubts.library.domain.interactors.SessionStreamUseCase;
import drarorex.doubts.library.domain.interactors.SocketConnectionUseCase;
import drarorex.doubts.library.domain.interactors.SocketResponseUseCase;
import drarorex.doubts.library.domain.interactors.SocketStatusUseCase;
import drarorex.doubts.library.domain.interactors2.DoubtModulesInteractor;
import drarorex.doubts.library.domain.interactors2.PairStringInteractor;
import drarorex.doubts.library.domain.interactors2.PlanInteractor;
import drarorex.doubts.library.domain.messages.LoadMessagesInteractor;
import drarorex.doubts.library.domain.messages.SaveMessagesInteractor;
import drarorex.doubts.library.domain.messages.SendMessageInteractor;
import drarorex.doubts.library.domain.messages.UnreadCountInteractor;
import drarorex.doubts.library.domain.socket.usecases.DoubtCountUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtListUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.FetchRecentDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.MarkDoubtReadUseCase;
import drarorex.library.app.viewmodel.ViewModelFactory;
import drarorex.library.domain.interactor.referral.ReferralBannerUseCase;

import ixvirio.togyah.app.v3.answerkey.ui.AnswerKeyActivity;
import ixvirio.togyah.app.v3.chapter.ui.activity.GoalDetailsActivity;
import ixvirio.togyah.app.v3.chapter.ui.activity.VideosListActivity;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoChapterListActivity;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoListActivity;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoPlayerActivity;
import ixvirio.togyah.app.v3.offline.videos.services.OfflineVideoSyncService;
import ixvirio.togyah.app.v3.di.AnswerKeyActivityModule;
import ixvirio.togyah.app.v3.di.ChapterActivityModule;
import ixvirio.togyah.app.v3.di.GoalDetailsActivityModule;
import ixvirio.togyah.app.v3.di.VideosListActivityModule;
import ixvirio.togyah.app.v3.di.SubjectActivityModule;
import ixvirio.togyah.app.v3.di.TestToolActivityModule;
import ixvirio.togyah.app.v3.di.OfflineVideoChapterListActivityModule;
import ixvirio.togyah.app.v3.di.OfflineVideoListActivityModule;
import ixvirio.togyah.app.v3.di.OfflineVideoPlayerActivityModule;
import ixvirio.togyah.app.v3.offline.videos.di.OfflineVideoSyncInjectors;
import ixvirio.togyah.app.v3.answerkey.ui.page.AnswerKeyPageFragment;
import ixvirio.togyah.app.v3.answerkey.di.ReviewModule;
import ixvirio.togyah.app.v3.chapter.ui.chapterdetail.ChapterFragment;
import ixvirio.togyah.app.v3.chapter.injection.ChapterBindingModule;
import ixvirio.togyah.app.v3.chapter.ui.chapterdetail.LearnGoalFragment;
import ixvirio.togyah.app.v3.chapter.injection.ChapterTabModule;
import ixvirio.togyah.app.v3.chapter.ui.chapterdetail.ChapterReviseFragment;
import ixvirio.togyah.app.v3.chapter.injection.ChapterSheetModule;
import ixvirio.togyah.app.v3.chapter.ui.chapterdetail.ChapterDataBinder;
import ixvirio.togyah.app.v3.goal.ui.GoalFragment;
import ixvirio.togyah.app.v3.chapter.injection.ChapterListModule;
import ixvirio.togyah.app.v3.goal.ui.GoalBaseFragment;
import ixvirio.togyah.app.v3.chapter.injection.ChapterPagerModule;
import ixvirio.togyah.app.v3.goal.ui.GoalFragmentInjector;
import ixvirio.togyah.app.v3.offline.videos.activity.VideoResolutionSettingDialogFragment;
import ixvirio.togyah.app.v3.chapter.ui.activity.VideosListBinder;
import ixvirio.togyah.app.v3.tests.ui.customtest.TakeTestFragment;
import ixvirio.togyah.app.v3.tests.injection.TestProfileBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.TestInstructionFragment;
import ixvirio.togyah.app.v3.tests.injection.TestResultBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.TestPauseFragment;
import ixvirio.togyah.app.v3.tests.injection.TestSettingsBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.QuestionListFragment;
import ixvirio.togyah.app.v3.tests.injection.TestSessionBindings;
import ixvirio.togyah.app.v3.tests.injection.TestQuizBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.GsonInjector2;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoChapterListActivityInjector;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoListActivityInjector;
import ixvirio.togyah.app.newDesign.videos.player2.ExoPlayerFragment;
import ixvirio.togyah.app.v3.offline.videos.di.VideoFragmentInjectors;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoPlayerActivityInjector;
import ixvirio.togyah.app.v3.offline.videos.services.OfflineVideoSyncServiceSetters;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineSessionCleaner;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoSaveInteractor;
import ixvirio.togyah.app.v3.profile.ui.leaderboard.OthersProfileFragment;
import ixvirio.togyah.app.v3.profile.di.ProfileScreenModule;
import ixvirio.togyah.app.v3.profile.ui.leaderboard.ProfileSetters;
import ixvirio.togyah.app.v3.di.OfflineVideosFragmentModule;
import ixvirio.togyah.app.v3.offline.videos.activity.FactoryBinder;
import ixvirio.togyah.app.v3.tests.ui.customtest.CustomTestFragment;
import ixvirio.togyah.app.v3.tests.injection.TestServiceBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.ChapterChooserFragment;
import ixvirio.togyah.app.v3.tests.injection.TestActivityBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.ChapterDurationFragment;
import ixvirio.togyah.app.v3.tests.injection.TestDialogBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.CustomTestWarmUpFragment;
import ixvirio.togyah.app.v3.tests.injection.TestFragmentBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.TestStateSetters;
import ixvirio.togyah.app.v3.tests.ui.customtest.TestToolStateBinder;
import ixvirio.togyah.app.v3.tests.ui.customtest.DurationFragmentInjector;
import ixvirio.togyah.app.v3.offline.di.VideosActivityBindings;
import ixvirio.togyah.app.v3.offline.di.TestsActivityBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.ExamsListFragment;
import ixvirio.togyah.app.v3.tests.injection.TestViewBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.PaperReportFragment;
import ixvirio.togyah.app.v3.tests.injection.TestLoaderBindings;
import ixvirio.togyah.app.v3.tests.ui.customtest.PaperSelectionDialog;
import ixvirio.togyah.app.v3.tests.injection.TestReceiverBindings;
import ixvirio.togyah.app.v3.dashboard.ui.fragment.SideNavFragment;
import ixvirio.togyah.app.v3.dashboard.injection.SideNavFragmentBindings;
import ixvirio.togyah.app.newDesign.videos.player2.VideoPlayerBaseFragment;
import ixvirio.togyah.app.newDesign.videos.player2.PlayerBinder;
import ixvirio.togyah.app.newDesign.utils.RsaKeyManager;
import ixvirio.togyah.app.v3.answerkey.factory.AnswerKeyViewModel2;
import ixvirio.togyah.app.v3.answerkey.factory.AnswerKeyViewModelFactory;
import ixvirio.togyah.app.v3.answerkey.factory.AnswerKeyViewModel;
import ixvirio.togyah.app.v3.answerkey.factory.AnswerKeyPresenterFactory;
import ixvirio.togyah.app.v3.domain.chapter.ChapterDataInteractorFactory;
import ixvirio.togyah.app.v3.domain.testdetails.TestDetailsUseCase;
import ixvirio.togyah.app.v3.data.answerkey.TestDetailsUseCaseImpl;
import ixvirio.togyah.app.v3.data.di.network.AnswerKeyServiceFactory;
import ixvirio.togyah.app.v3.chapter.download.ChapterViewModel;
import ixvirio.togyah.app.v3.chapter.download.ChapterRepositoryFactory;
import ixvirio.togyah.app.v3.domain.usecase.FetchStatsUseCase;
import ixvirio.togyah.app.v3.goal.viewmodel.GoalViewModel;
import ixvirio.togyah.app.v3.injection.ChapterDetailsViewModelFactory;
import ixvirio.togyah.app.v3.goal.viewmodel.GoalItemViewModel;
import ixvirio.togyah.app.v3.injection.ChapterSectionsFactory;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.landing.interactor.LandingInteractor;
import ixvirio.togyah.app.v3.chapter.download.ChapterVideosViewModel;
import ixvirio.togyah.app.v3.chapter.download.ChapterFactory;
import ixvirio.togyah.app.v3.domain.video.chapter.GetChapterVideoUseCase;
import ixvirio.togyah.app.v3.subject.chapters.ChapterListViewModel;
import ixvirio.togyah.app.v3.subject.chapters.ChapterListViewModelFactory;
import ixvirio.togyah.app.v3.domain.subjectdetail.interactor.SubjectDetailInteractor;
import ixvirio.togyah.app.v3.tests.customtests.TestToolViewModel;
import ixvirio.togyah.app.v3.tests.customtests.TestToolViewModelFactory;
import ixvirio.togyah.app.v3.domain.tests.factory.TestProgressInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestDetailInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.TestSummaryInteractor;
import ixvirio.togyah.app.v3.domain.tests.factory.FetchTestDataUseCase;
import ixvirio.togyah.app.v3.offline.videos.download.OfflineVideosViewModel;
import ixvirio.togyah.app.v3.offline.videos.download.OfflineVideosViewModelFactory;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoListUseCase;
import ixvirio.togyah.app.v3.offline.videos.download.OfflineVideosViewModel2;
import ixvirio.togyah.app.v3.offline.videos.download.VideoDownloadViewModelFactory;
import ixvirio.togyah.app.v3.offline.videos.download.OfflineVideoListViewModel;
import ixvirio.togyah.app.v3.offline.videos.download.OfflineVideoListViewModelFactory;
import ixvirio.togyah.app.v3.offline.videos.download.VideoSettingsViewModel;
import ixvirio.togyah.app.v3.offline.videos.download.OfflineVideoManagerFactory;
import ixvirio.togyah.app.v3.domain.offline.videos.mapper.QualityOptionsMapper;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoCountInteractor;
import ixvirio.togyah.app.v3.offline.videos.download.VideoSubjectsViewModel;
import ixvirio.togyah.app.v3.offline.videos.download.VideoSubjectsViewModelFactory;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoListUseCase;
import ixvirio.togyah.app.v3.offline.tests.viewmodel.OfflineTestsViewModel;
import ixvirio.togyah.app.v3.domain.offline.interactors.OfflineTestsLoader;
import ixvirio.togyah.app.v3.profile.viewmodel.ProfileViewModel;
import ixvirio.togyah.app.v3.profile.viewmodel.ProfileViewModelFactory;
import ixvirio.togyah.app.v3.chapter.ui.activity.ChapterActivity;
import ixvirio.togyah.app.v3.subject.ui.activity.SubjectActivity;
import ixvirio.togyah.app.v3.tests.ui.activity.TestToolActivity;

import ixvirio.togyah.app.newDesign.MainActivity;
import ixvirio.togyah.app.v3.di.MainActivityModule;
import ixvirio.togyah.app.newDesign.lessons.StepsActivity;
import ixvirio.togyah.app.newDesign.videos.di.StepsActivityModule;
import ixvirio.togyah.app.newDesign.videos.VideosActivity;
import ixvirio.togyah.app.newDesign.videos.di.VideosActivityModule;
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity;
import ixvirio.togyah.app.newDesign.videos.di.VideoPlayingActivityModule;
import ixvirio.togyah.app.newDesign.storyBoard.activities.ChapterStoryPlaylistActivity;
import ixvirio.togyah.app.newDesign.storyBoard.activities.StoryPlaylistDetailsActivity;
import ixvirio.togyah.app.newDesign.storyBoard.activities.StoryEquationActivity;
import ixvirio.togyah.app.newDesign.storyBoard.viewmodel.PlaylistsViewModel;
import ixvirio.togyah.app.newDesign.storyBoard.viewmodel.PlaylistsViewModelFactory;
import ixvirio.togyah.app.newDesign.storyBoard.playlist.ChapterPlaylistsInteractor;
import ixvirio.togyah.app.newDesign.storyBoard.viewmodel.PlaylistScreenViewModel;
import ixvirio.togyah.app.newDesign.storyBoard.viewmodel.PlaylistScreenViewModelFactory;
import ixvirio.togyah.app.newDesign.storyBoard.playlist.StoryPlaylistInteractor;
import ixvirio.togyah.app.newDesign.videos.player2.ExoPlayerFragment2;
import ixvirio.togyah.app.newDesign.videos.player2.YouTubeVideoFragment;
import ixvirio.togyah.app.newDesign.videos.di.VideoDetailsActivityModule;
import ixvirio.togyah.app.newDesign.videos.di.VideoCommentsActivityModule;
import ixvirio.togyah.app.newDesign.videos.di.VideoUploadActivityModule;
import ixvirio.togyah.app.v3.offline.videos.activity.BaseOfflineVideosActivity;
import ixvirio.togyah.app.v3.offline.videos.activity.OfflineVideoFragmentInjector;
import ixvirio.togyah.app.newDesign.videos.VideosComponentImpl;
import ixvirio.togyah.app.newDesign.videos.GetSharedVideoUseCase;
import ixvirio.togyah.app.newDesign.dashboard.DashboardFragment;
import ixvirio.togyah.app.doc.module.DashboardFragmentModule;
import ixvirio.togyah.app.newDesign.dashboard.DashboardFragmentInjector;
import ixvirio.togyah.app.v3.injection2.SubjectInjectorModule;
import ixvirio.togyah.app.newDesign.FragmentInjector;
import ixvirio.togyah.app.newDesign.lessons.di.LessonInjectionModule;
import ixvirio.togyah.app.newDesign.lessons.feedback.VideoStepFragment;
import ixvirio.togyah.app.newDesign.lessons.StepsActivityInjector;
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivityInjector;
import ixvirio.togyah.app.newDesign.storyBoard.activities.ChapterStoryPlaylistBinder;
import ixvirio.togyah.app.newDesign.storyBoard.activities.StoryPlaylistDetailsBinder;
import ixvirio.togyah.app.newDesign.common.services.ShareApiService;
import ixvirio.togyah.app.newDesign.videoRating.VideoRatingApiService;
import ixvirio.togyah.app.newDesign.videos.data.VideosApiService;
import ixvirio.togyah.app.newDesign.videos.di.ApiServiceModule;
import ixvirio.togyah.app.newDesign.videos.di.ApiServiceModule_ProvideVideoRatingApiServiceFactory;
import ixvirio.togyah.app.newDesign.videos.di.ApiServiceModule_ProvideProfileApiServiceFactory;
import ixvirio.togyah.app.newDesign.videos.di.ApiServiceModule_ProvideVideosApiServiceFactory;
import ixvirio.togyah.app.newDesign.videos.VideoPlayerPresenter;
import ixvirio.togyah.app.newDesign.profile.data.ProfileApiService;

import ixvirio.togyah.app.drarorexSearch.ui.DrarorexSearchActivity;
import ixvirio.togyah.app.drarorexSearch.di.DrarorexSearchActivityModule;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.ViewAllFriendsActivity;
import ixvirio.togyah.app.drarorexSearch.viewmodel.SearchViewModel;
import ixvirio.togyah.app.drarorexSearch.viewmodel.SearchPresenterFactory;
import ixvirio.togyah.app.drarorexSearch.factory.SearchUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.GetRecentSearchesUseCase;
import ixvirio.togyah.app.drarorexSearch.mapper.SearchResultMapper;
import ixvirio.togyah.app.drarorexSearch.factory.VideoAccessUseCase;
import ixvirio.togyah.app.drarorexSearch.factory.SearchInteractorFactory;
import ixvirio.togyah.app.drarorexSearch.callbacks.SearchCallbacks;
import ixvirio.togyah.app.drarorexSearch.factory.SelectedResultTracker;
import ixvirio.togyah.app.drarorexSearch.factory.VideoPlayingUseCase;
import ixvirio.togyah.app.challengeGame.userVsUser.friends.UserVsUserViewModel2;
import ixvirio.togyah.app.challengeGame.userVsUser.friends.UserVsUserViewModelFactory;
import ixvirio.togyah.app.v3.offline.tests.service.TestAttemptedDataUploadWorker;
import ixvirio.togyah.app.v3.offline.tests.service.TestAttemptedDataUploadWorkerFactory;
import ixvirio.togyah.app.v3.domain.offline.interactors.AllQuestionsLoader;
import ixvirio.togyah.app.drarorexSearch.ui.search.SearchFragment;
import ixvirio.togyah.app.drarorexSearch.di.SearchResultsModule;
import ixvirio.togyah.app.drarorexSearch.ui.search.SearchVideosFragment;
import ixvirio.togyah.app.drarorexSearch.di.TestSeriesModule;
import ixvirio.togyah.app.drarorexSearch.ui.search.ChapterSearchFragment;
import ixvirio.togyah.app.drarorexSearch.di.SearchFilterModule;
import ixvirio.togyah.app.drarorexSearch.ui.search.GoalSearchFragment;
import ixvirio.togyah.app.drarorexSearch.di.SearchHistoryModule;
import ixvirio.togyah.app.drarorexSearch.ui.DrarorexSearchActivityBinder;
import ixvirio.togyah.app.drarorexSearch.ui.search.SearchResultsFragmentSetters;
import ixvirio.togyah.app.drarorexSearch.ui.search.SearchViewModelSetters;
import ixvirio.togyah.app.drarorexSearch.ui.search.BaseSearchFragmentSetters;
import ixvirio.togyah.app.challengeGame.userVsUser.ui.activity.ViewAllFriendsInjector;
import drarorex.library.app.school.ui.fragment.SchoolDetailsFragment;
import drarorex.library.app.school.SchoolActivityModule;
import drarorex.library.app.school.ui.fragment.SchoolFragmentInjector;
import ixvirio.togyah.app.challengeGame.liveChallenge.LiveChallengesApiService;
import ixvirio.togyah.app.drarorexSearch.callbacks.SearchCallbacksImpl;

/**
 * The component that DrarorexApplication builds, written in the form of Dagger 2.23's generated
 * code from the modules and factories in the tree. It injects the application (the dagger-android
 * injector, the BaseApplication, BaseDocApplication and DrarorexApplication fields), hands out the
 * worker factory and the activities component, and binds an injector for each screen listed in
 * {@link #activityInjectorFactories()}.
 */
public final class DaggerAppComponent implements AppComponent {

    private final Application application;
    private final Provider<Application> applicationProvider;
    private final Provider<Context> contextProvider;
    private final NetworkModule networkModule = new NetworkModule();
    private final AppModule appModule = new AppModule();
    private final DatabaseModule databaseModule = new DatabaseModule();
    private final drarorex.doubts.library.data.db.b.DatabaseModule chatDatabaseModule = new drarorex.doubts.library.data.db.b.DatabaseModule();
    private final DoubtModule doubtModule = new DoubtModule();
    private final OnboardingModule onboardingModule = new OnboardingModule();
    private final PlacesModule placesModule = new PlacesModule();

    private Provider<Gson> gsonProvider;
    private Provider<retrofit2.Retrofit> retrofitProvider;
    private Provider<drarorex.library.data.preferences.PreferenceDataHelper> preferenceDataHelperProvider;
    private Provider<drarorex.library.base.SessionManager> sessionManagerProvider;
    private Provider<drarorex.library.data.db.dao.ScreenTrackerDao> screenTrackerDaoProvider;
    private Provider<DrarorexDatabase> drarorexDatabaseProvider;
    private Provider<drarorex.library.data.preferences.SharedPrefs> sharedPrefsProvider;
    private Provider<drarorex.doubts.library.data.doc.service.DocApiService> docApiServiceProvider;
    private Provider<drarorex.library.data.socket.SocketManager> socketManagerProvider;
    private Provider<ChatDatabase> chatDatabaseProvider;
    private Provider<DoubtRepository> doubtRepositoryProvider;
    private Provider<OnboardingInteractor> onboardingInteractorProvider;
    private Provider<ixvirio.togyah.app.v3.domain.tests.TestsRepository> testsRepositoryProvider;
    private Provider<TableCleaner> tableCleanerProvider;
    private Provider<InviterDetailsStore> inviterDetailsStoreProvider;
    private Provider<SplashActivityBindings.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    private Provider<ChallengeRepository> challengeRepositoryProvider;
    private Provider<AppRepository> appRepositoryProvider;
    private Provider<DrarorexSearchRepository> drarorexSearchRepositoryProvider;
    private Provider<ReferAndEarnRepositoryImpl> referAndEarnRepositoryProvider;
    private Provider<MultiplayerResourcesLoader> multiplayerResourcesLoaderProvider;
    private Provider<AuthCommandUseCase> authCommandUseCaseProvider;
    private Provider<AuthRequestUseCase> authRequestUseCaseProvider;
    private Provider<ClassListUseCase> classListUseCaseProvider;
    private Provider<FetchOnboardingStatusUseCase> fetchOnboardingStatusUseCaseProvider;
    private Provider<FinishChangeClassUseCase> finishChangeClassUseCaseProvider;
    private Provider<FinishOnboardingPrimaryUseCase> finishOnboardingPrimaryUseCaseProvider;
    private Provider<FinishOnboardingSecondaryUseCase> finishOnboardingSecondaryUseCaseProvider;
    private Provider<FinishOnboardingUseCase> finishOnboardingUseCaseProvider;
    private Provider<GetAuthResultUseCase> getAuthResultUseCaseProvider;
    private Provider<GetAuthUserUseCase> getAuthUserUseCaseProvider;
    private Provider<GetCountryUseCase> getCountryUseCaseProvider;
    private Provider<GetOnboardingDataUseCase> getOnboardingDataUseCaseProvider;
    private Provider<GetSecondStringUseCase> getSecondStringUseCaseProvider;
    private Provider<GetStringUseCase> getStringUseCaseProvider;
    private Provider<HasOnboardingStartedUseCase> hasOnboardingStartedUseCaseProvider;
    private Provider<IsOnboardingCompleteUseCase> isOnboardingCompleteUseCaseProvider;
    private Provider<LocationByParamsUseCase> locationByParamsUseCaseProvider;
    private Provider<LocationUseCase> locationUseCaseProvider;
    private Provider<FetchPlaceIdUseCase> fetchPlaceIdUseCaseProvider;
    private Provider<OnboardingAuthUseCase> onboardingAuthUseCaseProvider;
    private Provider<OnboardingCompletedProvider> onboardingCompletedProviderProvider;
    private Provider<OnboardingFlagProvider> onboardingFlagProviderProvider;
    private Provider<OnboardingIdProvider> onboardingIdProviderProvider;
    private Provider<OnboardingKeyProvider> onboardingKeyProviderProvider;
    private Provider<OnboardingNameProvider> onboardingNameProviderProvider;
    private Provider<OnboardingReadyProvider> onboardingReadyProviderProvider;
    private Provider<OnboardingResultUseCase> onboardingResultUseCaseProvider;
    private Provider<OnboardingTokenProvider> onboardingTokenProviderProvider;
    private Provider<PlacesUseCase> placesUseCaseProvider;
    private Provider<RegisterUserUseCase> registerUserUseCaseProvider;
    private Provider<SavePhoneNumberUseCase> savePhoneNumberUseCaseProvider;
    private Provider<SendLoginOtpUseCase> sendLoginOtpUseCaseProvider;
    private Provider<SendVerificationSmsUseCase> sendVerificationSmsUseCaseProvider;
    private Provider<SetAuthTokenUseCase> setAuthTokenUseCaseProvider;
    private Provider<SetCountryUseCase> setCountryUseCaseProvider;
    private Provider<SetOnboardingCompletedUseCase> setOnboardingCompletedUseCaseProvider;
    private Provider<SetOnboardingFlagUseCase> setOnboardingFlagUseCaseProvider;
    private Provider<SetReferralCodeUseCase> setReferralCodeUseCaseProvider;
    private Provider<SetTermsAcceptedUseCase> setTermsAcceptedUseCaseProvider;
    private Provider<SetUserCredentialsUseCase> setUserCredentialsUseCaseProvider;
    private Provider<SetUserNameUseCase> setUserNameUseCaseProvider;
    private Provider<SplashUseCase> splashUseCaseProvider;
    private Provider<StartOnboardingProvider> startOnboardingProviderProvider;
    private Provider<StartOnboardingUseCase> startOnboardingUseCaseProvider;
    private Provider<SubjectsUseCase> subjectsUseCaseProvider;
    private Provider<SubmitOnboardingMapUseCase> submitOnboardingMapUseCaseProvider;
    private Provider<OtpLoginUseCase> otpLoginUseCaseProvider;
    private Provider<VerifySmsCodeUseCase> verifySmsCodeUseCaseProvider;
    private Provider<SchoolDataUseCase> schoolDataUseCaseProvider;
    private Provider<FetchDocListUseCase> fetchDocListUseCaseProvider;
    private Provider<SaveDocParamsUseCase> saveDocParamsUseCaseProvider;
    private Provider<GetDocCountUseCase> getDocCountUseCaseProvider;
    private Provider<IsFcmNotRegisteredUseCase> isFcmNotRegisteredUseCaseProvider;
    private Provider<ObserveSocketDataUseCase> observeSocketDataUseCaseProvider;
    private Provider<DocStateInteractor> docStateInteractorProvider;
    private Provider<GetDocConfigUseCase> getDocConfigUseCaseProvider;
    private Provider<SocketRequestInteractor> socketRequestInteractorProvider;
    private Provider<DoubtRequestInteractor> doubtRequestInteractorProvider;
    private Provider<FetchDocsInteractor> fetchDocsInteractorProvider;
    private Provider<ObserveRecentDoubtsUseCase> observeRecentDoubtsUseCaseProvider;
    private Provider<DoubtSessionMapper> doubtSessionMapperProvider;
    private Provider<UserStatusInteractor> userStatusInteractorProvider;
    private Provider<CheckSubscriptionUseCase> checkSubscriptionUseCaseProvider;
    private Provider<ObserveDoubtsUseCase> observeDoubtsUseCaseProvider;
    private Provider<LiveSessionMapper> liveSessionMapperProvider;
    private Provider<SessionListMapper> sessionListMapperProvider;
    private Provider<ixvirio.togyah.app.v3.domain.profile.ProfileRepository> profileRepositoryProvider;
    private Provider<HabitApiClient> habitApiClientProvider;
    private Provider<VideosRepository> videosRepositoryProvider;
    private Provider<LiveClassesRepository> liveClassesRepositoryProvider;
    private Provider<drarorex.library.data.socket.SocketManager> gameSocketManagerProvider;
    private Provider<StoryBoardApiService> storyBoardApiServiceProvider;
    private Provider<StorySessionTracker> storySessionTrackerProvider;
    private Provider<StoryRepository> storyRepositoryProvider;
    private Provider<ChallengeGateway> challengeGatewayProvider;
    private Provider<ReferCodeInfoUseCase> referCodeInfoUseCaseProvider;
    private Provider<ChangeSyllabusUseCase> changeSyllabusUseCaseProvider;
    private Provider<Geocoder> geocoderProvider;
    private Provider<GetCurrentPlaceUseCase> getCurrentPlaceUseCaseProvider;
    private Provider<LoginUseCases> loginUseCasesProvider;
    private Provider<OnboardingRepository> onboardingRepositoryProvider;
    private Provider<OnboardingUseCases> schoolUseCasesProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<ResourcesProvider> resourcesProviderProvider;
    private Provider<IconUrls> iconUrlsProvider;
    private Provider<LiveChallengesApiService> liveChallengesApiServiceProvider;
    private Provider<ShareApiService> shareApiServiceProvider;
    private Provider<VideoRatingApiService> videoRatingApiServiceProvider;
    private Provider<ProfileApiService> newDesignProfileApiServiceProvider;
    private Provider<VideosApiService> videosApiServiceProvider;
    private Provider<RequestManager> requestManagerProvider;

    private DaggerAppComponent(Application application) {
        this.application = application;
        this.applicationProvider = InstanceFactory.create(application);
        this.contextProvider = InstanceFactory.<Context>create(application);
        initialize();
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModule));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, applicationProvider));
        this.preferenceDataHelperProvider = DoubleCheck.provider(DataHelperFactory.create(appModule, applicationProvider));
        this.sessionManagerProvider = DoubleCheck.provider(SessionManagerFactory.create(appModule, applicationProvider));
        this.screenTrackerDaoProvider = DoubleCheck.provider(ScreenTrackingDaoFactory.create(databaseModule,
                DoubleCheck.provider(ScreenTrackingDatabaseFactory.create(databaseModule, applicationProvider))));
        this.drarorexDatabaseProvider = DoubleCheck.provider(DrarorexDatabaseFactory.create(databaseModule, applicationProvider));
        this.sharedPrefsProvider = DoubleCheck.provider(ContextBoundFactory.create(databaseModule, contextProvider));
        this.docApiServiceProvider = DoubleCheck.provider(DocApiServiceFactory.create(doubtModule, retrofitProvider));
        this.socketManagerProvider = DoubleCheck.provider(SocketManagerFactory.create(doubtModule, applicationProvider,
                preferenceDataHelperProvider, docApiServiceProvider, gsonProvider));
        this.chatDatabaseProvider = DoubleCheck.provider(ChatDatabaseFactory.create(chatDatabaseModule, applicationProvider));
        this.doubtRepositoryProvider = DoubleCheck.provider(new Provider<DoubtRepository>() {
            @Override
            public DoubtRepository get() {
                return new DocRepositoryImpl(docApiServiceProvider.get(),
                        (drarorex.doubts.library.data.socket.api.DocSocketApi) SocketEventsFactory.create(doubtModule, socketManagerProvider).get(),
                        (drarorex.doubts.library.data.doc.service.UpgradeApiService) UpgradeApiServiceFactory.create(doubtModule, retrofitProvider).get(),
                        preferenceDataHelperProvider.get(), gsonProvider.get(),
                        LiveMessageDaoFactory.create(chatDatabaseModule, chatDatabaseProvider).get(),
                        DoubtMessageDaoFactory.create(chatDatabaseModule, chatDatabaseProvider).get());
            }
        });
        this.onboardingInteractorProvider = DoubleCheck.provider((Provider) OnboardingRepositoryImpl_Factory.create(
                OnboardingApiServiceFactory.create(onboardingModule, retrofitProvider),
                ProvidePlaceProviderFactory.create(placesModule, PlaceAutocompleteProviderFactory.create(
                        ProvideGeoDataClientFactory.create(placesModule, applicationProvider))),
                preferenceDataHelperProvider, gsonProvider,
                DeviceHelperFactory.create(networkModule, applicationProvider)));
        final Provider<TestsRepository> testsCacheProvider = DoubleCheck.provider(new Provider<TestsRepository>() {
            @Override
            public TestsRepository get() {
                return new TestsRepository(drarorexDatabaseProvider.get().downloadDao());
            }
        });
        this.testsRepositoryProvider = DoubleCheck.provider((Provider) TestsFactory.create(
                (Provider) TestsScreenFactory.create(testsCacheProvider,
                        (Provider) TestsCacheFactory.create(testsCacheProvider, (Provider) DownloadStorageFactory.create(contextProvider)),
                        (Provider) TestsLocalSourceFactory.create(
                                (Provider) TestsRemoteFactory.create(new TestsRemoteModule(), retrofitProvider), contextProvider),
                        preferenceDataHelperProvider),
                new Provider<TestDataMapper>() {
                    @Override
                    public TestDataMapper get() {
                        return new TestDataMapper(gsonProvider.get());
                    }
                }));
        this.tableCleanerProvider = DoubleCheck.provider(new Provider<TableCleaner>() {
            @Override
            public TableCleaner get() {
                return new TableCleaner(socketManagerProvider.get(), testsRepositoryProvider.get());
            }
        });
        this.inviterDetailsStoreProvider = DoubleCheck.provider((Provider) InviterDetailsStoreFactory.create(
                (Provider) LogInviterDetailsUseCaseFactory.create(LoginApiFactory.create(appModule, retrofitProvider)),
                sharedPrefsProvider, gsonProvider, new Provider<UserSession>() {
                    @Override
                    public UserSession get() {
                        return UserSession.getInstance2(application);
                    }
                }));
        this.splashActivitySubcomponentBuilderProvider = new Provider<SplashActivityBindings.SplashActivitySubcomponent.Builder>() {
            @Override
            public SplashActivityBindings.SplashActivitySubcomponent.Builder get() {
                return new SplashActivitySubcomponentBuilder();
            }
        };
        this.challengeRepositoryProvider = DoubleCheck.provider((Provider) DashboardRepositoryImpl_Factory.a(
                DashboardApiServiceFactory.create(new DashboardApiModule(), retrofitProvider),
                preferenceDataHelperProvider, ChallengeStorageFactory.a(new ChallengeGameModule(), applicationProvider)));
        this.appRepositoryProvider = DoubleCheck.provider((Provider) AppRepositoryFactory.a(
                ApiServicesFactory.a(new ServicesModule(), retrofitProvider),
                new Provider<DataSource>() {
                    @Override
                    public DataSource get() {
                        return new DataSource();
                    }
                },
                new Provider<QuestionBankMapper>() {
                    @Override
                    public QuestionBankMapper get() {
                        return new QuestionBankMapper();
                    }
                },
                new Provider<AssetReader>() {
                    @Override
                    public AssetReader get() {
                        return new AssetReader(application);
                    }
                },
                preferenceDataHelperProvider, gsonProvider));
        this.drarorexSearchRepositoryProvider = DoubleCheck.provider((Provider) DrarorexSearchRepositoryFactory.create(
                (Provider) DrarorexSearchApiServiceFactory.create(new DrarorexSearchApiModule(), retrofitProvider),
                preferenceDataHelperProvider));
        this.referAndEarnRepositoryProvider = DoubleCheck.provider(ReferAndEarnRepositoryFactory.create(
                ReferApiServiceFactory.create(new ReferralApiModule(), retrofitProvider), preferenceDataHelperProvider));
        this.multiplayerResourcesLoaderProvider = DoubleCheck.provider((Provider) MultiplayerResourcesLoaderFactory.create(
                (Provider) UtilsProviderFactory.create(
                        SoundUrlsFactory.create(new Provider<ResourcesProvider>() {
                            @Override
                            public ResourcesProvider get() {
                                return new ResourcesProvider(application);
                            }
                        }),
                        sharedPrefsProvider, contextProvider)));
        initialize2();
    }

    /**
     * The onboarding and login use cases over the onboarding repository, and the use-case holders
     * that the onboarding, school search and login view models take.
     */
    @SuppressWarnings("unchecked")
    private void initialize2() {
        this.authCommandUseCaseProvider = new Provider<AuthCommandUseCase>() {
            @Override
            public AuthCommandUseCase get() {
                return new AuthCommandUseCase(onboardingInteractorProvider.get());
            }
        };
        this.authRequestUseCaseProvider = new Provider<AuthRequestUseCase>() {
            @Override
            public AuthRequestUseCase get() {
                return new AuthRequestUseCase(onboardingInteractorProvider.get());
            }
        };
        this.classListUseCaseProvider = new Provider<ClassListUseCase>() {
            @Override
            public ClassListUseCase get() {
                return new ClassListUseCase(onboardingInteractorProvider.get());
            }
        };
        this.fetchOnboardingStatusUseCaseProvider = new Provider<FetchOnboardingStatusUseCase>() {
            @Override
            public FetchOnboardingStatusUseCase get() {
                return new FetchOnboardingStatusUseCase(onboardingInteractorProvider.get());
            }
        };
        this.finishChangeClassUseCaseProvider = new Provider<FinishChangeClassUseCase>() {
            @Override
            public FinishChangeClassUseCase get() {
                return new FinishChangeClassUseCase(onboardingInteractorProvider.get());
            }
        };
        this.finishOnboardingPrimaryUseCaseProvider = new Provider<FinishOnboardingPrimaryUseCase>() {
            @Override
            public FinishOnboardingPrimaryUseCase get() {
                return new FinishOnboardingPrimaryUseCase(onboardingInteractorProvider.get());
            }
        };
        this.finishOnboardingSecondaryUseCaseProvider = new Provider<FinishOnboardingSecondaryUseCase>() {
            @Override
            public FinishOnboardingSecondaryUseCase get() {
                return new FinishOnboardingSecondaryUseCase(onboardingInteractorProvider.get());
            }
        };
        this.finishOnboardingUseCaseProvider = new Provider<FinishOnboardingUseCase>() {
            @Override
            public FinishOnboardingUseCase get() {
                return new FinishOnboardingUseCase(onboardingInteractorProvider.get());
            }
        };
        this.getAuthResultUseCaseProvider = new Provider<GetAuthResultUseCase>() {
            @Override
            public GetAuthResultUseCase get() {
                return new GetAuthResultUseCase(onboardingInteractorProvider.get());
            }
        };
        this.getAuthUserUseCaseProvider = new Provider<GetAuthUserUseCase>() {
            @Override
            public GetAuthUserUseCase get() {
                return new GetAuthUserUseCase(onboardingInteractorProvider.get());
            }
        };
        this.getCountryUseCaseProvider = new Provider<GetCountryUseCase>() {
            @Override
            public GetCountryUseCase get() {
                return new GetCountryUseCase(onboardingInteractorProvider.get());
            }
        };
        this.getOnboardingDataUseCaseProvider = new Provider<GetOnboardingDataUseCase>() {
            @Override
            public GetOnboardingDataUseCase get() {
                return new GetOnboardingDataUseCase(onboardingInteractorProvider.get());
            }
        };
        this.getSecondStringUseCaseProvider = new Provider<GetSecondStringUseCase>() {
            @Override
            public GetSecondStringUseCase get() {
                return new GetSecondStringUseCase(onboardingInteractorProvider.get());
            }
        };
        this.getStringUseCaseProvider = new Provider<GetStringUseCase>() {
            @Override
            public GetStringUseCase get() {
                return new GetStringUseCase(onboardingInteractorProvider.get());
            }
        };
        this.hasOnboardingStartedUseCaseProvider = new Provider<HasOnboardingStartedUseCase>() {
            @Override
            public HasOnboardingStartedUseCase get() {
                return new HasOnboardingStartedUseCase(onboardingInteractorProvider.get());
            }
        };
        this.isOnboardingCompleteUseCaseProvider = new Provider<IsOnboardingCompleteUseCase>() {
            @Override
            public IsOnboardingCompleteUseCase get() {
                return new IsOnboardingCompleteUseCase(onboardingInteractorProvider.get());
            }
        };
        this.locationByParamsUseCaseProvider = new Provider<LocationByParamsUseCase>() {
            @Override
            public LocationByParamsUseCase get() {
                return new LocationByParamsUseCase(onboardingInteractorProvider.get());
            }
        };
        this.locationUseCaseProvider = new Provider<LocationUseCase>() {
            @Override
            public LocationUseCase get() {
                return new LocationUseCase(onboardingInteractorProvider.get());
            }
        };
        this.fetchPlaceIdUseCaseProvider = new Provider<FetchPlaceIdUseCase>() {
            @Override
            public FetchPlaceIdUseCase get() {
                return new FetchPlaceIdUseCase(onboardingInteractorProvider.get());
            }
        };
        this.onboardingAuthUseCaseProvider = new Provider<OnboardingAuthUseCase>() {
            @Override
            public OnboardingAuthUseCase get() {
                return new OnboardingAuthUseCase(onboardingInteractorProvider.get());
            }
        };
        this.onboardingCompletedProviderProvider = new Provider<OnboardingCompletedProvider>() {
            @Override
            public OnboardingCompletedProvider get() {
                return new OnboardingCompletedProvider(onboardingInteractorProvider.get());
            }
        };
        this.onboardingFlagProviderProvider = new Provider<OnboardingFlagProvider>() {
            @Override
            public OnboardingFlagProvider get() {
                return new OnboardingFlagProvider(onboardingInteractorProvider.get());
            }
        };
        this.onboardingIdProviderProvider = new Provider<OnboardingIdProvider>() {
            @Override
            public OnboardingIdProvider get() {
                return new OnboardingIdProvider(onboardingInteractorProvider.get());
            }
        };
        this.onboardingKeyProviderProvider = new Provider<OnboardingKeyProvider>() {
            @Override
            public OnboardingKeyProvider get() {
                return new OnboardingKeyProvider(onboardingInteractorProvider.get());
            }
        };
        this.onboardingNameProviderProvider = new Provider<OnboardingNameProvider>() {
            @Override
            public OnboardingNameProvider get() {
                return new OnboardingNameProvider(onboardingInteractorProvider.get());
            }
        };
        this.onboardingReadyProviderProvider = new Provider<OnboardingReadyProvider>() {
            @Override
            public OnboardingReadyProvider get() {
                return new OnboardingReadyProvider(onboardingInteractorProvider.get());
            }
        };
        this.onboardingResultUseCaseProvider = new Provider<OnboardingResultUseCase>() {
            @Override
            public OnboardingResultUseCase get() {
                return new OnboardingResultUseCase(onboardingInteractorProvider.get());
            }
        };
        this.onboardingTokenProviderProvider = new Provider<OnboardingTokenProvider>() {
            @Override
            public OnboardingTokenProvider get() {
                return new OnboardingTokenProvider(onboardingInteractorProvider.get());
            }
        };
        this.placesUseCaseProvider = new Provider<PlacesUseCase>() {
            @Override
            public PlacesUseCase get() {
                return new PlacesUseCase(onboardingInteractorProvider.get());
            }
        };
        this.registerUserUseCaseProvider = new Provider<RegisterUserUseCase>() {
            @Override
            public RegisterUserUseCase get() {
                return new RegisterUserUseCase(onboardingInteractorProvider.get());
            }
        };
        this.savePhoneNumberUseCaseProvider = new Provider<SavePhoneNumberUseCase>() {
            @Override
            public SavePhoneNumberUseCase get() {
                return new SavePhoneNumberUseCase(onboardingInteractorProvider.get());
            }
        };
        this.sendLoginOtpUseCaseProvider = new Provider<SendLoginOtpUseCase>() {
            @Override
            public SendLoginOtpUseCase get() {
                return new SendLoginOtpUseCase(onboardingInteractorProvider.get());
            }
        };
        this.sendVerificationSmsUseCaseProvider = new Provider<SendVerificationSmsUseCase>() {
            @Override
            public SendVerificationSmsUseCase get() {
                return new SendVerificationSmsUseCase(onboardingInteractorProvider.get());
            }
        };
        this.setAuthTokenUseCaseProvider = new Provider<SetAuthTokenUseCase>() {
            @Override
            public SetAuthTokenUseCase get() {
                return new SetAuthTokenUseCase(onboardingInteractorProvider.get());
            }
        };
        this.setCountryUseCaseProvider = new Provider<SetCountryUseCase>() {
            @Override
            public SetCountryUseCase get() {
                return new SetCountryUseCase(onboardingInteractorProvider.get());
            }
        };
        this.setOnboardingCompletedUseCaseProvider = new Provider<SetOnboardingCompletedUseCase>() {
            @Override
            public SetOnboardingCompletedUseCase get() {
                return new SetOnboardingCompletedUseCase(onboardingInteractorProvider.get());
            }
        };
        this.setOnboardingFlagUseCaseProvider = new Provider<SetOnboardingFlagUseCase>() {
            @Override
            public SetOnboardingFlagUseCase get() {
                return new SetOnboardingFlagUseCase(onboardingInteractorProvider.get());
            }
        };
        this.setReferralCodeUseCaseProvider = new Provider<SetReferralCodeUseCase>() {
            @Override
            public SetReferralCodeUseCase get() {
                return new SetReferralCodeUseCase(onboardingInteractorProvider.get());
            }
        };
        this.setTermsAcceptedUseCaseProvider = new Provider<SetTermsAcceptedUseCase>() {
            @Override
            public SetTermsAcceptedUseCase get() {
                return new SetTermsAcceptedUseCase(onboardingInteractorProvider.get());
            }
        };
        this.setUserCredentialsUseCaseProvider = new Provider<SetUserCredentialsUseCase>() {
            @Override
            public SetUserCredentialsUseCase get() {
                return new SetUserCredentialsUseCase(onboardingInteractorProvider.get());
            }
        };
        this.setUserNameUseCaseProvider = new Provider<SetUserNameUseCase>() {
            @Override
            public SetUserNameUseCase get() {
                return new SetUserNameUseCase(onboardingInteractorProvider.get());
            }
        };
        this.splashUseCaseProvider = new Provider<SplashUseCase>() {
            @Override
            public SplashUseCase get() {
                return new SplashUseCase(onboardingInteractorProvider.get());
            }
        };
        this.startOnboardingProviderProvider = new Provider<StartOnboardingProvider>() {
            @Override
            public StartOnboardingProvider get() {
                return new StartOnboardingProvider(onboardingInteractorProvider.get());
            }
        };
        this.startOnboardingUseCaseProvider = new Provider<StartOnboardingUseCase>() {
            @Override
            public StartOnboardingUseCase get() {
                return new StartOnboardingUseCase(onboardingInteractorProvider.get());
            }
        };
        this.subjectsUseCaseProvider = new Provider<SubjectsUseCase>() {
            @Override
            public SubjectsUseCase get() {
                return new SubjectsUseCase(onboardingInteractorProvider.get());
            }
        };
        this.submitOnboardingMapUseCaseProvider = new Provider<SubmitOnboardingMapUseCase>() {
            @Override
            public SubmitOnboardingMapUseCase get() {
                return new SubmitOnboardingMapUseCase(onboardingInteractorProvider.get());
            }
        };
        this.otpLoginUseCaseProvider = new Provider<OtpLoginUseCase>() {
            @Override
            public OtpLoginUseCase get() {
                return new OtpLoginUseCase(onboardingInteractorProvider.get());
            }
        };
        this.verifySmsCodeUseCaseProvider = new Provider<VerifySmsCodeUseCase>() {
            @Override
            public VerifySmsCodeUseCase get() {
                return new VerifySmsCodeUseCase(onboardingInteractorProvider.get());
            }
        };
        this.schoolDataUseCaseProvider = new Provider<SchoolDataUseCase>() {
            @Override
            public SchoolDataUseCase get() {
                return new SchoolDataUseCase(onboardingInteractorProvider.get());
            }
        };
        this.fetchDocListUseCaseProvider = new Provider<FetchDocListUseCase>() {
            @Override
            public FetchDocListUseCase get() {
                return new FetchDocListUseCase(doubtRepositoryProvider.get());
            }
        };
        this.saveDocParamsUseCaseProvider = new Provider<SaveDocParamsUseCase>() {
            @Override
            public SaveDocParamsUseCase get() {
                return new SaveDocParamsUseCase(doubtRepositoryProvider.get());
            }
        };
        this.getDocCountUseCaseProvider = new Provider<GetDocCountUseCase>() {
            @Override
            public GetDocCountUseCase get() {
                return new GetDocCountUseCase(doubtRepositoryProvider.get());
            }
        };
        this.isFcmNotRegisteredUseCaseProvider = new Provider<IsFcmNotRegisteredUseCase>() {
            @Override
            public IsFcmNotRegisteredUseCase get() {
                return new IsFcmNotRegisteredUseCase(doubtRepositoryProvider.get());
            }
        };
        this.observeSocketDataUseCaseProvider = new Provider<ObserveSocketDataUseCase>() {
            @Override
            public ObserveSocketDataUseCase get() {
                return new ObserveSocketDataUseCase(doubtRepositoryProvider.get());
            }
        };
        this.docStateInteractorProvider = new Provider<DocStateInteractor>() {
            @Override
            public DocStateInteractor get() {
                return new DocStateInteractor(doubtRepositoryProvider.get());
            }
        };
        this.getDocConfigUseCaseProvider = new Provider<GetDocConfigUseCase>() {
            @Override
            public GetDocConfigUseCase get() {
                return new GetDocConfigUseCase(doubtRepositoryProvider.get());
            }
        };
        this.socketRequestInteractorProvider = new Provider<SocketRequestInteractor>() {
            @Override
            public SocketRequestInteractor get() {
                return new SocketRequestInteractor(doubtRepositoryProvider.get());
            }
        };
        this.doubtRequestInteractorProvider = new Provider<DoubtRequestInteractor>() {
            @Override
            public DoubtRequestInteractor get() {
                return new DoubtRequestInteractor(doubtRepositoryProvider.get());
            }
        };
        this.fetchDocsInteractorProvider = new Provider<FetchDocsInteractor>() {
            @Override
            public FetchDocsInteractor get() {
                return new FetchDocsInteractor(doubtRepositoryProvider.get());
            }
        };
        this.observeRecentDoubtsUseCaseProvider = new Provider<ObserveRecentDoubtsUseCase>() {
            @Override
            public ObserveRecentDoubtsUseCase get() {
                return new ObserveRecentDoubtsUseCase(doubtRepositoryProvider.get());
            }
        };
        this.doubtSessionMapperProvider = new Provider<DoubtSessionMapper>() {
            @Override
            public DoubtSessionMapper get() {
                return new DoubtSessionMapper();
            }
        };
        this.userStatusInteractorProvider = new Provider<UserStatusInteractor>() {
            @Override
            public UserStatusInteractor get() {
                return new UserStatusInteractor(doubtRepositoryProvider.get());
            }
        };
        this.checkSubscriptionUseCaseProvider = new Provider<CheckSubscriptionUseCase>() {
            @Override
            public CheckSubscriptionUseCase get() {
                return new CheckSubscriptionUseCase(doubtRepositoryProvider.get());
            }
        };
        this.observeDoubtsUseCaseProvider = new Provider<ObserveDoubtsUseCase>() {
            @Override
            public ObserveDoubtsUseCase get() {
                return new ObserveDoubtsUseCase(doubtRepositoryProvider.get());
            }
        };
        this.liveSessionMapperProvider = new Provider<LiveSessionMapper>() {
            @Override
            public LiveSessionMapper get() {
                return new LiveSessionMapper();
            }
        };
        this.sessionListMapperProvider = new Provider<SessionListMapper>() {
            @Override
            public SessionListMapper get() {
                return new SessionListMapper();
            }
        };
        this.profileRepositoryProvider = DoubleCheck.provider(new Provider<ixvirio.togyah.app.v3.domain.profile.ProfileRepository>() {
            @Override
            public ixvirio.togyah.app.v3.domain.profile.ProfileRepository get() {
                return new ProfileRepository(ProfileApiFactory.a(new ProfileModule(), retrofitProvider.get()));
            }
        });
        this.habitApiClientProvider = DoubleCheck.provider(new Provider<HabitApiClient>() {
            @Override
            public HabitApiClient get() {
                return new HabitApiClient(retrofitProvider.get());
            }
        });
        this.videosRepositoryProvider = DoubleCheck.provider(new Provider<VideosRepository>() {
            @Override
            public VideosRepository get() {
                return OfflineVideoRepoFactory.a(new OfflineVideoModule(), new OfflineVideoRepositoryImpl(
                        drarorexDatabaseProvider.get().offlineVideoDao(), drarorexDatabaseProvider.get().testDao(),
                        OfflineVideoApiServiceFactory.provideOfflineVideoApiService(new OfflineVideoApiModule(), retrofitProvider.get()),
                        preferenceDataHelperProvider.get(), (DownloadStorage) DownloadStorageFactory.create(contextProvider).get()));
            }
        });
        this.liveClassesRepositoryProvider = DoubleCheck.provider(new Provider<LiveClassesRepository>() {
            @Override
            public LiveClassesRepository get() {
                return new LiveClassesRepositoryImpl(LiveClassesApiServicesFactory.a(new LiveClassesApiModule(), retrofitProvider.get()));
            }
        });
        // The games' own socket, from ChallengeGameModule (the doubts' socket is socketManagerProvider).
        this.gameSocketManagerProvider = DoubleCheck.provider(ixvirio.togyah.app.challengeGame.model.di.SocketManagerFactory.a(new ChallengeGameModule(), applicationProvider,
                new Provider<AuthPreferences>() {
                    @Override
                    public AuthPreferences get() {
                        return new AuthPreferencesImpl(application);
                    }
                },
                (Provider) ChallengeApiFactory.create(new ChallengeApiModule(), retrofitProvider), gsonProvider));
        final StoryBoardModule storyBoardModule = new StoryBoardModule();
        this.storyBoardApiServiceProvider = DoubleCheck.provider((Provider) StoryBoardApiServiceFactory.a(storyBoardModule, retrofitProvider));
        this.storySessionTrackerProvider = DoubleCheck.provider((Provider) StoryBoardRepositoryFactory.a(storyBoardModule,
                storyBoardApiServiceProvider, contextProvider));
        this.storyRepositoryProvider = DoubleCheck.provider(new Provider<StoryRepository>() {
            @Override
            public StoryRepository get() {
                return new StoryRepositoryImpl(storyBoardApiServiceProvider.get());
            }
        });
        this.challengeGatewayProvider = DoubleCheck.provider((Provider) ChallengeRepositoryFactory.create(
                DoubleCheck.provider(new Provider<ChallengeProgress>() {
                    @Override
                    public ChallengeProgress get() {
                        return new ChallengeProgress();
                    }
                }),
                (Provider) ChallengeApiFactory.create(new ChallengeApiModule(), retrofitProvider),
                (Provider) ChallengeDataSourceFactory.a(new ChallengeGameModule(), gameSocketManagerProvider),
                gameSocketManagerProvider));
        this.referCodeInfoUseCaseProvider = ReferralInteractorFactory.create(new ReferralInteractorModule(),
                referAndEarnRepositoryProvider);
        this.changeSyllabusUseCaseProvider = new Provider<ChangeSyllabusUseCase>() {
            @Override
            public ChangeSyllabusUseCase get() {
                return new ChangeSyllabusUseCase(new SyllabusRepositoryImpl(
                        SyllabusServiceFactory.create(new SyllabusServiceProvider(), retrofitProvider).get()));
            }
        };
        final LocationModule locationModule = new LocationModule();
        this.geocoderProvider = GeocoderFactory.create(locationModule, contextProvider);
        final Provider<DeviceLocationProvider> deviceLocationProvider = (Provider) GetUserLocationUseCaseFactory.create(
                (Provider) FusedLocationProviderFactory.create(LocationClientFactory.create(locationModule, contextProvider),
                        geocoderProvider));
        this.getCurrentPlaceUseCaseProvider = new Provider<GetCurrentPlaceUseCase>() {
            @Override
            public GetCurrentPlaceUseCase get() {
                return new GetCurrentPlaceUseCase(deviceLocationProvider.get(), fetchPlaceIdUseCaseProvider.get(),
                        geocoderProvider.get());
            }
        };
        this.loginUseCasesProvider = (Provider) LoginUseCasesFactory.create(
                onboardingNameProviderProvider,
                fetchOnboardingStatusUseCaseProvider,
                onboardingKeyProviderProvider,
                setUserNameUseCaseProvider,
                hasOnboardingStartedUseCaseProvider,
                savePhoneNumberUseCaseProvider,
                otpLoginUseCaseProvider,
                getStringUseCaseProvider,
                setAuthTokenUseCaseProvider,
                onboardingTokenProviderProvider,
                getCountryUseCaseProvider,
                sendVerificationSmsUseCaseProvider,
                setCountryUseCaseProvider,
                verifySmsCodeUseCaseProvider,
                setOnboardingFlagUseCaseProvider,
                setOnboardingCompletedUseCaseProvider,
                getAuthResultUseCaseProvider,
                isOnboardingCompleteUseCaseProvider,
                setTermsAcceptedUseCaseProvider,
                onboardingCompletedProviderProvider,
                getSecondStringUseCaseProvider,
                onboardingReadyProviderProvider,
                splashUseCaseProvider,
                setReferralCodeUseCaseProvider,
                onboardingFlagProviderProvider,
                onboardingIdProviderProvider,
                registerUserUseCaseProvider,
                setUserCredentialsUseCaseProvider,
                getAuthUserUseCaseProvider,
                onboardingAuthUseCaseProvider,
                referCodeInfoUseCaseProvider,
                sendLoginOtpUseCaseProvider,
                authCommandUseCaseProvider,
                authRequestUseCaseProvider);
        this.onboardingRepositoryProvider = (Provider) OnboardingFactory.create(
                onboardingNameProviderProvider,
                fetchOnboardingStatusUseCaseProvider,
                onboardingKeyProviderProvider,
                setUserNameUseCaseProvider,
                hasOnboardingStartedUseCaseProvider,
                savePhoneNumberUseCaseProvider,
                otpLoginUseCaseProvider,
                getStringUseCaseProvider,
                setAuthTokenUseCaseProvider,
                onboardingTokenProviderProvider,
                getCountryUseCaseProvider,
                sendVerificationSmsUseCaseProvider,
                setCountryUseCaseProvider,
                verifySmsCodeUseCaseProvider,
                setOnboardingFlagUseCaseProvider,
                setOnboardingCompletedUseCaseProvider,
                getAuthResultUseCaseProvider,
                isOnboardingCompleteUseCaseProvider,
                setTermsAcceptedUseCaseProvider,
                onboardingCompletedProviderProvider,
                getSecondStringUseCaseProvider,
                onboardingReadyProviderProvider,
                splashUseCaseProvider,
                setReferralCodeUseCaseProvider,
                onboardingFlagProviderProvider,
                onboardingIdProviderProvider,
                registerUserUseCaseProvider,
                setUserCredentialsUseCaseProvider,
                getAuthUserUseCaseProvider,
                onboardingAuthUseCaseProvider,
                referCodeInfoUseCaseProvider,
                startOnboardingUseCaseProvider,
                startOnboardingProviderProvider,
                finishOnboardingSecondaryUseCaseProvider,
                classListUseCaseProvider,
                getOnboardingDataUseCaseProvider,
                submitOnboardingMapUseCaseProvider,
                getCurrentPlaceUseCaseProvider,
                finishOnboardingUseCaseProvider,
                finishChangeClassUseCaseProvider,
                subjectsUseCaseProvider,
                changeSyllabusUseCaseProvider,
                finishOnboardingPrimaryUseCaseProvider);
        this.schoolUseCasesProvider = (Provider) SchoolUseCasesFactory.create(locationUseCaseProvider,
                locationByParamsUseCaseProvider, onboardingResultUseCaseProvider, placesUseCaseProvider,
                fetchPlaceIdUseCaseProvider, getSecondStringUseCaseProvider, schoolDataUseCaseProvider,
                submitOnboardingMapUseCaseProvider, getCurrentPlaceUseCaseProvider);
        this.imageLoaderProvider = DoubleCheck.provider(UtilsFactory.create(appModule, applicationProvider));
        this.resourcesProviderProvider = new Provider<ResourcesProvider>() {
            @Override
            public ResourcesProvider get() {
                return new ResourcesProvider(application);
            }
        };
        this.iconUrlsProvider = new Provider<IconUrls>() {
            @Override
            public IconUrls get() {
                return new IconUrls(resourcesProviderProvider.get());
            }
        };
        this.requestManagerProvider = new Provider<RequestManager>() {
            @Override
            public RequestManager get() {
                return Glide.with(application);
            }
        };
        this.shareApiServiceProvider = DoubleCheck.provider((Provider) ShareApiServiceFactory.a(new ShareModule(), retrofitProvider));
        final ApiServiceModule apiServiceModule = new ApiServiceModule();
        this.videoRatingApiServiceProvider = DoubleCheck.provider(new Provider<VideoRatingApiService>() {
            @Override
            public VideoRatingApiService get() {
                return ApiServiceModule_ProvideVideoRatingApiServiceFactory.a(apiServiceModule, retrofitProvider.get());
            }
        });
        this.newDesignProfileApiServiceProvider = DoubleCheck.provider(new Provider<ProfileApiService>() {
            @Override
            public ProfileApiService get() {
                return ApiServiceModule_ProvideProfileApiServiceFactory.a(apiServiceModule, retrofitProvider.get());
            }
        });
        this.videosApiServiceProvider = DoubleCheck.provider(new Provider<VideosApiService>() {
            @Override
            public VideosApiService get() {
                return ApiServiceModule_ProvideVideosApiServiceFactory.a(apiServiceModule, retrofitProvider.get());
            }
        });
        this.liveChallengesApiServiceProvider = DoubleCheck.provider((Provider) LiveChallengesApiServiceFactory.create(
                new ChallengeApiModule(), retrofitProvider));
    }

    /**
     * One injector factory for each screen that injects itself through the application.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider);
        map.put(DashboardActivity.class, (Provider) new Provider<DashboardActivityBindings.Builder.Factory>() {
            @Override
            public DashboardActivityBindings.Builder.Factory get() {
                return new DashboardActivitySubcomponentFactory();
            }
        });
        map.put(OnBoardingActivity.class, (Provider) new Provider<OnBoardingActivityBuilders.Builder.Factory>() {
            @Override
            public OnBoardingActivityBuilders.Builder.Factory get() {
                return new OnBoardingActivityBuilders.Builder.Factory() {
                    @Override
                    public AndroidInjector<OnBoardingActivity> create(OnBoardingActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new OnBoardingActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(SignUpActivity.class, (Provider) new Provider<SignUpActivityBuilders.Builder.Factory>() {
            @Override
            public SignUpActivityBuilders.Builder.Factory get() {
                return new SignUpActivityBuilders.Builder.Factory() {
                    @Override
                    public AndroidInjector<SignUpActivity> create(SignUpActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new SignUpActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(SyllabusDetailsActivity.class, (Provider) new Provider<SyllabusDetailsActivityBuilders.Builder.Factory>() {
            @Override
            public SyllabusDetailsActivityBuilders.Builder.Factory get() {
                return new SyllabusDetailsActivityBuilders.Builder.Factory() {
                    @Override
                    public AndroidInjector<SyllabusDetailsActivity> create(SyllabusDetailsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new SyllabusDetailsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(ReferAndEarnActivity.class, (Provider) new Provider<ReferAndEarnActivityBuilders.Builder.Factory>() {
            @Override
            public ReferAndEarnActivityBuilders.Builder.Factory get() {
                return new ReferAndEarnActivityBuilders.Builder.Factory() {
                    @Override
                    public AndroidInjector<ReferAndEarnActivity> create(ReferAndEarnActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ReferAndEarnActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(LeaderboardActivity.class, (Provider) new Provider<LeaderboardActivityModule.LeaderboardActivitySubcomponent.LeaderboardActivitySubcomponentBuilder>() {
            @Override
            public LeaderboardActivityModule.LeaderboardActivitySubcomponent.LeaderboardActivitySubcomponentBuilder get() {
                return new LeaderboardActivityModule.LeaderboardActivitySubcomponent.LeaderboardActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<LeaderboardActivity> create(LeaderboardActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LeaderboardActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(HabitsActivity.class, (Provider) new Provider<HabitsActivityModule.HabitsActivitySubcomponent.Builder>() {
            @Override
            public HabitsActivityModule.HabitsActivitySubcomponent.Builder get() {
                return new HabitsActivityModule.HabitsActivitySubcomponent.Builder() {
                    @Override
                    public AndroidInjector<HabitsActivity> create(HabitsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new HabitsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(MyDownloadsActivity.class, (Provider) new Provider<MyDownloadsActivityModule.MyDownloadsActivitySubcomponent.MyDownloadsActivitySubcomponentFactory>() {
            @Override
            public MyDownloadsActivityModule.MyDownloadsActivitySubcomponent.MyDownloadsActivitySubcomponentFactory get() {
                return new MyDownloadsActivityModule.MyDownloadsActivitySubcomponent.MyDownloadsActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<MyDownloadsActivity> create(MyDownloadsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new MyDownloadsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(AddSchoolActivity.class, (Provider) new Provider<AddSchoolActivityBuilders.Builder.Factory>() {
            @Override
            public AddSchoolActivityBuilders.Builder.Factory get() {
                return new AddSchoolActivityBuilders.Builder.Factory() {
                    @Override
                    public AndroidInjector<AddSchoolActivity> create(AddSchoolActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new AddSchoolActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(AddSchoolLegacyActivity.class, (Provider) new Provider<SchoolActivityBuilders.Builder.Factory>() {
            @Override
            public SchoolActivityBuilders.Builder.Factory get() {
                return new SchoolActivityBuilders.Builder.Factory() {
                    @Override
                    public AndroidInjector<AddSchoolLegacyActivity> create(AddSchoolLegacyActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new AddSchoolLegacyActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(BaseWebBrowserActivity.class, (Provider) new Provider<BaseWebBrowserActivityBuilders.Builder.Factory>() {
            @Override
            public BaseWebBrowserActivityBuilders.Builder.Factory get() {
                return new BaseWebBrowserActivityBuilders.Builder.Factory() {
                    @Override
                    public AndroidInjector<BaseWebBrowserActivity> create(BaseWebBrowserActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new BaseWebBrowserActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(ReferalTransactionsListActivity.class, (Provider) new Provider<ReferalTransactionsListActivityBuilders.Builder.Factory>() {
            @Override
            public ReferalTransactionsListActivityBuilders.Builder.Factory get() {
                return new ReferalTransactionsListActivityBuilders.Builder.Factory() {
                    @Override
                    public AndroidInjector<ReferalTransactionsListActivity> create(ReferalTransactionsListActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ReferalTransactionsListActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(GIFPlayerActivity.class, (Provider) new Provider<GIFPlayerActivityModule.GIFPlayerActivitySubcomponent.GIFPlayerActivitySubcomponentFactory>() {
            @Override
            public GIFPlayerActivityModule.GIFPlayerActivitySubcomponent.GIFPlayerActivitySubcomponentFactory get() {
                return new GIFPlayerActivityModule.GIFPlayerActivitySubcomponent.GIFPlayerActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<GIFPlayerActivity> create(GIFPlayerActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new GIFPlayerActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(LargeImageActivity.class, (Provider) new Provider<LargeImageActivityModule.LargeImageActivitySubcomponent.LargeImageActivitySubcomponentFactory>() {
            @Override
            public LargeImageActivityModule.LargeImageActivitySubcomponent.LargeImageActivitySubcomponentFactory get() {
                return new LargeImageActivityModule.LargeImageActivitySubcomponent.LargeImageActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<LargeImageActivity> create(LargeImageActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LargeImageActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(StoriesListActivity.class, (Provider) new Provider<StoriesListActivityModule.StoriesListActivitySubcomponent.StoriesListActivitySubcomponentFactory>() {
            @Override
            public StoriesListActivityModule.StoriesListActivitySubcomponent.StoriesListActivitySubcomponentFactory get() {
                return new StoriesListActivityModule.StoriesListActivitySubcomponent.StoriesListActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<StoriesListActivity> create(StoriesListActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StoriesListActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(CleanExpiredVideosService.class, (Provider) new Provider<CleanExpiredVideosInjectors.CleanExpiredVideosSubcomponent.CleanExpiredVideosSubcomponentFactory>() {
            @Override
            public CleanExpiredVideosInjectors.CleanExpiredVideosSubcomponent.CleanExpiredVideosSubcomponentFactory get() {
                return new CleanExpiredVideosInjectors.CleanExpiredVideosSubcomponent.CleanExpiredVideosSubcomponentFactory() {
                    @Override
                    public AndroidInjector<CleanExpiredVideosService> create(CleanExpiredVideosService instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new CleanExpiredVideosServiceSubcomponentImpl();
                    }
                };
            }
        });
        map.put(HlsDownloaderService.class, (Provider) new Provider<HlsDownloaderInjectors.HlsDownloaderSubcomponent.HlsDownloaderSubcomponentFactory>() {
            @Override
            public HlsDownloaderInjectors.HlsDownloaderSubcomponent.HlsDownloaderSubcomponentFactory get() {
                return new HlsDownloaderInjectors.HlsDownloaderSubcomponent.HlsDownloaderSubcomponentFactory() {
                    @Override
                    public AndroidInjector<HlsDownloaderService> create(HlsDownloaderService instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new HlsDownloaderServiceSubcomponentImpl();
                    }
                };
            }
        });
        map.put(TestDownloadService.class, (Provider) new Provider<TestDownloadServiceBindings.Subcomponent.Builder>() {
            @Override
            public TestDownloadServiceBindings.Subcomponent.Builder get() {
                return new TestDownloadServiceBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<TestDownloadService> create(TestDownloadService instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new TestDownloadServiceSubcomponentImpl();
                    }
                };
            }
        });
        map.put(TestsActivity.class, (Provider) new Provider<TestsActivityModule.TestsActivitySubcomponent.TestsActivitySubcomponentFactory>() {
            @Override
            public TestsActivityModule.TestsActivitySubcomponent.TestsActivitySubcomponentFactory get() {
                return new TestsActivityModule.TestsActivitySubcomponent.TestsActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<TestsActivity> create(TestsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new TestsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(ExamsListActivity.class, (Provider) new Provider<ExamsListActivityModule.ExamsListActivitySubcomponent.ExamsListActivitySubcomponentFactory>() {
            @Override
            public ExamsListActivityModule.ExamsListActivitySubcomponent.ExamsListActivitySubcomponentFactory get() {
                return new ExamsListActivityModule.ExamsListActivitySubcomponent.ExamsListActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<ExamsListActivity> create(ExamsListActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ExamsListActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(CustomTestAttemptedActivity.class, (Provider) new Provider<CustomTestAttemptedActivityModule.CustomTestAttemptedActivitySubcomponent.CustomTestAttemptedActivitySubcomponentFactory>() {
            @Override
            public CustomTestAttemptedActivityModule.CustomTestAttemptedActivitySubcomponent.CustomTestAttemptedActivitySubcomponentFactory get() {
                return new CustomTestAttemptedActivityModule.CustomTestAttemptedActivitySubcomponent.CustomTestAttemptedActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<CustomTestAttemptedActivity> create(CustomTestAttemptedActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new CustomTestAttemptedActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(OnboardingActivityOld.class, (Provider) new Provider<OnboardingActivityOldBuilders.Builder.Factory>() {
            @Override
            public OnboardingActivityOldBuilders.Builder.Factory get() {
                return new OnboardingActivityOldBuilders.Builder.Factory() {
                    @Override
                    public AndroidInjector<OnboardingActivityOld> create(OnboardingActivityOld instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new OnboardingActivityOldSubcomponentImpl();
                    }
                };
            }
        });
        map.put(ConceptsActivity.class, (Provider) new Provider<ConceptsActivityModule.ConceptsActivitySubcomponent.ConceptsActivitySubcomponentFactory>() {
            @Override
            public ConceptsActivityModule.ConceptsActivitySubcomponent.ConceptsActivitySubcomponentFactory get() {
                return new ConceptsActivityModule.ConceptsActivitySubcomponent.ConceptsActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<ConceptsActivity> create(ConceptsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ConceptsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(LiveClassesMainActivity.class, (Provider) new Provider<LiveClassesMainActivityModule.LiveClassesMainActivitySubcomponent.LiveClassesMainActivitySubcomponentBuilder>() {
            @Override
            public LiveClassesMainActivityModule.LiveClassesMainActivitySubcomponent.LiveClassesMainActivitySubcomponentBuilder get() {
                return new LiveClassesMainActivityModule.LiveClassesMainActivitySubcomponent.LiveClassesMainActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<LiveClassesMainActivity> create(LiveClassesMainActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LiveClassesMainActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(OnlineOpponentsActivity.class, (Provider) new Provider<OnlineOpponentsBindings.OnlineOpponentsSubcomponent.OnlineOpponentsSubcomponentFactory>() {
            @Override
            public OnlineOpponentsBindings.OnlineOpponentsSubcomponent.OnlineOpponentsSubcomponentFactory get() {
                return new OnlineOpponentsBindings.OnlineOpponentsSubcomponent.OnlineOpponentsSubcomponentFactory() {
                    @Override
                    public AndroidInjector<OnlineOpponentsActivity> create(OnlineOpponentsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new OnlineOpponentsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(GameTypeChooserActivity.class, (Provider) new Provider<GameTypeChooserBindings.GameTypeChooserSubcomponent.GameTypeChooserSubcomponentFactory>() {
            @Override
            public GameTypeChooserBindings.GameTypeChooserSubcomponent.GameTypeChooserSubcomponentFactory get() {
                return new GameTypeChooserBindings.GameTypeChooserSubcomponent.GameTypeChooserSubcomponentFactory() {
                    @Override
                    public AndroidInjector<GameTypeChooserActivity> create(GameTypeChooserActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new GameTypeChooserActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(StoryActivity.class, (Provider) new Provider<StoryActivityModule.StoryActivitySubcomponent.Builder>() {
            @Override
            public StoryActivityModule.StoryActivitySubcomponent.Builder get() {
                return new StoryActivityModule.StoryActivitySubcomponent.Builder() {
                    @Override
                    public AndroidInjector<StoryActivity> create(StoryActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StoryActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(LiveClassActivity.class, (Provider) new Provider<LiveClassActivityModule.LiveClassActivitySubcomponent.Builder>() {
            @Override
            public LiveClassActivityModule.LiveClassActivitySubcomponent.Builder get() {
                return new LiveClassActivityModule.LiveClassActivitySubcomponent.Builder() {
                    @Override
                    public AndroidInjector<LiveClassActivity> create(LiveClassActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LiveClassActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(LiveClassChannelInfoActivity.class, (Provider) new Provider<LiveClassChannelInfoActivityModule.LiveClassChannelInfoActivitySubcomponent.LiveClassChannelInfoActivitySubcomponentBuilder>() {
            @Override
            public LiveClassChannelInfoActivityModule.LiveClassChannelInfoActivitySubcomponent.LiveClassChannelInfoActivitySubcomponentBuilder get() {
                return new LiveClassChannelInfoActivityModule.LiveClassChannelInfoActivitySubcomponent.LiveClassChannelInfoActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<LiveClassChannelInfoActivity> create(LiveClassChannelInfoActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LiveClassChannelInfoActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(GameReportActivity.class, (Provider) new Provider<GameReportBindings.GameReportSubcomponent.GameReportSubcomponentFactory>() {
            @Override
            public GameReportBindings.GameReportSubcomponent.GameReportSubcomponentFactory get() {
                return new GameReportBindings.GameReportSubcomponent.GameReportSubcomponentFactory() {
                    @Override
                    public AndroidInjector<GameReportActivity> create(GameReportActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new GameReportActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(GameEndReportActivity.class, (Provider) new Provider<GameEndReportBindings.GameEndReportSubcomponent.GameEndReportSubcomponentFactory>() {
            @Override
            public GameEndReportBindings.GameEndReportSubcomponent.GameEndReportSubcomponentFactory get() {
                return new GameEndReportBindings.GameEndReportSubcomponent.GameEndReportSubcomponentFactory() {
                    @Override
                    public AndroidInjector<GameEndReportActivity> create(GameEndReportActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new GameEndReportActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(LiveGameActivity.class, (Provider) new Provider<LiveGameActivityModule.LiveGameActivitySubcomponent.Builder>() {
            @Override
            public LiveGameActivityModule.LiveGameActivitySubcomponent.Builder get() {
                return new LiveGameActivityModule.LiveGameActivitySubcomponent.Builder() {
                    @Override
                    public AndroidInjector<LiveGameActivity> create(LiveGameActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LiveGameActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(FindGameOpponentActivity.class, (Provider) new Provider<FindGameOpponentBindings.FindGameOpponentSubcomponent.FindGameOpponentSubcomponentFactory>() {
            @Override
            public FindGameOpponentBindings.FindGameOpponentSubcomponent.FindGameOpponentSubcomponentFactory get() {
                return new FindGameOpponentBindings.FindGameOpponentSubcomponent.FindGameOpponentSubcomponentFactory() {
                    @Override
                    public AndroidInjector<FindGameOpponentActivity> create(FindGameOpponentActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new FindGameOpponentActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(MultiplayerGameActivity.class, (Provider) new Provider<MultiplayerGameBindings.MultiplayerGameSubcomponent.MultiplayerGameSubcomponentFactory>() {
            @Override
            public MultiplayerGameBindings.MultiplayerGameSubcomponent.MultiplayerGameSubcomponentFactory get() {
                return new MultiplayerGameBindings.MultiplayerGameSubcomponent.MultiplayerGameSubcomponentFactory() {
                    @Override
                    public AndroidInjector<MultiplayerGameActivity> create(MultiplayerGameActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new MultiplayerGameActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(ExamReportActivity.class, (Provider) new Provider<ExamReportActivityModule.ExamReportActivitySubcomponent.ExamReportActivitySubcomponentFactory>() {
            @Override
            public ExamReportActivityModule.ExamReportActivitySubcomponent.ExamReportActivitySubcomponentFactory get() {
                return new ExamReportActivityModule.ExamReportActivitySubcomponent.ExamReportActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<ExamReportActivity> create(ExamReportActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ExamReportActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(CustomTestActivity.class, (Provider) new Provider<CustomTestActivityModule.CustomTestActivitySubcomponent.CustomTestActivitySubcomponentFactory>() {
            @Override
            public CustomTestActivityModule.CustomTestActivitySubcomponent.CustomTestActivitySubcomponentFactory get() {
                return new CustomTestActivityModule.CustomTestActivitySubcomponent.CustomTestActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<CustomTestActivity> create(CustomTestActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new CustomTestActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(ExamOverViewActivity.class, (Provider) new Provider<ExamOverViewActivityModule.ExamOverViewActivitySubcomponent.ExamOverViewActivitySubcomponentFactory>() {
            @Override
            public ExamOverViewActivityModule.ExamOverViewActivitySubcomponent.ExamOverViewActivitySubcomponentFactory get() {
                return new ExamOverViewActivityModule.ExamOverViewActivitySubcomponent.ExamOverViewActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<ExamOverViewActivity> create(ExamOverViewActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ExamOverViewActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(BaseLoginActivity.class, (Provider) new Provider<BaseLoginActivityBuilders.Builder.Factory>() {
            @Override
            public BaseLoginActivityBuilders.Builder.Factory get() {
                return new BaseLoginActivityBuilders.Builder.Factory() {
                    @Override
                    public AndroidInjector<BaseLoginActivity> create(BaseLoginActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new BaseLoginActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(ProfileDetailsActivity.class, (Provider) new Provider<ProfileDetailsActivityModule.ProfileDetailsActivitySubcomponent.ProfileDetailsActivitySubcomponentBuilder>() {
            @Override
            public ProfileDetailsActivityModule.ProfileDetailsActivitySubcomponent.ProfileDetailsActivitySubcomponentBuilder get() {
                return new ProfileDetailsActivityModule.ProfileDetailsActivitySubcomponent.ProfileDetailsActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<ProfileDetailsActivity> create(ProfileDetailsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ProfileDetailsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(QuestionBankActivity.class, (Provider) new Provider<QuestionBankActivityModule.QuestionBankActivitySubcomponent.QuestionBankActivitySubcomponentFactory>() {
            @Override
            public QuestionBankActivityModule.QuestionBankActivitySubcomponent.QuestionBankActivitySubcomponentFactory get() {
                return new QuestionBankActivityModule.QuestionBankActivitySubcomponent.QuestionBankActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<QuestionBankActivity> create(QuestionBankActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new QuestionBankActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(QuestionSetActivity.class, (Provider) new Provider<ActivityBindingModule.ActivitySubcomponent.ActivitySubcomponentBuilder>() {
            @Override
            public ActivityBindingModule.ActivitySubcomponent.ActivitySubcomponentBuilder get() {
                return new ActivityBindingModule.ActivitySubcomponent.ActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<QuestionSetActivity> create(QuestionSetActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new QuestionSetActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(SubscriptionActivity.class, (Provider) new Provider<SubscriptionActivityModule.Subcomponent.Builder>() {
            @Override
            public SubscriptionActivityModule.Subcomponent.Builder get() {
                return new SubscriptionActivityModule.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<SubscriptionActivity> create(SubscriptionActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new SubscriptionActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(AskDoubtActivity.class, (Provider) new Provider<AskDoubtActivityModule.AskDoubtActivitySubcomponent.AskDoubtActivitySubcomponentBuilder>() {
            @Override
            public AskDoubtActivityModule.AskDoubtActivitySubcomponent.AskDoubtActivitySubcomponentBuilder get() {
                return new AskDoubtActivityModule.AskDoubtActivitySubcomponent.AskDoubtActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<AskDoubtActivity> create(AskDoubtActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new AskDoubtActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(QuestionPreviewActivity.class, (Provider) new Provider<QuestionPreviewActivityModule.QuestionPreviewActivitySubcomponent.QuestionPreviewActivitySubcomponentBuilder>() {
            @Override
            public QuestionPreviewActivityModule.QuestionPreviewActivitySubcomponent.QuestionPreviewActivitySubcomponentBuilder get() {
                return new QuestionPreviewActivityModule.QuestionPreviewActivitySubcomponent.QuestionPreviewActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<QuestionPreviewActivity> create(QuestionPreviewActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new QuestionPreviewActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(LiveChatActivity.class, (Provider) new Provider<LiveChatActivityModule.LiveChatActivitySubcomponent.LiveChatActivitySubcomponentBuilder>() {
            @Override
            public LiveChatActivityModule.LiveChatActivitySubcomponent.LiveChatActivitySubcomponentBuilder get() {
                return new LiveChatActivityModule.LiveChatActivitySubcomponent.LiveChatActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<LiveChatActivity> create(LiveChatActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LiveChatActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(DoubtSolvedQuestionActivity.class, (Provider) new Provider<DoubtSolvedQuestionActivityModule.DoubtSolvedQuestionActivitySubcomponent.DoubtSolvedQuestionActivitySubcomponentBuilder>() {
            @Override
            public DoubtSolvedQuestionActivityModule.DoubtSolvedQuestionActivitySubcomponent.DoubtSolvedQuestionActivitySubcomponentBuilder get() {
                return new DoubtSolvedQuestionActivityModule.DoubtSolvedQuestionActivitySubcomponent.DoubtSolvedQuestionActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<DoubtSolvedQuestionActivity> create(DoubtSolvedQuestionActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new DoubtSolvedQuestionActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(PreviousSessionActivity.class, (Provider) new Provider<PreviousSessionActivityModule.PreviousSessionActivitySubcomponent.PreviousSessionActivitySubcomponentBuilder>() {
            @Override
            public PreviousSessionActivityModule.PreviousSessionActivitySubcomponent.PreviousSessionActivitySubcomponentBuilder get() {
                return new PreviousSessionActivityModule.PreviousSessionActivitySubcomponent.PreviousSessionActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<PreviousSessionActivity> create(PreviousSessionActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new PreviousSessionActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(HomeActivity.class, (Provider) new Provider<HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder>() {
            @Override
            public HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder get() {
                return new HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<HomeActivity> create(HomeActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new HomeActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(FeedbackActivity.class, (Provider) new Provider<FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder>() {
            @Override
            public FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder get() {
                return new FeedbackActivityModule.FeedbackActivitySubcomponent.FeedbackActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<FeedbackActivity> create(FeedbackActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new FeedbackActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(drarorex.doubts.library.app.profile.ui.ProfileActivity.class, (Provider) new Provider<drarorex.doubts.library.app.injection.ProfileActivityModule.ProfileActivitySubcomponent.ProfileActivitySubcomponentBuilder>() {
            @Override
            public drarorex.doubts.library.app.injection.ProfileActivityModule.ProfileActivitySubcomponent.ProfileActivitySubcomponentBuilder get() {
                return new drarorex.doubts.library.app.injection.ProfileActivityModule.ProfileActivitySubcomponent.ProfileActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<drarorex.doubts.library.app.profile.ui.ProfileActivity> create(drarorex.doubts.library.app.profile.ui.ProfileActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new DoubtsProfileActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(WebViewActivity.class, (Provider) new Provider<WebViewActivityModule.WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder>() {
            @Override
            public WebViewActivityModule.WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder get() {
                return new WebViewActivityModule.WebViewActivitySubcomponent.WebViewActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<WebViewActivity> create(WebViewActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new WebViewActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(UpgradePlanDetailsActivity.class, (Provider) new Provider<UpgradePlanDetailsActivityModule.UpgradePlanDetailsActivitySubcomponent.UpgradePlanDetailsActivitySubcomponentBuilder>() {
            @Override
            public UpgradePlanDetailsActivityModule.UpgradePlanDetailsActivitySubcomponent.UpgradePlanDetailsActivitySubcomponentBuilder get() {
                return new UpgradePlanDetailsActivityModule.UpgradePlanDetailsActivitySubcomponent.UpgradePlanDetailsActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<UpgradePlanDetailsActivity> create(UpgradePlanDetailsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new UpgradePlanDetailsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(UpgradeWebViewActivity.class, (Provider) new Provider<UpgradeWebViewActivityModule.UpgradeWebViewActivitySubcomponent.UpgradeWebViewActivitySubcomponentBuilder>() {
            @Override
            public UpgradeWebViewActivityModule.UpgradeWebViewActivitySubcomponent.UpgradeWebViewActivitySubcomponentBuilder get() {
                return new UpgradeWebViewActivityModule.UpgradeWebViewActivitySubcomponent.UpgradeWebViewActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<UpgradeWebViewActivity> create(UpgradeWebViewActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new UpgradeWebViewActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(AnswerKeyActivity.class, (Provider) new Provider<AnswerKeyActivityModule.AnswerKeyActivitySubcomponent.AnswerKeyActivitySubcomponentFactory>() {
            @Override
            public AnswerKeyActivityModule.AnswerKeyActivitySubcomponent.AnswerKeyActivitySubcomponentFactory get() {
                return new AnswerKeyActivityModule.AnswerKeyActivitySubcomponent.AnswerKeyActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<AnswerKeyActivity> create(AnswerKeyActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new AnswerKeyActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(ChapterActivity.class, (Provider) new Provider<ChapterActivityModule.ChapterActivitySubcomponent.ChapterActivitySubcomponentFactory>() {
            @Override
            public ChapterActivityModule.ChapterActivitySubcomponent.ChapterActivitySubcomponentFactory get() {
                return new ChapterActivityModule.ChapterActivitySubcomponent.ChapterActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<ChapterActivity> create(ChapterActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ChapterActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(GoalDetailsActivity.class, (Provider) new Provider<GoalDetailsActivityModule.GoalDetailsActivitySubcomponent.GoalDetailsActivitySubcomponentFactory>() {
            @Override
            public GoalDetailsActivityModule.GoalDetailsActivitySubcomponent.GoalDetailsActivitySubcomponentFactory get() {
                return new GoalDetailsActivityModule.GoalDetailsActivitySubcomponent.GoalDetailsActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<GoalDetailsActivity> create(GoalDetailsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new GoalDetailsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(VideosListActivity.class, (Provider) new Provider<VideosListActivityModule.VideosListActivitySubcomponent.VideosListActivitySubcomponentFactory>() {
            @Override
            public VideosListActivityModule.VideosListActivitySubcomponent.VideosListActivitySubcomponentFactory get() {
                return new VideosListActivityModule.VideosListActivitySubcomponent.VideosListActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<VideosListActivity> create(VideosListActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new VideosListActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(SubjectActivity.class, (Provider) new Provider<SubjectActivityModule.SubjectActivitySubcomponent.SubjectActivitySubcomponentFactory>() {
            @Override
            public SubjectActivityModule.SubjectActivitySubcomponent.SubjectActivitySubcomponentFactory get() {
                return new SubjectActivityModule.SubjectActivitySubcomponent.SubjectActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<SubjectActivity> create(SubjectActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new SubjectActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(TestToolActivity.class, (Provider) new Provider<TestToolActivityModule.TestToolActivitySubcomponent.TestToolActivitySubcomponentFactory>() {
            @Override
            public TestToolActivityModule.TestToolActivitySubcomponent.TestToolActivitySubcomponentFactory get() {
                return new TestToolActivityModule.TestToolActivitySubcomponent.TestToolActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<TestToolActivity> create(TestToolActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new TestToolActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(OfflineVideoChapterListActivity.class, (Provider) new Provider<OfflineVideoChapterListActivityModule.OfflineVideoChapterListActivitySubcomponent.OfflineVideoChapterListActivitySubcomponentFactory>() {
            @Override
            public OfflineVideoChapterListActivityModule.OfflineVideoChapterListActivitySubcomponent.OfflineVideoChapterListActivitySubcomponentFactory get() {
                return new OfflineVideoChapterListActivityModule.OfflineVideoChapterListActivitySubcomponent.OfflineVideoChapterListActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<OfflineVideoChapterListActivity> create(OfflineVideoChapterListActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new OfflineVideoChapterListActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(OfflineVideoListActivity.class, (Provider) new Provider<OfflineVideoListActivityModule.OfflineVideoListActivitySubcomponent.OfflineVideoListActivitySubcomponentFactory>() {
            @Override
            public OfflineVideoListActivityModule.OfflineVideoListActivitySubcomponent.OfflineVideoListActivitySubcomponentFactory get() {
                return new OfflineVideoListActivityModule.OfflineVideoListActivitySubcomponent.OfflineVideoListActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<OfflineVideoListActivity> create(OfflineVideoListActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new OfflineVideoListActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(OfflineVideoPlayerActivity.class, (Provider) new Provider<OfflineVideoPlayerActivityModule.OfflineVideoPlayerActivitySubcomponent.OfflineVideoPlayerActivitySubcomponentFactory>() {
            @Override
            public OfflineVideoPlayerActivityModule.OfflineVideoPlayerActivitySubcomponent.OfflineVideoPlayerActivitySubcomponentFactory get() {
                return new OfflineVideoPlayerActivityModule.OfflineVideoPlayerActivitySubcomponent.OfflineVideoPlayerActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<OfflineVideoPlayerActivity> create(OfflineVideoPlayerActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new OfflineVideoPlayerActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(OfflineVideoSyncService.class, (Provider) new Provider<OfflineVideoSyncInjectors.OfflineVideoSyncSubcomponent.OfflineVideoSyncSubcomponentFactory>() {
            @Override
            public OfflineVideoSyncInjectors.OfflineVideoSyncSubcomponent.OfflineVideoSyncSubcomponentFactory get() {
                return new OfflineVideoSyncInjectors.OfflineVideoSyncSubcomponent.OfflineVideoSyncSubcomponentFactory() {
                    @Override
                    public AndroidInjector<OfflineVideoSyncService> create(OfflineVideoSyncService instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new OfflineVideoSyncServiceSubcomponentImpl();
                    }
                };
            }
        });
        map.put(ixvirio.togyah.app.v3.profile.ui.activities.ProfileActivity.class, (Provider) new Provider<ixvirio.togyah.app.v3.profile.di.ProfileActivityModule.ProfileActivitySubcomponent.ProfileActivitySubcomponentBuilder>() {
            @Override
            public ixvirio.togyah.app.v3.profile.di.ProfileActivityModule.ProfileActivitySubcomponent.ProfileActivitySubcomponentBuilder get() {
                return new ixvirio.togyah.app.v3.profile.di.ProfileActivityModule.ProfileActivitySubcomponent.ProfileActivitySubcomponentBuilder() {
                    @Override
                    public AndroidInjector<ixvirio.togyah.app.v3.profile.ui.activities.ProfileActivity> create(ixvirio.togyah.app.v3.profile.ui.activities.ProfileActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ProfileActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(MainActivity.class, (Provider) new Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentFactory>() {
            @Override
            public MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentFactory get() {
                return new MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<MainActivity> create(MainActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new MainActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(StepsActivity.class, (Provider) new Provider<StepsActivityModule.StepsActivitySubcomponent.StepsActivitySubcomponentFactory>() {
            @Override
            public StepsActivityModule.StepsActivitySubcomponent.StepsActivitySubcomponentFactory get() {
                return new StepsActivityModule.StepsActivitySubcomponent.StepsActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<StepsActivity> create(StepsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StepsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(VideosActivity.class, (Provider) new Provider<VideosActivityModule.VideosActivitySubcomponent.VideosActivitySubcomponentFactory>() {
            @Override
            public VideosActivityModule.VideosActivitySubcomponent.VideosActivitySubcomponentFactory get() {
                return new VideosActivityModule.VideosActivitySubcomponent.VideosActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<VideosActivity> create(VideosActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new VideosActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(VideoPlayingActivity.class, (Provider) new Provider<VideoPlayingActivityModule.VideoPlayingActivitySubcomponent.VideoPlayingActivitySubcomponentFactory>() {
            @Override
            public VideoPlayingActivityModule.VideoPlayingActivitySubcomponent.VideoPlayingActivitySubcomponentFactory get() {
                return new VideoPlayingActivityModule.VideoPlayingActivitySubcomponent.VideoPlayingActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<VideoPlayingActivity> create(VideoPlayingActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new VideoPlayingActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(ChapterStoryPlaylistActivity.class, (Provider) new Provider<ChapterStoryPlaylistActivityModule.ChapterStoryPlaylistActivitySubcomponent.Builder>() {
            @Override
            public ChapterStoryPlaylistActivityModule.ChapterStoryPlaylistActivitySubcomponent.Builder get() {
                return new ChapterStoryPlaylistActivityModule.ChapterStoryPlaylistActivitySubcomponent.Builder() {
                    @Override
                    public AndroidInjector<ChapterStoryPlaylistActivity> create(ChapterStoryPlaylistActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ChapterStoryPlaylistActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(StoryPlaylistDetailsActivity.class, (Provider) new Provider<StoryPlaylistDetailsActivityModule.StoryPlaylistDetailsActivitySubcomponent.Builder>() {
            @Override
            public StoryPlaylistDetailsActivityModule.StoryPlaylistDetailsActivitySubcomponent.Builder get() {
                return new StoryPlaylistDetailsActivityModule.StoryPlaylistDetailsActivitySubcomponent.Builder() {
                    @Override
                    public AndroidInjector<StoryPlaylistDetailsActivity> create(StoryPlaylistDetailsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StoryPlaylistDetailsActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(StoryEquationActivity.class, (Provider) new Provider<StoryEquationActivityModule.StoryEquationActivitySubcomponent.Builder>() {
            @Override
            public StoryEquationActivityModule.StoryEquationActivitySubcomponent.Builder get() {
                return new StoryEquationActivityModule.StoryEquationActivitySubcomponent.Builder() {
                    @Override
                    public AndroidInjector<StoryEquationActivity> create(StoryEquationActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StoryEquationActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(DrarorexSearchActivity.class, (Provider) new Provider<DrarorexSearchActivityModule.SubcomponentBuilder.SubcomponentFactory>() {
            @Override
            public DrarorexSearchActivityModule.SubcomponentBuilder.SubcomponentFactory get() {
                return new DrarorexSearchActivityModule.SubcomponentBuilder.SubcomponentFactory() {
                    @Override
                    public AndroidInjector<DrarorexSearchActivity> create(DrarorexSearchActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new DrarorexSearchActivitySubcomponentImpl();
                    }
                };
            }
        });
        map.put(ViewAllFriendsActivity.class, (Provider) new Provider<ViewAllFriendsActivityModule.ViewAllFriendsActivitySubcomponent.Builder>() {
            @Override
            public ViewAllFriendsActivityModule.ViewAllFriendsActivitySubcomponent.Builder get() {
                return new ViewAllFriendsActivityModule.ViewAllFriendsActivitySubcomponent.Builder() {
                    @Override
                    public AndroidInjector<ViewAllFriendsActivity> create(ViewAllFriendsActivity instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ViewAllFriendsActivitySubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private <T> DispatchingAndroidInjector<T> emptyDispatchingInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(
                Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private <T> DispatchingAndroidInjector<T> dispatchingInjector(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        return DispatchingAndroidInjector_Factory.newInstance(factories,
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * A provider that builds a new T over what {@code repository} provides, on each get(): the
     * form of the modules' unscoped use cases, each constructed over its one repository.
     */
    private static <R, T> Provider<T> overRepository(final Provider<R> repository,
            final java.util.function.Function<R, T> constructor) {
        return new Provider<T>() {
            @Override
            public T get() {
                return constructor.apply(repository.get());
            }
        };
    }

    /**
     * The view models that the screens' factories build, each with the use cases of its
     * constructor over the application's repositories.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new HashMap<>();
        map.put(DashboardViewModel.class, (Provider) dashboardViewModelProvider());
        map.put(OnboardingViewModel.class, (Provider) OnBoardingPresenterFactory.create(SchedulersFactory.create(),
                onboardingRepositoryProvider, schoolUseCasesProvider, sessionManagerProvider, gsonProvider));
        map.put(SignUpViewModel.class, (Provider) SignUpViewModelFactory.create(SchedulersFactory.create(),
                (Provider) SignupComponentFactory.create(
                        onboardingNameProviderProvider,
                        fetchOnboardingStatusUseCaseProvider,
                        onboardingKeyProviderProvider,
                        setUserNameUseCaseProvider,
                        hasOnboardingStartedUseCaseProvider,
                        savePhoneNumberUseCaseProvider,
                        otpLoginUseCaseProvider,
                        getStringUseCaseProvider,
                        setAuthTokenUseCaseProvider,
                        onboardingTokenProviderProvider,
                        getCountryUseCaseProvider,
                        sendVerificationSmsUseCaseProvider,
                        setCountryUseCaseProvider,
                        verifySmsCodeUseCaseProvider,
                        setOnboardingFlagUseCaseProvider,
                        setOnboardingCompletedUseCaseProvider,
                        getAuthResultUseCaseProvider,
                        isOnboardingCompleteUseCaseProvider,
                        setTermsAcceptedUseCaseProvider,
                        onboardingCompletedProviderProvider,
                        getSecondStringUseCaseProvider,
                        onboardingReadyProviderProvider,
                        splashUseCaseProvider,
                        setReferralCodeUseCaseProvider,
                        onboardingFlagProviderProvider,
                        onboardingIdProviderProvider,
                        registerUserUseCaseProvider,
                        setUserCredentialsUseCaseProvider,
                        getAuthUserUseCaseProvider,
                        onboardingAuthUseCaseProvider,
                        referCodeInfoUseCaseProvider),
                sessionManagerProvider, gsonProvider));
        map.put(SyllabusViewModel.class, (Provider) SyllabusViewModelFactory.create(SchedulersFactory.create(),
                (Provider) SyllabusUseCaseHolderFactory.create(changeSyllabusUseCaseProvider)));
        map.put(ReferAndEarnPresenter.class, (Provider) ReferAndEarnPresenterFactory.create(
                new Provider<EarnDataUseCase>() {
                    @Override
                    public EarnDataUseCase get() {
                        return new EarnDataUseCase(referAndEarnRepositoryProvider.get());
                    }
                },
                new Provider<CreateReferUseCase>() {
                    @Override
                    public CreateReferUseCase get() {
                        return new CreateReferUseCase(referAndEarnRepositoryProvider.get());
                    }
                },
                (Provider) SchedulersFactory.create(),
                new Provider<SignUpBonusUseCase>() {
                    @Override
                    public SignUpBonusUseCase get() {
                        return new SignUpBonusUseCase(referAndEarnRepositoryProvider.get());
                    }
                },
                new Provider<PassInfoUseCase>() {
                    @Override
                    public PassInfoUseCase get() {
                        return new PassInfoUseCase(referAndEarnRepositoryProvider.get());
                    }
                },
                new Provider<ActivateOfferUseCase>() {
                    @Override
                    public ActivateOfferUseCase get() {
                        return new ActivateOfferUseCase(referAndEarnRepositoryProvider.get());
                    }
                },
                new Provider<TinyUrlUseCase>() {
                    @Override
                    public TinyUrlUseCase get() {
                        return new TinyUrlUseCase(referAndEarnRepositoryProvider.get());
                    }
                }));
        map.put(LeaderboardViewModel.class, (Provider) ProfilePresenterFactory.a((Provider) SchedulersFactory.create(),
                new Provider<GetUserUseCase>() {
                    @Override
                    public GetUserUseCase get() {
                        return new GetUserUseCase(appRepositoryProvider.get());
                    }
                },
                new Provider<GetExamsUseCase>() {
                    @Override
                    public GetExamsUseCase get() {
                        return new GetExamsUseCase(appRepositoryProvider.get());
                    }
                },
                new Provider<LeaderBoardUseCase>() {
                    @Override
                    public LeaderBoardUseCase get() {
                        return new LeaderBoardUseCase(profileRepositoryProvider.get());
                    }
                },
                new Provider<UserProfileUseCase>() {
                    @Override
                    public UserProfileUseCase get() {
                        return new UserProfileUseCase(profileRepositoryProvider.get());
                    }
                },
                gsonProvider));
        map.put(HabitViewModel.class, (Provider) HabitViewModelFactory.a(SchedulersFactory.create(), habitApiClientProvider,
                preferenceDataHelperProvider,
                new Provider<LoadAllHabits>() {
                    @Override
                    public LoadAllHabits get() {
                        return new LoadAllHabits(habitApiClientProvider.get());
                    }
                }));
        map.put(ConceptsPreviewViewModel.class, (Provider) SchedulerDataFactory.create(SchedulersFactory.create()));
        map.put(ConceptsViewModel2.class, (Provider) ConceptsViewModelFactory2.create(SchedulersFactory.create()));
        map.put(ChapterStoriesViewModel.class, (Provider) ChapterStoriesViewModelFactory.create((Provider) SchedulersFactory.create(),
                new ApiStoryRatingInteractorFactory(appRepositoryProvider), gsonProvider));
        map.put(SchoolSearchViewModel.class, (Provider) SchoolSearchViewModelFactory.create((Provider) SchedulersFactory.create(),
                schoolUseCasesProvider, sessionManagerProvider));
        map.put(WebViewModel.class, (Provider) WebViewModel_Factory.create(preferenceDataHelperProvider,
                (Provider) SchedulersFactory.create()));
        map.put(TransactionsViewModel.class, (Provider) TransactionsViewModelFactory.create(new Provider<TransactionsUseCase>() {
            @Override
            public TransactionsUseCase get() {
                return new TransactionsUseCase(referAndEarnRepositoryProvider.get());
            }
        }, (Provider) SchedulersFactory.create()));
        map.put(TestsViewModel.class, (Provider) TestsViewModelFactory.a(SchedulersFactory.create(), gsonProvider,
                new Provider<TestStatusUseCase>() {
                    @Override
                    public TestStatusUseCase get() {
                        return new TestStatusUseCase(testsRepositoryProvider.get());
                    }
                },
                new Provider<TestListUseCase2>() {
                    @Override
                    public TestListUseCase2 get() {
                        return new TestListUseCase2(testsRepositoryProvider.get());
                    }
                }));
        map.put(ExamListViewModel.class, (Provider) ExamResultsPresenterFactory.a(SchedulersFactory.create(),
                new Provider<TestResultUseCase>() {
                    @Override
                    public TestResultUseCase get() {
                        return new TestResultUseCase(testsRepositoryProvider.get());
                    }
                },
                new Provider<TestDetailUseCase>() {
                    @Override
                    public TestDetailUseCase get() {
                        return new TestDetailUseCase(testsRepositoryProvider.get());
                    }
                },
                new Provider<TestDeleter>() {
                    @Override
                    public TestDeleter get() {
                        return new TestDeleter(testsRepositoryProvider.get());
                    }
                },
                new Provider<TestEntryInteractor>() {
                    @Override
                    public TestEntryInteractor get() {
                        return new TestEntryInteractor(testsRepositoryProvider.get());
                    }
                },
                new Provider<FetchTestItemsUseCase>() {
                    @Override
                    public FetchTestItemsUseCase get() {
                        return new FetchTestItemsUseCase(testsRepositoryProvider.get());
                    }
                },
                new Provider<TestSummaryForInteractor>() {
                    @Override
                    public TestSummaryForInteractor get() {
                        return new TestSummaryForInteractor(testsRepositoryProvider.get());
                    }
                },
                new Provider<QuestionsLoader>() {
                    @Override
                    public QuestionsLoader get() {
                        return new QuestionsLoader(testsRepositoryProvider.get());
                    }
                }));
        map.put(TestCoordinator.class, (Provider) ResultCoordinatorFactory.a(SchedulersFactory.create(),
                new Provider<CustomTestDataUseCase>() {
                    @Override
                    public CustomTestDataUseCase get() {
                        return new CustomTestDataUseCase(testsRepositoryProvider.get());
                    }
                },
                new Provider<TestListUseCase>() {
                    @Override
                    public TestListUseCase get() {
                        return new TestListUseCase(testsRepositoryProvider.get());
                    }
                },
                new Provider<CheckTestSeriesAccess>() {
                    @Override
                    public CheckTestSeriesAccess get() {
                        return new CheckTestSeriesAccess(testsRepositoryProvider.get());
                    }
                }));
        map.put(ConceptsViewModel.class, (Provider) new Provider<ConceptsViewModel>() {
            @Override
            public ConceptsViewModel get() {
                ConceptsViewModel instance = new ConceptsViewModel(new SchedulerProvider());
                ConceptsMembersInjector.injectConceptsUseCase(instance, new ChallengeInteractor(appRepositoryProvider.get()));
                ConceptsMembersInjector.injectBookmarksUseCase(instance, new AppInteractor(appRepositoryProvider.get()));
                return instance;
            }
        });
        map.put(LiveClassesViewModel.class, (Provider) LiveClassesPresenterFactory.create((Provider) SchedulersFactory.create(),
                new Provider<GetLiveClassesUseCase>() {
                    @Override
                    public GetLiveClassesUseCase get() {
                        return new GetLiveClassesUseCase(liveClassesRepositoryProvider.get());
                    }
                },
                new Provider<SetReminderUseCase>() {
                    @Override
                    public SetReminderUseCase get() {
                        return new SetReminderUseCase(liveClassesRepositoryProvider.get());
                    }
                },
                new Provider<LiveClassChannelsUseCase>() {
                    @Override
                    public LiveClassChannelsUseCase get() {
                        return new LiveClassChannelsUseCase(liveClassesRepositoryProvider.get(), new LiveClassListMapper());
                    }
                },
                new Provider<ReminderRequestUseCase>() {
                    @Override
                    public ReminderRequestUseCase get() {
                        return new ReminderRequestUseCase(liveClassesRepositoryProvider.get());
                    }
                },
                sharedPrefsProvider));
        map.put(FriendsViewModel.class, (Provider) UserVsUserRepositoryFactory.create((Provider) SchedulersFactory.create(),
                (Provider) UserVsUserApiFactory.create(new UserVsUserApiProvider(), gameSocketManagerProvider),
                (Provider) UserVsUserGameApiFactory.a(new ChallengeGameModule(), retrofitProvider),
                LoginApiFactory.create(appModule, retrofitProvider), preferenceDataHelperProvider));
        map.put(UserVsUserViewModel.class, (Provider) UserVsUserWrapperFactory.create((Provider) SchedulersFactory.create(),
                (Provider) UserVsUserGameApiFactory.a(new ChallengeGameModule(), retrofitProvider)));
        map.put(StoryViewModel.class, (Provider) StoryScreenFactory.a(storySessionTrackerProvider,
                new Provider<SchedulerProvider>() {
                    @Override
                    public SchedulerProvider get() {
                        return new SchedulerProvider();
                    }
                },
                new Provider<SubmitReactionUseCase>() {
                    @Override
                    public SubmitReactionUseCase get() {
                        return new SubmitReactionUseCase(storyRepositoryProvider.get());
                    }
                },
                new Provider<SharingDetailsInteractor>() {
                    @Override
                    public SharingDetailsInteractor get() {
                        return new SharingDetailsInteractor(ShareApiServiceFactory.a(new ShareModule(), retrofitProvider.get()));
                    }
                },
                new Provider<SubmitRatingUseCase>() {
                    @Override
                    public SubmitRatingUseCase get() {
                        return new SubmitRatingUseCase(storyRepositoryProvider.get());
                    }
                },
                StoriesInteractorFactory.create(storyRepositoryProvider, iconUrlsProvider,
                        new Provider<StoryBoardMapper>() {
                            @Override
                            public StoryBoardMapper get() {
                                return new StoryBoardMapper(iconUrlsProvider.get());
                            }
                        }),
                new Provider<StoryRatingInteractor>() {
                    @Override
                    public StoryRatingInteractor get() {
                        return new StoryRatingInteractor(storyRepositoryProvider.get());
                    }
                },
                ImageLoaderFactory.create(contextProvider), inviterDetailsStoreProvider));
        map.put(ItemViewModel.class, (Provider) new Provider<ItemViewModel>() {
            @Override
            public ItemViewModel get() {
                return new ItemViewModel(new SchedulerProvider(),
                        new LiveClassChannelInteractor(liveClassesRepositoryProvider.get(), new LiveClassChannelMapper()),
                        new ReminderRequestUseCase(liveClassesRepositoryProvider.get()));
            }
        });
        map.put(LiveClassViewModel.class, (Provider) new Provider<LiveClassViewModel>() {
            @Override
            public LiveClassViewModel get() {
                return new LiveClassViewModel(new SchedulerProvider(),
                        new LiveClassInfoUseCase(liveClassesRepositoryProvider.get(), new LiveClassChannelMapper()),
                        new ReminderRequestUseCase(liveClassesRepositoryProvider.get()));
            }
        });
        map.put(ResultPresenter.class, (Provider) new Provider<ResultPresenter>() {
            @Override
            public ResultPresenter get() {
                return new ResultPresenter(new SchedulerProvider(), challengeGatewayProvider.get(), preferenceDataHelperProvider.get());
            }
        });
        // The games' view models from the tree's factories, which also set their chat rules, chat bot and preferences.
        Provider<GameChatRules> gameChatRulesProvider = ChallengeStorageFactory.a(new ChallengeGameModule(), applicationProvider);
        map.put(ixvirio.togyah.app.challengeGame.games.binding.GameViewModel.class, (Provider) GameHubFactory.a(applicationProvider,
                SchedulerProvider::new, challengeGatewayProvider, gameChatRulesProvider, ScrollListenerFactory.a(gameChatRulesProvider),
                preferenceDataHelperProvider));
        map.put(LiveChallengeViewModel.class, (Provider) ChallengeGameFactory.create(SchedulerProvider::new, challengeGatewayProvider,
                preferenceDataHelperProvider, ScrollListenerFactory.a(gameChatRulesProvider), gameChatRulesProvider));
        map.put(MatchmakingViewModel.class, (Provider) GameSessionFactory.a(SchedulerProvider::new, challengeGatewayProvider,
                (Provider) UserVsUserGameApiFactory.a(new ChallengeGameModule(), retrofitProvider), preferenceDataHelperProvider));
        // The arena's view model with its repository over the games' socket (GameService) and the preferences.
        map.put(ixvirio.togyah.app.challengeGame.multiplayer.viewmodel.GameViewModel.class, (Provider)
                ixvirio.togyah.app.challengeGame.multiplayer.viewmodel.ChallengeGamePresenterFactory.a(SchedulerProvider::new,
                        (Provider) ixvirio.togyah.app.challengeGame.multiplayer.sounds.RepositoryFactory.create(
                                (Provider) ixvirio.togyah.app.challengeGame.multiplayer.di.GameServiceModuleFactory.create(
                                        new ixvirio.togyah.app.challengeGame.multiplayer.di.GameServiceModule(), gameSocketManagerProvider),
                                gameSocketManagerProvider),
                        preferenceDataHelperProvider));
        map.put(ProfileViewModel2.class, (Provider) ProfileViewModelFactory2.create((Provider) SchedulersFactory.create(),
                new Provider<GetProfileUseCase>() {
                    @Override
                    public GetProfileUseCase get() {
                        return new GetProfileUseCase(appRepositoryProvider.get());
                    }
                },
                new Provider<AchievementGroupsUseCase>() {
                    @Override
                    public AchievementGroupsUseCase get() {
                        return new AchievementGroupsUseCase(profileRepositoryProvider.get());
                    }
                }, gsonProvider));
        map.put(QuestionBankViewModel.class, (Provider) QuestionBankViewModelFactory.a((Provider) SchedulersFactory.create(),
                new Provider<QuestionBankInteractor>() {
                    @Override
                    public QuestionBankInteractor get() {
                        return new QuestionBankInteractor(new QuestionListUseCase(appRepositoryProvider.get()),
                                new AnswerUseCase(appRepositoryProvider.get()), new QuestionBankUseCase(appRepositoryProvider.get()),
                                new QuestionBankMapper());
                    }
                },
                new Provider<TestsByParamsInteractor>() {
                    @Override
                    public TestsByParamsInteractor get() {
                        return new TestsByParamsInteractor(testsRepositoryProvider.get());
                    }
                },
                new Provider<AnswerUseCase>() {
                    @Override
                    public AnswerUseCase get() {
                        return new AnswerUseCase(appRepositoryProvider.get());
                    }
                },
                new Provider<RecordAnswerUseCase>() {
                    @Override
                    public RecordAnswerUseCase get() {
                        return new RecordAnswerUseCase(appRepositoryProvider.get(), new AnswerUseCase(appRepositoryProvider.get()));
                    }
                },
                new Provider<QuestionAttemptMapper>() {
                    @Override
                    public QuestionAttemptMapper get() {
                        return new QuestionAttemptMapper();
                    }
                }));
        map.put(QuestionBankViewModel2.class, (Provider) QuestionBankViewModelFactory2.a((Provider) SchedulersFactory.create(),
                new Provider<QuestionSetUseCase>() {
                    @Override
                    public QuestionSetUseCase get() {
                        return new QuestionSetUseCase(new QuestionSetsRepositoryImpl(
                                QuestionSetsApiFactory.provideQuestionSetsApiService(new QuestionSetsApiModule(), retrofitProvider.get())),
                                new QuestionSetsBankMapper());
                    }
                }));
        map.put(UpgradePlanViewModel.class, (Provider) SubscriptionStateFactory.a((Provider) SchedulersFactory.create(),
                (Provider) GetSubscriptionUseCaseFactory.a(subscriptionRepositoryProvider()),
                (Provider) SubscriptionInteractorFactory.a(subscriptionRepositoryProvider()),
                (Provider) SubscriptionUseCaseFactory.a(subscriptionRepositoryProvider()),
                (Provider) GetCurrentPlanUseCaseFactory.a(subscriptionRepositoryProvider()),
                (Provider) GetExtendTrailsUseCaseFactory.a(subscriptionRepositoryProvider()),
                (Provider) ExtendTrailsUseCaseFactory.a(subscriptionRepositoryProvider())));
        map.put(ExamReportViewModel.class, (Provider) ExamReportViewModelFactory.a(SchedulersFactory.create(),
                new Provider<TestFetchUseCase>() {
                    @Override
                    public TestFetchUseCase get() {
                        return new TestFetchUseCase(testsRepositoryProvider.get());
                    }
                }));
        map.put(CustomTestViewModel.class, (Provider) new Provider<CustomTestViewModel>() {
            @Override
            public CustomTestViewModel get() {
                return new CustomTestViewModel(new SchedulerProvider(), new CustomTestDataUseCase(testsRepositoryProvider.get()),
                        new TestListUseCase(testsRepositoryProvider.get()), new FetchTestsUseCase(testsRepositoryProvider.get()));
            }
        });
        map.put(TestInstructionsViewModel.class, (Provider) new Provider<TestInstructionsViewModel>() {
            @Override
            public TestInstructionsViewModel get() {
                return new TestInstructionsViewModel(new SchedulerProvider(), new TestAnswerUseCase(testsRepositoryProvider.get()));
            }
        });
        map.put(LoginViewModel.class, (Provider) LoginViewModelFactory.create(SchedulersFactory.create(),
                loginUseCasesProvider, sessionManagerProvider, gsonProvider));
        map.put(DocSession.class, (Provider) DocSessionFactory.newInstance(SchedulersFactory.create(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider));
        map.put(LiveSessionViewModel.class, (Provider) LiveSessionViewModelFactory.create(SchedulersFactory.create(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider,
                docStateInteractorProvider, getDocConfigUseCaseProvider));
        map.put(DoubtSessionsViewModel.class, (Provider) DoubtSessionsViewModelFactory.create(SchedulersFactory.create(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider,
                socketRequestInteractorProvider, doubtRequestInteractorProvider, fetchDocsInteractorProvider,
                observeRecentDoubtsUseCaseProvider, doubtSessionMapperProvider));
        map.put(LiveSessionListViewModel.class, (Provider) HomeFragmentFactory.create(SchedulersFactory.create(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider,
                userStatusInteractorProvider, checkSubscriptionUseCaseProvider, observeDoubtsUseCaseProvider,
                observeRecentDoubtsUseCaseProvider, liveSessionMapperProvider, sessionListMapperProvider));
        map.put(AskDoubtPresenter.class, (Provider) AskDoubtPresenterFactory.create(SchedulersFactory.create(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider,
                getDocConfigUseCaseProvider, overRepository(doubtRepositoryProvider, StartSessionInteractor::new),
                overRepository(doubtRepositoryProvider, SocketDataInteractor::new),
                overRepository(doubtRepositoryProvider, DoubtCountUseCase::new), gsonProvider,
                overRepository(doubtRepositoryProvider, FetchDoubtsUseCase::new),
                new Provider<SessionWithSuggestionMapper>() {
                    @Override
                    public SessionWithSuggestionMapper get() {
                        return new SessionWithSuggestionMapper();
                    }
                },
                overRepository(doubtRepositoryProvider, DeleteDocUseCase::new),
                overRepository(doubtRepositoryProvider, DocRepoHolder::new)));
        map.put(CameraViewModel.class, (Provider) new Provider<CameraViewModel>() {
            @Override
            public CameraViewModel get() {
                return new CameraViewModel(new SchedulerProvider());
            }
        });
        map.put(SessionViewModel.class, (Provider) SessionViewModelFactory.create(gsonProvider, SchedulersFactory.create(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider,
                overRepository(doubtRepositoryProvider, DoubtSessionUseCase::new),
                overRepository(doubtRepositoryProvider, FetchRecentDoubtsUseCase::new),
                overRepository(doubtRepositoryProvider, MarkDoubtReadUseCase::new), observeRecentDoubtsUseCaseProvider,
                overRepository(doubtRepositoryProvider, GetDocFlagUseCase::new), getDocConfigUseCaseProvider,
                overRepository(doubtRepositoryProvider, AskDoubtInteractor::new)));
        map.put(AskDoubtViewModel.class, (Provider) AskDoubtViewModelFactory.create(SchedulersFactory.create(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider));
        map.put(AskDoubtSessionViewModel.class, (Provider) new Provider<AskDoubtSessionViewModel>() {
            @Override
            public AskDoubtSessionViewModel get() {
                AskDoubtSessionViewModel viewModel = new AskDoubtSessionViewModel(new SchedulerProvider(),
                        new FetchRecentDoubtsUseCase(doubtRepositoryProvider.get()), new MarkDoubtReadUseCase(doubtRepositoryProvider.get()));
                // Its screen (NoSuggestionsFragment, a SocketStateFragment) follows the socket's state.
                drarorex.doubts.library.app.base.SocketStateUseCaseInjector.setObserveSocketDataUseCase(viewModel,
                        observeSocketDataUseCaseProvider.get());
                return viewModel;
            }
        });
        map.put(AskDoubtOcrViewModel.class, (Provider) new Provider<AskDoubtOcrViewModel>() {
            @Override
            public AskDoubtOcrViewModel get() {
                return new AskDoubtOcrViewModel(new SchedulerProvider(), new DocImageUseCase(doubtRepositoryProvider.get()),
                        new AskDoubtModelInteractor(doubtRepositoryProvider.get()), getDocConfigUseCaseProvider.get());
            }
        });
        map.put(UpgradeViewModel.class, (Provider) UpgradeViewModelProvider.create(SchedulersFactory.create(), gsonProvider,
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider,
                overRepository(referAndEarnRepositoryProvider, ReferralBannerUseCase::new),
                overRepository(doubtRepositoryProvider, DoubtModulesInteractor::new)));
        map.put(SuggestionViewModel.class, (Provider) SuggestionViewModelFactory.create(SchedulersFactory.create(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider,
                overRepository(doubtRepositoryProvider, DoubtSessionUseCase::new), observeRecentDoubtsUseCaseProvider,
                overRepository(doubtRepositoryProvider, AskDoubtInteractor::new), gsonProvider));
        map.put(LiveChatViewModel.class, (Provider) ChatPresenterFactory.create(SchedulersFactory.create(), chatUseCasesProvider(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider,
                gsonProvider));
        map.put(PreviousChatViewModel.class, (Provider) PreviousChatViewModelFactory.create(SchedulersFactory.create(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider,
                overRepository(doubtRepositoryProvider, DocFetchInteractor::new),
                overRepository(doubtRepositoryProvider, FetchDoubtListUseCase::new), fetchDocsInteractorProvider));
        map.put(PreviousMessagesViewModel.class, (Provider) PreviousDoubtViewModelFactory.create(SchedulersFactory.create(),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, observeSocketDataUseCaseProvider,
                fetchDocsInteractorProvider, overRepository(doubtRepositoryProvider, SendMessageInteractor::new),
                overRepository(doubtRepositoryProvider, FetchDoubtListUseCase::new), doubtMessageMapperProvider(),
                overRepository(doubtRepositoryProvider, SaveMessagesInteractor::new),
                overRepository(doubtRepositoryProvider, UnreadCountInteractor::new),
                overRepository(doubtRepositoryProvider, LoadMessagesInteractor::new)));
        map.put(drarorex.doubts.library.app.home.viewmodel.FeedbackViewModel.class, (Provider) FeedbackViewModelFactory.create(
                SchedulersFactory.create(), fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider,
                overRepository(doubtRepositoryProvider, DocFeedbackInteractor::new)));
        map.put(drarorex.doubts.library.app.profile.presenter.ProfilePresenter.class, (Provider) drarorex.doubts.library.app.profile.presenter.ProfilePresenterFactory.create(
                SchedulersFactory.create(), fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, getDocConfigUseCaseProvider,
                fetchDocConfigUseCaseProvider(), overRepository(doubtRepositoryProvider, SwitchDocModeUseCase::new)));
        map.put(AuthHeadersPresenter.class, (Provider) AuthHeadersPresenterFactory.create(SchedulersFactory.create(),
                getStringUseCaseProvider, fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, gsonProvider, preferenceDataHelperProvider));
        map.put(UpgradePlanDetailsViewModel.class, (Provider) UpgradeViewModel_Factory.create(gsonProvider, SchedulersFactory.create(),
                overRepository(referAndEarnRepositoryProvider, ReferralBannerUseCase::new),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, getDocConfigUseCaseProvider,
                overRepository(doubtRepositoryProvider, DoubtModulesInteractor::new),
                overRepository(doubtRepositoryProvider, PairStringInteractor::new),
                overRepository(doubtRepositoryProvider, PlanInteractor::new)));
        map.put(HeadersViewModel.class, (Provider) HeadersViewModel_Factory.create(SchedulersFactory.create(),
                getStringUseCaseProvider, fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider, gsonProvider, preferenceDataHelperProvider));
        map.put(AnswerKeyViewModel2.class, (Provider) AnswerKeyViewModelFactory.create(SchedulersFactory.create()));
        map.put(AnswerKeyViewModel.class, (Provider) AnswerKeyPresenterFactory.create(SchedulersFactory.create(),
                (Provider) ChapterDataInteractorFactory.a(new Provider<TestDetailsUseCase>() {
                    @Override
                    public TestDetailsUseCase get() {
                        return new TestDetailsUseCaseImpl(AnswerKeyServiceFactory.a(new ServicesModule(), retrofitProvider.get()));
                    }
                }),
                overRepository(testsRepositoryProvider, TestsByParamsInteractor::new)));
        map.put(ChapterViewModel.class, (Provider) ChapterRepositoryFactory.create(SchedulersFactory.create(),
                overRepository(appRepositoryProvider, FetchStatsUseCase::new)));
        map.put(GoalViewModel.class, (Provider) ChapterDetailsViewModelFactory.newInstance(SchedulersFactory.create(),
                overRepository(appRepositoryProvider, FetchStatsUseCase::new)));
        map.put(GoalItemViewModel.class, (Provider) ChapterSectionsFactory.newInstance(SchedulersFactory.create(),
                overRepository(videosRepositoryProvider, ChapterVideosUseCase::new),
                overRepository(videosRepositoryProvider, VideoDownloadInfoInteractor::new),
                overRepository(videosRepositoryProvider, VideoByIdUseCase::new),
                overRepository(videosRepositoryProvider, VideoDetailUseCase::new), preferenceDataHelperProvider,
                rsaKeyManagerProvider(), overRepository(appRepositoryProvider, LandingInteractor::new)));
        map.put(ChapterVideosViewModel.class, (Provider) ChapterFactory.a(SchedulersFactory.create(),
                overRepository(videosRepositoryProvider, ChapterVideosUseCase::new),
                overRepository(videosRepositoryProvider, VideoDownloadInfoInteractor::new),
                overRepository(videosRepositoryProvider, VideoByIdUseCase::new),
                overRepository(videosRepositoryProvider, VideoDetailUseCase::new), preferenceDataHelperProvider,
                rsaKeyManagerProvider(), overRepository(appRepositoryProvider, GetChapterVideoUseCase::new), gsonProvider));
        map.put(ChapterListViewModel.class, (Provider) ChapterListViewModelFactory.a(SchedulersFactory.create(), gsonProvider,
                overRepository(appRepositoryProvider, SubjectDetailInteractor::new)));
        map.put(TestToolViewModel.class, (Provider) TestToolViewModelFactory.a(SchedulersFactory.create(),
                overRepository(testsRepositoryProvider, TestProgressInteractor::new),
                overRepository(testsRepositoryProvider, TestSummaryForInteractor::new),
                overRepository(testsRepositoryProvider, TestAnswerUseCase::new),
                overRepository(testsRepositoryProvider, TestDetailInteractor::new),
                overRepository(testsRepositoryProvider, FetchTestItemsUseCase::new),
                overRepository(testsRepositoryProvider, TestSummaryInteractor::new),
                overRepository(testsRepositoryProvider, TestsByParamsInteractor::new),
                overRepository(testsRepositoryProvider, FetchTestDataUseCase::new)));
        map.put(OfflineVideosViewModel.class, (Provider) OfflineVideosViewModelFactory.create(SchedulersFactory.create(),
                overRepository(videosRepositoryProvider, VideoListUseCase::new)));
        map.put(OfflineVideosViewModel2.class, (Provider) VideoDownloadViewModelFactory.create(SchedulersFactory.create(),
                overRepository(videosRepositoryProvider, ChapterVideosUseCase::new),
                overRepository(videosRepositoryProvider, VideoByIdUseCase::new)));
        map.put(OfflineVideoListViewModel.class, (Provider) OfflineVideoListViewModelFactory.create(SchedulersFactory.create(),
                overRepository(videosRepositoryProvider, ChapterVideosUseCase::new),
                overRepository(videosRepositoryProvider, VideoDownloadInfoInteractor::new),
                overRepository(videosRepositoryProvider, VideoByIdUseCase::new),
                overRepository(videosRepositoryProvider, VideoDetailUseCase::new), preferenceDataHelperProvider,
                rsaKeyManagerProvider()));
        map.put(VideoSettingsViewModel.class, (Provider) OfflineVideoManagerFactory.create(SchedulersFactory.create(),
                new Provider<QualityOptionsMapper>() {
                    @Override
                    public QualityOptionsMapper get() {
                        return new QualityOptionsMapper();
                    }
                },
                overRepository(videosRepositoryProvider, VideoDownloadInteractor::new),
                overRepository(videosRepositoryProvider, OfflineVideoCountInteractor::new),
                fetchDocListUseCaseProvider, saveDocParamsUseCaseProvider, getDocCountUseCaseProvider,
                isOnboardingCompleteUseCaseProvider, isFcmNotRegisteredUseCaseProvider));
        map.put(VideoSubjectsViewModel.class, (Provider) VideoSubjectsViewModelFactory.create(SchedulersFactory.create(),
                overRepository(videosRepositoryProvider, OfflineVideoListUseCase::new)));
        map.put(OfflineTestsViewModel.class, (Provider) new Provider<OfflineTestsViewModel>() {
            @Override
            public OfflineTestsViewModel get() {
                return new OfflineTestsViewModel(new SchedulerProvider(), new OfflineTestsLoader(testsRepositoryProvider.get()));
            }
        });
        map.put(ProfileViewModel.class, (Provider) ProfileViewModelFactory.create(SchedulersFactory.create(),
                overRepository(appRepositoryProvider, GetProfileUseCase::new),
                overRepository(profileRepositoryProvider, AchievementGroupsUseCase::new),
                overRepository(profileRepositoryProvider, UserProfileUseCase::new), gsonProvider));
        map.put(PlaylistsViewModel.class, (Provider) PlaylistsViewModelFactory.newInstance(SchedulersFactory.create(),
                overRepository(storyBoardApiServiceProvider, ChapterPlaylistsInteractor::new)));
        map.put(PlaylistScreenViewModel.class, (Provider) PlaylistScreenViewModelFactory.newInstance(SchedulersFactory.create(),
                overRepository(storyBoardApiServiceProvider, StoryPlaylistInteractor::new)));
        map.put(SearchViewModel.class, (Provider) SearchPresenterFactory.create(SchedulersFactory.create(),
                overRepository(drarorexSearchRepositoryProvider, SearchUseCase::new),
                new Provider<GetRecentSearchesUseCase>() {
                    @Override
                    public GetRecentSearchesUseCase get() {
                        return new GetRecentSearchesUseCase(drarorexSearchRepositoryProvider.get(), new SearchResultMapper());
                    }
                },
                overRepository(drarorexSearchRepositoryProvider, VideoAccessUseCase::new),
                (Provider) SearchInteractorFactory.create(drarorexSearchRepositoryProvider,
                        overRepository(drarorexSearchRepositoryProvider, GetCourseUseCase::new)),
                new Provider<SearchResultMapper>() {
                    @Override
                    public SearchResultMapper get() {
                        return new SearchResultMapper();
                    }
                },
                new Provider<SearchCallbacks>() {
                    @Override
                    public SearchCallbacks get() {
                        return new SearchCallbacksImpl();
                    }
                },
                overRepository(drarorexSearchRepositoryProvider, SelectedResultTracker::new),
                new VideoPlayingUseCaseFactory(drarorexSearchRepositoryProvider,
                        overRepository(drarorexSearchRepositoryProvider, GetCourseUseCase::new)),
                overRepository(drarorexSearchRepositoryProvider, GetCourseUseCase::new)));
        map.put(UserVsUserViewModel2.class, (Provider) UserVsUserViewModelFactory.create(SchedulersFactory.create(),
                liveChallengesApiServiceProvider));
        return Collections.unmodifiableMap(map);
    }

    /**
     * The subscription screens' repository, over the MyPlanApiService that ProfileApiModule makes
     * from the application's Retrofit; unscoped, like the module's binding.
     */
    private Provider<SubscriptionRepository> subscriptionRepositoryProvider() {
        return new Provider<SubscriptionRepository>() {
            @Override
            public SubscriptionRepository get() {
                return new SubscriptionRepositoryImpl(
                        ProvideMyPlanApiServiceFactory.a(new ProfileApiModule(), retrofitProvider.get()));
            }
        };
    }

    private Provider<DoubtMessageMapper> doubtMessageMapperProvider() {
        return new Provider<DoubtMessageMapper>() {
            @Override
            public DoubtMessageMapper get() {
                return new DoubtMessageMapper(new AttachmentToMapMapper());
            }
        };
    }

    /**
     * The live chat's 49 use cases and mappers, each over the doubts repository, as
     * LiveChatComponentFactory puts them together for LiveChatViewModel.
     */
    private Provider<ChatUseCases> chatUseCasesProvider() {
        return (Provider) LiveChatComponentFactory.create(
                overRepository(doubtRepositoryProvider, SocketResponseUseCase::new),
                overRepository(doubtRepositoryProvider, LiveMessageListSaveUseCase::new),
                overRepository(doubtRepositoryProvider, ObserveSocketUpdatesUseCase::new),
                overRepository(doubtRepositoryProvider, SetDocFlagUseCase::new),
                overRepository(doubtRepositoryProvider, GetDocPendingUseCase::new),
                overRepository(doubtRepositoryProvider, DocQueryUseCase::new),
                overRepository(doubtRepositoryProvider, DocSubmitUseCase::new),
                overRepository(doubtRepositoryProvider, LiveMessageSaveUseCase::new),
                getDocConfigUseCaseProvider,
                overRepository(doubtRepositoryProvider, DocImageUseCase::new),
                overRepository(doubtRepositoryProvider, CountUseCase::new),
                overRepository(doubtRepositoryProvider, DoubtCountUseCase::new),
                overRepository(doubtRepositoryProvider, ObserveLiveMessagesUseCase::new),
                overRepository(doubtRepositoryProvider, MessagesByIdUseCase::new),
                overRepository(doubtRepositoryProvider, JoinSessionInteractor::new),
                overRepository(doubtRepositoryProvider, FetchDoubtInteractor::new),
                overRepository(doubtRepositoryProvider, LiveMessageUseCase::new),
                overRepository(doubtRepositoryProvider, FetchRecentDoubtsUseCase::new),
                overRepository(doubtRepositoryProvider, MarkDoubtReadUseCase::new),
                overRepository(doubtRepositoryProvider, GetDocFlagUseCase::new),
                overRepository(doubtRepositoryProvider, SocketStatusUseCase::new),
                overRepository(doubtRepositoryProvider, SocketConnectionUseCase::new),
                overRepository(doubtRepositoryProvider, FetchDoubtSessionInteractor::new),
                overRepository(doubtRepositoryProvider, SendMessageInteractor::new),
                overRepository(doubtRepositoryProvider, IdListUseCase::new),
                overRepository(doubtRepositoryProvider, JsonMapUseCase::new),
                overRepository(doubtRepositoryProvider, MessagesByIdsUseCase::new),
                overRepository(doubtRepositoryProvider, GetRoomIdUseCase::new),
                overRepository(doubtRepositoryProvider, ObserveTutorTypingUseCase::new),
                overRepository(doubtRepositoryProvider, FetchDoubtsUseCase::new),
                overRepository(doubtRepositoryProvider, DoubtSessionUseCase::new),
                overRepository(doubtRepositoryProvider, ObserveSessionStartUseCase::new),
                overRepository(doubtRepositoryProvider, ObserveDoubtUpdatesUseCase::new),
                overRepository(doubtRepositoryProvider, FetchSessionInteractor::new),
                overRepository(doubtRepositoryProvider, FetchDoubtListUseCase::new),
                overRepository(doubtRepositoryProvider, PauseSessionInteractor::new),
                observeRecentDoubtsUseCaseProvider,
                observeDoubtsUseCaseProvider,
                overRepository(doubtRepositoryProvider, SessionStreamUseCase::new),
                new Provider<LiveMessageMapper>() {
                    @Override
                    public LiveMessageMapper get() {
                        return new LiveMessageMapper(new AttachmentToMapMapper());
                    }
                },
                new Provider<ExperimentalMessageMapper>() {
                    @Override
                    public ExperimentalMessageMapper get() {
                        return new ExperimentalMessageMapper();
                    }
                },
                new Provider<ChatMessageMapper>() {
                    @Override
                    public ChatMessageMapper get() {
                        return new ChatMessageMapper();
                    }
                },
                overRepository(doubtRepositoryProvider, AskDoubtInteractor::new),
                overRepository(doubtRepositoryProvider, CheckDocStatusUseCase::new),
                overRepository(doubtRepositoryProvider, DeleteDocUseCase::new),
                overRepository(doubtRepositoryProvider, SocketDataInteractor::new),
                overRepository(doubtRepositoryProvider, DocRepoHolder::new),
                doubtMessageMapperProvider());
    }

    /**
     * The injector factory of the video quality dialog, for each screen that shows it.
     */
    private Provider<AndroidInjector.Factory<?>> videoResolutionSettingDialogInjectorFactory() {
        return (Provider) new Provider<OfflineVideosFragmentModule.VideoResolutionSettingDialogFragmentSubcomponent.VideoResolutionSettingDialogFragmentSubcomponentFactory>() {
            @Override
            public OfflineVideosFragmentModule.VideoResolutionSettingDialogFragmentSubcomponent.VideoResolutionSettingDialogFragmentSubcomponentFactory get() {
                return new OfflineVideosFragmentModule.VideoResolutionSettingDialogFragmentSubcomponent.VideoResolutionSettingDialogFragmentSubcomponentFactory() {
                    @Override
                    public AndroidInjector<VideoResolutionSettingDialogFragment> create(VideoResolutionSettingDialogFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new VideoResolutionSettingDialogFragmentSubcomponentImpl();
                    }
                };
            }
        };
    }

    /**
     * The fields of the video players' base (VideoPlayerBaseFragment): the preferences, and the
     * offline session recorder, made on first use.
     */
    private void injectVideoPlayerFragment(VideoPlayerBaseFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
        PlayerBinder.injectPreferenceDataHelper(instance, preferenceDataHelperProvider.get());
        PlayerBinder.injectFactory(instance, DoubleCheck.lazy(overRepository(videosRepositoryProvider, OfflineVideoSaveInteractor::new)));
    }

    private Provider<RsaKeyManager> rsaKeyManagerProvider() {
        return new Provider<RsaKeyManager>() {
            @Override
            public RsaKeyManager get() {
                return new RsaKeyManager(application);
            }
        };
    }

    /**
     * The video players (ExoPlayer's, the lessons' ExoPlayer, YouTube's) that the video screens and
     * the lessons' video step show.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> videoPlayerFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(ExoPlayerFragment.class, (Provider) new Provider<VideoDetailsActivityModule.VideoDetailsActivitySubcomponent.VideoDetailsActivitySubcomponentFactory>() {
            @Override
            public VideoDetailsActivityModule.VideoDetailsActivitySubcomponent.VideoDetailsActivitySubcomponentFactory get() {
                return new VideoDetailsActivityModule.VideoDetailsActivitySubcomponent.VideoDetailsActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<ExoPlayerFragment> create(ExoPlayerFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ExoPlayerFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(ExoPlayerFragment2.class, (Provider) new Provider<VideoCommentsActivityModule.VideoCommentsActivitySubcomponent.VideoCommentsActivitySubcomponentFactory>() {
            @Override
            public VideoCommentsActivityModule.VideoCommentsActivitySubcomponent.VideoCommentsActivitySubcomponentFactory get() {
                return new VideoCommentsActivityModule.VideoCommentsActivitySubcomponent.VideoCommentsActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<ExoPlayerFragment2> create(ExoPlayerFragment2 instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ExoPlayerFragment2SubcomponentImpl();
                    }
                };
            }
        });
        map.put(YouTubeVideoFragment.class, (Provider) new Provider<VideoUploadActivityModule.VideoUploadActivitySubcomponent.VideoUploadActivitySubcomponentFactory>() {
            @Override
            public VideoUploadActivityModule.VideoUploadActivitySubcomponent.VideoUploadActivitySubcomponentFactory get() {
                return new VideoUploadActivityModule.VideoUploadActivitySubcomponent.VideoUploadActivitySubcomponentFactory() {
                    @Override
                    public AndroidInjector<YouTubeVideoFragment> create(YouTubeVideoFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new YouTubeVideoFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return map;
    }

    /**
     * The fields of the offline-aware video screens' base (BaseOfflineVideosActivity): its video
     * use cases over the videos repository, the preferences, the key manager, and the injector of
     * the fragments it shows (the video quality dialog and those given).
     */
    @SuppressWarnings("unchecked")
    private void injectBaseOfflineVideosActivity(BaseOfflineVideosActivity instance, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments) {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>(fragments);
        map.put(VideoResolutionSettingDialogFragment.class, videoResolutionSettingDialogInjectorFactory());
        OfflineVideoFragmentInjector.a(instance, DaggerAppComponent.this.<Fragment>dispatchingInjector(Collections.unmodifiableMap(map)));
        OfflineVideoFragmentInjector.b(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
        OfflineVideoFragmentInjector.a(instance, new ChapterVideosUseCase(videosRepositoryProvider.get()));
        OfflineVideoFragmentInjector.a(instance, new VideoDownloadInfoInteractor(videosRepositoryProvider.get()));
        OfflineVideoFragmentInjector.a(instance, new VideoByIdUseCase(videosRepositoryProvider.get()));
        OfflineVideoFragmentInjector.a(instance, preferenceDataHelperProvider.get());
        OfflineVideoFragmentInjector.a(instance, new VideoDetailUseCase(videosRepositoryProvider.get()));
        OfflineVideoFragmentInjector.a(instance, rsaKeyManagerProvider().get());
    }

    /**
     * The video player's presenter (VideosComponentImpl), over the rating, profile, videos and share
     * services, the videos repository, the session and the inviter's details.
     */
    private Provider<VideoPlayerPresenter> videoPlayerPresenterProvider() {
        return (Provider) new VideosComponentImpl(videoRatingApiServiceProvider, newDesignProfileApiServiceProvider,
                overRepository(videosRepositoryProvider, ChapterVideosUseCase::new),
                overRepository(videosRepositoryProvider, VideoDownloadInfoInteractor::new),
                overRepository(videosRepositoryProvider, VideoByIdUseCase::new),
                overRepository(videosRepositoryProvider, VideoDetailUseCase::new), preferenceDataHelperProvider,
                new Provider<GetSharedVideoUseCase>() {
                    @Override
                    public GetSharedVideoUseCase get() {
                        return new GetSharedVideoUseCase(videosApiServiceProvider.get(), new GetCourseUseCase(drarorexSearchRepositoryProvider.get()));
                    }
                },
                overRepository(shareApiServiceProvider, SharingDetailsInteractor::new),
                new Provider<UserSession>() {
                    @Override
                    public UserSession get() {
                        return UserSession.getInstance2(application);
                    }
                },
                inviterDetailsStoreProvider);
    }

    private ViewModelFactory viewModelFactory() {
        return (ViewModelFactory) ViewModelFactoryProvider.create(InstanceFactory.create(viewModelProviders())).get();
    }

    private Provider<DashboardViewModel> dashboardViewModelProvider() {
        return new Provider<DashboardViewModel>() {
            @Override
            public DashboardViewModel get() {
                return new DashboardViewModel(new SchedulerProvider(), multiplayerResourcesLoaderProvider.get(),
                        new LiveConfigInteractor(challengeRepositoryProvider.get()),
                        new FetchFriendsInteractor(challengeRepositoryProvider.get()),
                        new GetCourseUseCase(drarorexSearchRepositoryProvider.get()),
                        new GetUserUseCase(appRepositoryProvider.get()),
                        isFcmNotRegisteredUseCaseProvider.get(),
                        new SendRequestUseCase(appRepositoryProvider.get()),
                        new AppFlagInteractor(appRepositoryProvider.get()),
                        new DashboardStatusUseCase(challengeRepositoryProvider.get()),
                        new StatusInteractor(challengeRepositoryProvider.get()),
                        new SignUpBonusUseCase(referAndEarnRepositoryProvider.get()),
                        new GetSubjectResponse(challengeRepositoryProvider.get()),
                        new GetNpsTrigger(challengeRepositoryProvider.get()),
                        new SubjectDataMapper(), new HomeSubjectMapper(), sessionManagerProvider.get(),
                        new GetUpgradeUseCase(appRepositoryProvider.get()),
                        new GetProfileDetailsUseCase(appRepositoryProvider.get()),
                        new GetProfileUseCase(appRepositoryProvider.get()),
                        new FeaturesInteractor(challengeRepositoryProvider.get()),
                        new FlagInteractor(challengeRepositoryProvider.get()));
            }
        };
    }

    /**
     * The onboarding pages that OnBoardingActivity shows, each injecting itself on attach.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> onBoardingFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(OtpVerifyFragment.class, (Provider) new Provider<BoardFragmentModule.Builder.Factory>() {
            @Override
            public BoardFragmentModule.Builder.Factory get() {
                return new BoardFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<OtpVerifyFragment> create(OtpVerifyFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new OtpVerifyFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(ChooserHolder.class, (Provider) new Provider<ClassSelectionFragmentModule.Builder.Factory>() {
            @Override
            public ClassSelectionFragmentModule.Builder.Factory get() {
                return new ClassSelectionFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<ChooserHolder> create(ChooserHolder instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ChooserHolderSubcomponentImpl();
                    }
                };
            }
        });
        map.put(SyllabusPreviewFragment.class, (Provider) new Provider<ExamFragmentModule.Builder.Factory>() {
            @Override
            public ExamFragmentModule.Builder.Factory get() {
                return new ExamFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<SyllabusPreviewFragment> create(SyllabusPreviewFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new SyllabusPreviewFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(StreamChooserFragment.class, (Provider) new Provider<GoalFragmentModule.Builder.Factory>() {
            @Override
            public GoalFragmentModule.Builder.Factory get() {
                return new GoalFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<StreamChooserFragment> create(StreamChooserFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StreamChooserFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(PurposeFragment.class, (Provider) new Provider<GradeFragmentModule.Builder.Factory>() {
            @Override
            public GradeFragmentModule.Builder.Factory get() {
                return new GradeFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<PurposeFragment> create(PurposeFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new PurposeFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(CityChooserFragment.class, (Provider) new Provider<LocationFragmentModule.Builder.Factory>() {
            @Override
            public LocationFragmentModule.Builder.Factory get() {
                return new LocationFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<CityChooserFragment> create(CityChooserFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new CityChooserFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(SchoolSearchFragment.class, (Provider) new Provider<PlanFragmentModule.Builder.Factory>() {
            @Override
            public PlanFragmentModule.Builder.Factory get() {
                return new PlanFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<SchoolSearchFragment> create(SchoolSearchFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new SchoolSearchFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(IntroFragment.class, (Provider) new Provider<ProfileFragmentModule.Builder.Factory>() {
            @Override
            public ProfileFragmentModule.Builder.Factory get() {
                return new ProfileFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<IntroFragment> create(IntroFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new IntroFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(ExamChooserFragment.class, (Provider) new Provider<SubjectFragmentModule.Builder.Factory>() {
            @Override
            public SubjectFragmentModule.Builder.Factory get() {
                return new SubjectFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<ExamChooserFragment> create(ExamChooserFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ExamChooserFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(KlassChooserFragment.class, (Provider) new Provider<SyllabusFragmentModule.Builder.Factory>() {
            @Override
            public SyllabusFragmentModule.Builder.Factory get() {
                return new SyllabusFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<KlassChooserFragment> create(KlassChooserFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new KlassChooserFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(SubjectSelectionFragment.class, (Provider) new Provider<TimingFragmentModule.Builder.Factory>() {
            @Override
            public TimingFragmentModule.Builder.Factory get() {
                return new TimingFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<SubjectSelectionFragment> create(SubjectSelectionFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new SubjectSelectionFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The login steps that BaseLoginActivity shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> loginFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(LoginOtpFragment.class, (Provider) new Provider<LoginActivityModule.Builder.Factory>() {
            @Override
            public LoginActivityModule.Builder.Factory get() {
                return new LoginActivityModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<LoginOtpFragment> create(LoginOtpFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LoginOtpFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(ResetPasswordFragment.class, (Provider) new Provider<RegisterActivityModule.Builder.Factory>() {
            @Override
            public RegisterActivityModule.Builder.Factory get() {
                return new RegisterActivityModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<ResetPasswordFragment> create(ResetPasswordFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ResetPasswordFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(PasswordLoginFragment.class, (Provider) new Provider<ResetPasswordActivityModule.Builder.Factory>() {
            @Override
            public ResetPasswordActivityModule.Builder.Factory get() {
                return new ResetPasswordActivityModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<PasswordLoginFragment> create(PasswordLoginFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new PasswordLoginFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(PhoneLoginFragment.class, (Provider) new Provider<SplashActivityModule.Builder.Factory>() {
            @Override
            public SplashActivityModule.Builder.Factory get() {
                return new SplashActivityModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<PhoneLoginFragment> create(PhoneLoginFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new PhoneLoginFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }


    /**
     * The sign-up steps that SignUpActivity shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> signUpFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(PhoneSignUpFragment.class, (Provider) new Provider<SignupFragmentModule.SignupFragmentSubcomponent.Builder>() {
            @Override
            public SignupFragmentModule.SignupFragmentSubcomponent.Builder get() {
                return new SignupFragmentModule.SignupFragmentSubcomponent.Builder() {
                    @Override
                    public AndroidInjector<PhoneSignUpFragment> create(PhoneSignUpFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new PhoneSignUpFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(NumberExistFragment.class, (Provider) new Provider<SignupActivityModule.SignupActivitySubcomponent.Builder>() {
            @Override
            public SignupActivityModule.SignupActivitySubcomponent.Builder get() {
                return new SignupActivityModule.SignupActivitySubcomponent.Builder() {
                    @Override
                    public AndroidInjector<NumberExistFragment> create(NumberExistFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new NumberExistFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The doubts tab's menu (a DocSessionsFragment that TabDoubtFragment adds as its child), injected
     * by the DocSessionsFragment injector.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> tabDoubtFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(DoubtsMenuFragment.class, (Provider) new Provider<FourthFragmentModule.FourthFragmentSubcomponent.FourthFragmentSubcomponentFactory>() {
            @Override
            public FourthFragmentModule.FourthFragmentSubcomponent.FourthFragmentSubcomponentFactory get() {
                return new FourthFragmentModule.FourthFragmentSubcomponent.FourthFragmentSubcomponentFactory() {
                    @Override
                    public AndroidInjector<DocSessionsFragment> create(DocSessionsFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new DocSessionsFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The live sessions, previous doubts and subject pages that DocSessionsFragment shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> docSessionsFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(LiveSessionsFragment.class, (Provider) new Provider<FirstFragmentModule.FirstFragmentSubcomponent.FirstFragmentSubcomponentFactory>() {
            @Override
            public FirstFragmentModule.FirstFragmentSubcomponent.FirstFragmentSubcomponentFactory get() {
                return new FirstFragmentModule.FirstFragmentSubcomponent.FirstFragmentSubcomponentFactory() {
                    @Override
                    public AndroidInjector<LiveSessionsFragment> create(LiveSessionsFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LiveSessionsFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(PreviousDoubtsFragment.class, (Provider) new Provider<SecondFragmentModule.SecondFragmentSubcomponent.SecondFragmentSubcomponentFactory>() {
            @Override
            public SecondFragmentModule.SecondFragmentSubcomponent.SecondFragmentSubcomponentFactory get() {
                return new SecondFragmentModule.SecondFragmentSubcomponent.SecondFragmentSubcomponentFactory() {
                    @Override
                    public AndroidInjector<PreviousDoubtsFragment> create(PreviousDoubtsFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new PreviousDoubtsFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(SelectSubjectFragment.class, (Provider) new Provider<ThirdFragmentModule.ThirdFragmentSubcomponent.ThirdFragmentSubcomponentFactory>() {
            @Override
            public ThirdFragmentModule.ThirdFragmentSubcomponent.ThirdFragmentSubcomponentFactory get() {
                return new ThirdFragmentModule.ThirdFragmentSubcomponent.ThirdFragmentSubcomponentFactory() {
                    @Override
                    public AndroidInjector<SelectSubjectFragment> create(SelectSubjectFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new SelectSubjectFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The exam leaderboards that LeaderboardActivity pages through.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> leaderboardFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(LeaderboardFragment.class, (Provider) new Provider<ProfileSectionModule.ProfileSectionSubcomponent.ProfileSectionSubcomponentBuilder>() {
            @Override
            public ProfileSectionModule.ProfileSectionSubcomponent.ProfileSectionSubcomponentBuilder get() {
                return new ProfileSectionModule.ProfileSectionSubcomponent.ProfileSectionSubcomponentBuilder() {
                    @Override
                    public AndroidInjector<LeaderboardFragment> create(LeaderboardFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LeaderboardFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The school search and the school's details that AddSchoolActivity shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> addSchoolFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(drarorex.library.app.school.ui.fragment.SchoolSearchFragment.class, (Provider) new Provider<SchoolSearchFragmentModule.Builder.Factory>() {
            @Override
            public SchoolSearchFragmentModule.Builder.Factory get() {
                return new SchoolSearchFragmentModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<drarorex.library.app.school.ui.fragment.SchoolSearchFragment> create(drarorex.library.app.school.ui.fragment.SchoolSearchFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new SchoolSettingsFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(SchoolDetailsFragment.class, (Provider) new Provider<SchoolActivityModule.Builder.Factory>() {
            @Override
            public SchoolActivityModule.Builder.Factory get() {
                return new SchoolActivityModule.Builder.Factory() {
                    @Override
                    public AndroidInjector<SchoolDetailsFragment> create(SchoolDetailsFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new SchoolDetailsFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The test series lists that TestsActivity shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> testsFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(TestSeriesFragment.class, (Provider) new Provider<TestSearchBindings.Subcomponent.Builder>() {
            @Override
            public TestSearchBindings.Subcomponent.Builder get() {
                return new TestSearchBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<TestSeriesFragment> create(TestSeriesFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new TestSeriesFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The exams home that ExamsListActivity shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> examsListFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(ExamsHomeFragment.class, (Provider) new Provider<TestWidgetBindings.Subcomponent.Builder>() {
            @Override
            public TestWidgetBindings.Subcomponent.Builder get() {
                return new TestWidgetBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<ExamsHomeFragment> create(ExamsHomeFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ExamsHomeFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The concept list that ConceptsActivity shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> conceptsFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(ConceptsFragment.class, (Provider) new Provider<ConceptsInjectors.ConceptSubcomponent.ConceptSubcomponentBuilder>() {
            @Override
            public ConceptsInjectors.ConceptSubcomponent.ConceptSubcomponentBuilder get() {
                return new ConceptsInjectors.ConceptSubcomponent.ConceptSubcomponentBuilder() {
                    @Override
                    public AndroidInjector<ConceptsFragment> create(ConceptsFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ConceptsFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The story pages that StoryActivity pages through: intro, stories and completion, and the stories' cards.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> storyFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(StoryIntroFragment.class, (Provider) new Provider<StoryIntroFragmentModule.StoryIntroFragmentSubcomponent.Builder>() {
            @Override
            public StoryIntroFragmentModule.StoryIntroFragmentSubcomponent.Builder get() {
                return new StoryIntroFragmentModule.StoryIntroFragmentSubcomponent.Builder() {
                    @Override
                    public AndroidInjector<StoryIntroFragment> create(StoryIntroFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StoryIntroFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(StoriesInnerFragment.class, (Provider) new Provider<StoriesInnerFragmentModule.StoriesInnerFragmentSubcomponent.Builder>() {
            @Override
            public StoriesInnerFragmentModule.StoriesInnerFragmentSubcomponent.Builder get() {
                return new StoriesInnerFragmentModule.StoriesInnerFragmentSubcomponent.Builder() {
                    @Override
                    public AndroidInjector<StoriesInnerFragment> create(StoriesInnerFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StoriesInnerFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(StoryCompletedFragment.class, (Provider) new Provider<StoryCompletedFragmentModule.StoryCompletedFragmentSubcomponent.Builder>() {
            @Override
            public StoryCompletedFragmentModule.StoryCompletedFragmentSubcomponent.Builder get() {
                return new StoryCompletedFragmentModule.StoryCompletedFragmentSubcomponent.Builder() {
                    @Override
                    public AndroidInjector<StoryCompletedFragment> create(StoryCompletedFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StoryCompletedFragmentSubcomponentImpl();
                    }
                };
            }
        });
        // StoriesInnerFragment pages its cards in its child fragment manager; its own map has them too.
        map.putAll(storiesInnerFragmentInjectorFactories());
        return Collections.unmodifiableMap(map);
    }

    /**
     * The cards that a StoriesInnerFragment pages through.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> storiesInnerFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(StoryInnerCardFragment.class, (Provider) new Provider<StoryInnerCardFragmentModule.StoryInnerCardFragmentSubcomponent.Builder>() {
            @Override
            public StoryInnerCardFragmentModule.StoryInnerCardFragmentSubcomponent.Builder get() {
                return new StoryInnerCardFragmentModule.StoryInnerCardFragmentSubcomponent.Builder() {
                    @Override
                    public AndroidInjector<StoryInnerCardFragment> create(StoryInnerCardFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StoryInnerCardFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The feedback dialog that StoryCompletedFragment shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> storyCompletedFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(StoryFeedbackDialog.class, (Provider) new Provider<StoryFeedbackDialogModule.StoryFeedbackDialogSubcomponent.Builder>() {
            @Override
            public StoryFeedbackDialogModule.StoryFeedbackDialogSubcomponent.Builder get() {
                return new StoryFeedbackDialogModule.StoryFeedbackDialogSubcomponent.Builder() {
                    @Override
                    public AndroidInjector<StoryFeedbackDialog> create(StoryFeedbackDialog instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new StoryFeedbackDialogSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The opponent searches that FindGameOpponentActivity shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> findGameOpponentFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(FindGameOpponentFragment.class, (Provider) new Provider<ChallengeFragmentBindingsP.ChallengeFragmentBindingsPSubcomponent.ChallengeFragmentBindingsPSubcomponentFactory>() {
            @Override
            public ChallengeFragmentBindingsP.ChallengeFragmentBindingsPSubcomponent.ChallengeFragmentBindingsPSubcomponentFactory get() {
                return new ChallengeFragmentBindingsP.ChallengeFragmentBindingsPSubcomponent.ChallengeFragmentBindingsPSubcomponentFactory() {
                    @Override
                    public AndroidInjector<FindGameOpponentFragment> create(FindGameOpponentFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new FindGameOpponentFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(FindOpponentFragment2.class, (Provider) new Provider<ChallengeFragmentBindingsM.ChallengeFragmentBindingsMSubcomponent.ChallengeFragmentBindingsMSubcomponentFactory>() {
            @Override
            public ChallengeFragmentBindingsM.ChallengeFragmentBindingsMSubcomponent.ChallengeFragmentBindingsMSubcomponentFactory get() {
                return new ChallengeFragmentBindingsM.ChallengeFragmentBindingsMSubcomponent.ChallengeFragmentBindingsMSubcomponentFactory() {
                    @Override
                    public AndroidInjector<FindOpponentFragment2> create(FindOpponentFragment2 instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new FindOpponentFragment2SubcomponentImpl();
                    }
                };
            }
        });
        map.put(FindUserOpponentFragment.class, (Provider) new Provider<ChallengeFragmentBindingsN.ChallengeFragmentBindingsNSubcomponent.ChallengeFragmentBindingsNSubcomponentFactory>() {
            @Override
            public ChallengeFragmentBindingsN.ChallengeFragmentBindingsNSubcomponent.ChallengeFragmentBindingsNSubcomponentFactory get() {
                return new ChallengeFragmentBindingsN.ChallengeFragmentBindingsNSubcomponent.ChallengeFragmentBindingsNSubcomponentFactory() {
                    @Override
                    public AndroidInjector<FindUserOpponentFragment> create(FindUserOpponentFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new FindUserOpponentFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The game rounds that LiveGameActivity shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> liveGameFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(LiveGameFragment.class, (Provider) new Provider<ChallengeFragmentBindingsV.ChallengeFragmentBindingsVSubcomponent.ChallengeFragmentBindingsVSubcomponentFactory>() {
            @Override
            public ChallengeFragmentBindingsV.ChallengeFragmentBindingsVSubcomponent.ChallengeFragmentBindingsVSubcomponentFactory get() {
                return new ChallengeFragmentBindingsV.ChallengeFragmentBindingsVSubcomponent.ChallengeFragmentBindingsVSubcomponentFactory() {
                    @Override
                    public AndroidInjector<LiveGameFragment> create(LiveGameFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LiveGameFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(LiveChallengeGameFragment.class, (Provider) new Provider<ChallengeFragmentBindingsU.ChallengeFragmentBindingsUSubcomponent.ChallengeFragmentBindingsUSubcomponentFactory>() {
            @Override
            public ChallengeFragmentBindingsU.ChallengeFragmentBindingsUSubcomponent.ChallengeFragmentBindingsUSubcomponentFactory get() {
                return new ChallengeFragmentBindingsU.ChallengeFragmentBindingsUSubcomponent.ChallengeFragmentBindingsUSubcomponentFactory() {
                    @Override
                    public AndroidInjector<LiveChallengeGameFragment> create(LiveChallengeGameFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new LiveChallengeGameFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The exam report that ExamReportActivity shows.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> examReportFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(ExamReportFragment.class, (Provider) new Provider<TestPresenterBindings.Subcomponent.Builder>() {
            @Override
            public TestPresenterBindings.Subcomponent.Builder get() {
                return new TestPresenterBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<ExamReportFragment> create(ExamReportFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ExamReportFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    /**
     * The test overview that ExamOverViewActivity shows, and the paper choice that the overview
     * shows over the activity.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> examOverViewFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(TestOverviewFragment.class, (Provider) new Provider<TestProviderBindings.Subcomponent.Builder>() {
            @Override
            public TestProviderBindings.Subcomponent.Builder get() {
                return new TestProviderBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<TestOverviewFragment> create(TestOverviewFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new TestOverviewFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(PaperSelectionDialog.class, (Provider) new Provider<TestReceiverBindings.Subcomponent.Builder>() {
            @Override
            public TestReceiverBindings.Subcomponent.Builder get() {
                return new TestReceiverBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<PaperSelectionDialog> create(PaperSelectionDialog instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new PaperSelectionDialogSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    @Override
    public void inject(DrarorexApplication instance) {
        injectDrarorexApplication(instance);
    }

    private DrarorexApplication injectDrarorexApplication(DrarorexApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        BaseApplicationInjector.injectGson(instance, gsonProvider.get());
        BaseApplicationInjector.injectPrefsHelper(instance, preferenceDataHelperProvider.get());
        BaseApplicationInjector.injectWebEngageHelper(instance, new WebEngageConfigProvider());
        BaseApplicationInjector.injectAblyHelper(instance, new AblyTracker());
        BaseApplicationInjector.injectAppHelper(instance, (Schedulers) SchedulersFactory.create().get());
        BaseApplicationInjector.injectScreenTrackerDao(instance, screenTrackerDaoProvider.get());
        BaseDocApplicationInjector.setLogoutUserUseCase(instance, DoubleCheck.lazy(new Provider<ClearDocDataUseCase>() {
            @Override
            public ClearDocDataUseCase get() {
                return new ClearDocDataUseCase(doubtRepositoryProvider.get(), socketManagerProvider.get());
            }
        }));
        BaseDocApplicationInjector.setDocConfigUseCase(instance, DoubleCheck.lazy(fetchDocConfigUseCaseProvider()));
        BaseDocApplicationInjector.setUserDataUseCase(instance, DoubleCheck.lazy(new Provider<SubmitDocConfigUseCase>() {
            @Override
            public SubmitDocConfigUseCase get() {
                return new SubmitDocConfigUseCase(doubtRepositoryProvider.get());
            }
        }));
        BaseDocApplicationInjector.setOnMessageReceivedUseCase(instance, new ObserveDoubtsUseCase(doubtRepositoryProvider.get()));
        BaseDocApplicationInjector.setConnectSocketUseCase(instance, DoubleCheck.lazy(new Provider<SocketConnectUseCase>() {
            @Override
            public SocketConnectUseCase get() {
                return new SocketConnectUseCase(socketManagerProvider.get());
            }
        }));
        BaseDocApplicationInjector.setDisconnectSocketUseCase(instance, DoubleCheck.lazy(new Provider<SocketDisconnectUseCase>() {
            @Override
            public SocketDisconnectUseCase get() {
                return new SocketDisconnectUseCase(socketManagerProvider.get());
            }
        }));
        BaseDocApplicationInjector.setTruncateTableUseCase(instance, DoubleCheck.lazy(new Provider<SwitchDocModeUseCase>() {
            @Override
            public SwitchDocModeUseCase get() {
                return new SwitchDocModeUseCase(doubtRepositoryProvider.get());
            }
        }));
        DrarorexApplicationInjector.injectTableCleaner(instance, DoubleCheck.lazy(tableCleanerProvider));
        DrarorexApplicationInjector.injectInviterDetailsStore(instance, inviterDetailsStoreProvider.get());
        return instance;
    }

    private Provider<FetchDocConfigUseCase> fetchDocConfigUseCaseProvider() {
        return new Provider<FetchDocConfigUseCase>() {
            @Override
            public FetchDocConfigUseCase get() {
                return new FetchDocConfigUseCase(doubtRepositoryProvider.get(), onboardingInteractorProvider.get());
            }
        };
    }

    @Override
    public InjectingWorkerFactory workerFactory() {
        return new InjectingWorkerFactory(new WorkerFactoryMapBuilder());
    }

    @Override
    public ActivitiesComponent.Builder activitiesComponentBuilder() {
        return new ActivitiesComponentBuilder();
    }

    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            this.application = dagger.internal.Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(application);
        }
    }

    private final class WorkerFactoryMapBuilder implements WorkerFactoryMap.Builder {
        private WorkerParameters workerParameters;

        @Override
        public WorkerFactoryMap.Builder setWorkerParameters(WorkerParameters parameters) {
            this.workerParameters = dagger.internal.Preconditions.checkNotNull(parameters);
            return this;
        }

        @Override
        public WorkerFactoryMap build() {
            dagger.internal.Preconditions.checkBuilderRequirement(workerParameters, WorkerParameters.class);
            return new WorkerFactoryMapImpl(workerParameters);
        }
    }

    private final class WorkerFactoryMapImpl implements WorkerFactoryMap {
        private final Provider<WorkerParameters> workerParametersProvider;

        private WorkerFactoryMapImpl(WorkerParameters workerParameters) {
            this.workerParametersProvider = InstanceFactory.create(workerParameters);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Map<Class<? extends ListenableWorker>, Provider<ListenableWorker>> getWorkerFactories() {
            Map<Class<? extends ListenableWorker>, Provider<ListenableWorker>> map = new HashMap<>();
            map.put(ScreenTrackerDataUploadWorker.class, (Provider) ScreenTrackerDataUploadWorker_Factory.create(
                    applicationProvider, workerParametersProvider, preferenceDataHelperProvider, screenTrackerDaoProvider));
            map.put(TestAttemptedDataUploadWorker.class, (Provider) TestAttemptedDataUploadWorkerFactory.a(
                    applicationProvider, workerParametersProvider, preferenceDataHelperProvider,
                    overRepository(testsRepositoryProvider, AllQuestionsLoader::new),
                    overRepository(testsRepositoryProvider, FetchTestItemsUseCase::new),
                    overRepository(testsRepositoryProvider, TestSummaryForInteractor::new)));
            return Collections.unmodifiableMap(map);
        }
    }

    private final class ActivitiesComponentBuilder implements ActivitiesComponent.Builder {
        @Override
        public ActivitiesComponent.Builder activitiesModule(ActivitiesModule activitiesModule) {
            dagger.internal.Preconditions.checkNotNull(activitiesModule);
            return this;
        }

        @Override
        public ActivitiesComponent build() {
            return new ActivitiesComponentImpl();
        }
    }

    private final class ActivitiesComponentImpl implements ActivitiesComponent {
        @Override
        public ActivityComponent.Builder builder() {
            return new ActivityComponentBuilder();
        }
    }

    private final class ActivityComponentBuilder implements ActivityComponent.Builder {
        @Override
        public ActivityComponent.Builder activityModule(ActivityModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityComponent() {
                @Override
                @SuppressWarnings("unchecked")
                public DispatchingAndroidInjector<Activity> activityInjector() {
                    return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(),
                            Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
                }
            };
        }
    }

    private final class SplashActivitySubcomponentBuilder implements SplashActivityBindings.SplashActivitySubcomponent.Builder {
        @Override
        public AndroidInjector<SplashActivity> create(SplashActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new SplashActivitySubcomponentImpl();
        }
    }

    private final class SplashActivitySubcomponentImpl implements SplashActivityBindings.SplashActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(SplashActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(SplashPresenter.class, (Provider) SplashDataFactory.a(
                    SchedulersFactory.create(),
                    new Provider<GetStringUseCase>() {
                        @Override
                        public GetStringUseCase get() {
                            return new GetStringUseCase(onboardingInteractorProvider.get());
                        }
                    },
                    new Provider<SplashDataUseCase>() {
                        @Override
                        public SplashDataUseCase get() {
                            return new SplashDataUseCase(onboardingInteractorProvider.get());
                        }
                    },
                    new Provider<SplashStatusUseCase>() {
                        @Override
                        public SplashStatusUseCase get() {
                            return new SplashStatusUseCase(onboardingInteractorProvider.get());
                        }
                    },
                    new Provider<AppUpdateCheckUseCase>() {
                        @Override
                        public AppUpdateCheckUseCase get() {
                            return new AppUpdateCheckUseCase();
                        }
                    },
                    fetchDocConfigUseCaseProvider(),
                    new Provider<ShouldSyncUseCase>() {
                        @Override
                        public ShouldSyncUseCase get() {
                            return new ShouldSyncUseCase(onboardingInteractorProvider.get());
                        }
                    },
                    sessionManagerProvider,
                    new Provider<OnboardingStatusProvider>() {
                        @Override
                        public OnboardingStatusProvider get() {
                            return new OnboardingStatusProvider(onboardingInteractorProvider.get());
                        }
                    }));
            SplashActivityInjector.injectViewModelFactory(instance,
                    (ViewModelProvider.Factory) ViewModelFactoryProvider.create(InstanceFactory.create(viewModels)).get());
        }
    }

    private final class DashboardActivitySubcomponentFactory implements DashboardActivityBindings.Builder.Factory {
        @Override
        public AndroidInjector<DashboardActivity> create(DashboardActivity instance) {
            dagger.internal.Preconditions.checkNotNull(instance);
            return new DashboardActivitySubcomponentImpl();
        }
    }

    /**
     * DashboardActivity's injector: its view model factory, and the injectors of the tab fragments
     * that BottomNavigator shows in it and of the side navigation (SideNavFragment, over the
     * activity's DashboardViewModel).
     */
    private final class DashboardActivitySubcomponentImpl implements DashboardActivityBindings.Builder {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(HomeFragment.class, (Provider) new Provider<ResultStateBindings.Builder.Factory>() {
                @Override
                public ResultStateBindings.Builder.Factory get() {
                    return new ResultStateBindings.Builder.Factory() {
                        @Override
                        public AndroidInjector<HomeFragment> create(HomeFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new HomeFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(TestSeriesHomeFragment.class, (Provider) new Provider<PracticeFragmentBindings.Builder.Factory>() {
                @Override
                public PracticeFragmentBindings.Builder.Factory get() {
                    return new PracticeFragmentBindings.Builder.Factory() {
                        @Override
                        public AndroidInjector<TestSeriesHomeFragment> create(TestSeriesHomeFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new TestSeriesHomeFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(ChallengesFragment.class, (Provider) new Provider<ChallengesFragmentBindings.Builder.Factory>() {
                @Override
                public ChallengesFragmentBindings.Builder.Factory get() {
                    return new ChallengesFragmentBindings.Builder.Factory() {
                        @Override
                        public AndroidInjector<ChallengesFragment> create(ChallengesFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new ChallengesFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(TabDoubtFragment.class, (Provider) new Provider<DocumentBindings.Builder.Factory>() {
                @Override
                public DocumentBindings.Builder.Factory get() {
                    return new DocumentBindings.Builder.Factory() {
                        @Override
                        public AndroidInjector<TabDoubtFragment> create(TabDoubtFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new TabDoubtFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(MyProfileFragment.class, (Provider) new Provider<TopicFragmentBindings.Builder.Factory>() {
                @Override
                public TopicFragmentBindings.Builder.Factory get() {
                    return new TopicFragmentBindings.Builder.Factory() {
                        @Override
                        public AndroidInjector<MyProfileFragment> create(MyProfileFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new MyProfileFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(SideNavFragment.class, (Provider) new Provider<SideNavFragmentBindings.Builder.Factory>() {
                @Override
                public SideNavFragmentBindings.Builder.Factory get() {
                    return new SideNavFragmentBindings.Builder.Factory() {
                        @Override
                        public AndroidInjector<SideNavFragment> create(SideNavFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new SideNavFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        public void inject(DashboardActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }

        private final class HomeFragmentSubcomponentImpl implements ResultStateBindings.Builder {
            @Override
            public void inject(HomeFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                LayoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            }
        }

        private final class TestSeriesHomeFragmentSubcomponentImpl implements PracticeFragmentBindings.Builder {
            @Override
            public void inject(TestSeriesHomeFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                // LayoutFragmentInjector takes only screens of a SchedulerViewModel: the field is set directly.
                instance.viewModelFactory = viewModelFactory();
            }
        }

        private final class ChallengesFragmentSubcomponentImpl implements ChallengesFragmentBindings.Builder {
            @Override
            public void inject(ChallengesFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                // LayoutFragmentInjector takes only screens of a SchedulerViewModel: the field is set directly.
                instance.viewModelFactory = viewModelFactory();
            }
        }

        private final class MyProfileFragmentSubcomponentImpl implements TopicFragmentBindings.Builder {
            @Override
            public void inject(MyProfileFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                LayoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            }
        }

        private final class SideNavFragmentSubcomponentImpl implements SideNavFragmentBindings.Builder {
            @Override
            public void inject(SideNavFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
            }
        }

        private final class TabDoubtFragmentSubcomponentImpl implements DocumentBindings.Builder {
            @Override
            public void inject(TabDoubtFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                        DaggerAppComponent.this.<Object>dispatchingInjector(tabDoubtFragmentInjectorFactories()));
                ViewModelFactoryBinder.bindViewModelFactory(instance, viewModelFactory());
            }
        }
    }

    private final class OnBoardingActivitySubcomponentImpl implements OnBoardingActivityBuilders.Builder {
        @Override
        public void inject(OnBoardingActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(onBoardingFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            OnBoardingActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            OnBoardingActivityInjector.injectHelper(instance, imageLoaderProvider.get());
        }
    }

    private final class BaseLoginActivitySubcomponentImpl implements BaseLoginActivityBuilders.Builder {
        @Override
        public void inject(BaseLoginActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(loginFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            BaseLoginActivityInjector.setViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class OtpVerifyFragmentSubcomponentImpl implements BoardFragmentModule.Builder {
        @Override
        public void inject(OtpVerifyFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
        }
    }

    private final class ChooserHolderSubcomponentImpl implements ClassSelectionFragmentModule.Builder {
        @Override
        public void inject(ChooserHolder instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
            ChooserHolderSetters.setTracker(instance, resourcesProviderProvider.get());
            ChooserHolderSetters.setLogger(instance, iconUrlsProvider.get());
            ChooserHolderSetters.setPrefs(instance, imageLoaderProvider.get());
        }
    }

    private final class SyllabusPreviewFragmentSubcomponentImpl implements ExamFragmentModule.Builder {
        @Override
        public void inject(SyllabusPreviewFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
        }
    }

    private final class StreamChooserFragmentSubcomponentImpl implements GoalFragmentModule.Builder {
        @Override
        public void inject(StreamChooserFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
        }
    }

    private final class PurposeFragmentSubcomponentImpl implements GradeFragmentModule.Builder {
        @Override
        public void inject(PurposeFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
            PurposeFragmentInjector.injectResourcesProvider(instance, resourcesProviderProvider.get());
        }
    }

    private final class CityChooserFragmentSubcomponentImpl implements LocationFragmentModule.Builder {
        @Override
        public void inject(CityChooserFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
            LocationFragmentInjector.setResourceProvider(instance, resourcesProviderProvider.get());
        }
    }

    private final class SchoolSearchFragmentSubcomponentImpl implements PlanFragmentModule.Builder {
        @Override
        public void inject(SchoolSearchFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
            LocationFragmentInjector.setResourceProvider(instance, resourcesProviderProvider.get());
            GsonInjector.setGson(instance, gsonProvider.get());
        }
    }

    private final class IntroFragmentSubcomponentImpl implements ProfileFragmentModule.Builder {
        @Override
        public void inject(IntroFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
        }
    }

    private final class ExamChooserFragmentSubcomponentImpl implements SubjectFragmentModule.Builder {
        @Override
        public void inject(ExamChooserFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
            ChooserStateSetters.setTracker(instance, resourcesProviderProvider.get());
            ChooserStateSetters.setLogger(instance, iconUrlsProvider.get());
            ChooserStateSetters.setPrefs(instance, imageLoaderProvider.get());
        }
    }

    private final class KlassChooserFragmentSubcomponentImpl implements SyllabusFragmentModule.Builder {
        @Override
        public void inject(KlassChooserFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
            KlassChooserFragmentSetters.setTracker(instance, resourcesProviderProvider.get());
        }
    }

    private final class SubjectSelectionFragmentSubcomponentImpl implements TimingFragmentModule.Builder {
        @Override
        public void inject(SubjectSelectionFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseChooserFragmentSetters.setFactory(instance, viewModelFactory());
            BaseChooserFragmentSetters.setSchedulers(instance, new SchedulerProvider());
            BaseChooserFragmentSetters.setAppCache(instance, preferenceDataHelperProvider.get());
        }
    }

    private final class LoginOtpFragmentSubcomponentImpl implements LoginActivityModule.Builder {
        @Override
        public void inject(LoginOtpFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            LoginFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            LoginFragmentInjector.setHelper(instance, imageLoaderProvider.get());
            LoginFragmentInjector.setRepository(instance, preferenceDataHelperProvider.get());
        }
    }

    private final class ResetPasswordFragmentSubcomponentImpl implements RegisterActivityModule.Builder {
        @Override
        public void inject(ResetPasswordFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            LoginFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            LoginFragmentInjector.setHelper(instance, imageLoaderProvider.get());
            LoginFragmentInjector.setRepository(instance, preferenceDataHelperProvider.get());
        }
    }

    private final class PasswordLoginFragmentSubcomponentImpl implements ResetPasswordActivityModule.Builder {
        @Override
        public void inject(PasswordLoginFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            LoginFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            LoginFragmentInjector.setHelper(instance, imageLoaderProvider.get());
            LoginFragmentInjector.setRepository(instance, preferenceDataHelperProvider.get());
        }
    }

    private final class PhoneLoginFragmentSubcomponentImpl implements SplashActivityModule.Builder {
        @Override
        public void inject(PhoneLoginFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            LoginFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            LoginFragmentInjector.setHelper(instance, imageLoaderProvider.get());
            LoginFragmentInjector.setRepository(instance, preferenceDataHelperProvider.get());
        }
    }

    private final class SignUpActivitySubcomponentImpl implements SignUpActivityBuilders.Builder {
        @Override
        public void inject(SignUpActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(signUpFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            SignUpActivityInjector.setViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class PhoneSignUpFragmentSubcomponentImpl implements SignupFragmentModule.SignupFragmentSubcomponent {
        @Override
        public void inject(PhoneSignUpFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseSignUpFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            SignUpFieldInjector.setCallback(instance, imageLoaderProvider.get());
            SignUpFieldInjector.setRepository(instance, preferenceDataHelperProvider.get());
        }
    }

    private final class NumberExistFragmentSubcomponentImpl implements SignupActivityModule.SignupActivitySubcomponent {
        @Override
        public void inject(NumberExistFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            BaseSignUpFragmentInjector.setViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class DocSessionsFragmentSubcomponentImpl implements FourthFragmentModule.FourthFragmentSubcomponent {
        @Override
        public void inject(DocSessionsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.<Object>dispatchingInjector(docSessionsFragmentInjectorFactories()));
            instance.viewModelFactory = viewModelFactory();
            instance.preferenceHelper = preferenceDataHelperProvider.get();
        }
    }

    private final class LiveSessionsFragmentSubcomponentImpl implements FirstFragmentModule.FirstFragmentSubcomponent {
        @Override
        public void inject(LiveSessionsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class PreviousDoubtsFragmentSubcomponentImpl implements SecondFragmentModule.SecondFragmentSubcomponent {
        @Override
        public void inject(PreviousDoubtsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            drarorex.doubts.library.app.home.ui.ViewModelFactoryInjector.setViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class SelectSubjectFragmentSubcomponentImpl implements ThirdFragmentModule.ThirdFragmentSubcomponent {
        @Override
        public void inject(SelectSubjectFragment instance) {
            DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            SelectSubjectFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            SelectSubjectFragmentInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }
    }

    private final class SyllabusDetailsActivitySubcomponentImpl implements SyllabusDetailsActivityBuilders.Builder {
        @Override
        public void inject(SyllabusDetailsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            drarorex.library.app.onboarding.ui.activity.ViewModelFactoryInjector.setViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class ReferAndEarnActivitySubcomponentImpl implements ReferAndEarnActivityBuilders.Builder {
        @Override
        public void inject(ReferAndEarnActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ReferAndEarnFactoryInjector.inject(instance, viewModelFactory());
        }
    }

    private final class LeaderboardActivitySubcomponentImpl implements LeaderboardActivityModule.LeaderboardActivitySubcomponent {
        @Override
        public void inject(LeaderboardActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(leaderboardFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class HabitsActivitySubcomponentImpl implements HabitsActivityModule.HabitsActivitySubcomponent {
        @Override
        public void inject(HabitsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            HabitsActivityFactoryBinder.a(instance, viewModelFactory());
        }
    }

    private final class MyDownloadsActivitySubcomponentImpl implements MyDownloadsActivityModule.MyDownloadsActivitySubcomponent {
        @Override
        public void inject(MyDownloadsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(myDownloadsFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
        }
    }

    private final class LeaderboardFragmentSubcomponentImpl implements ProfileSectionModule.ProfileSectionSubcomponent {
        @Override
        public void inject(LeaderboardFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            LayoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            ItemSetters.a(instance, imageLoaderProvider.get());
        }
    }

    private final class AddSchoolActivitySubcomponentImpl implements AddSchoolActivityBuilders.Builder {
        @Override
        public void inject(AddSchoolActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(addSchoolFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            AddSchoolActivityInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class AddSchoolLegacyActivitySubcomponentImpl implements SchoolActivityBuilders.Builder {
        @Override
        public void inject(AddSchoolLegacyActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
        }
    }

    private final class BaseWebBrowserActivitySubcomponentImpl implements BaseWebBrowserActivityBuilders.Builder {
        @Override
        public void inject(BaseWebBrowserActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class ReferalTransactionsListActivitySubcomponentImpl implements ReferalTransactionsListActivityBuilders.Builder {
        @Override
        public void inject(ReferalTransactionsListActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ReferalTransactionsActivityInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class GIFPlayerActivitySubcomponentImpl implements GIFPlayerActivityModule.GIFPlayerActivitySubcomponent {
        @Override
        public void inject(GIFPlayerActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class LargeImageActivitySubcomponentImpl implements LargeImageActivityModule.LargeImageActivitySubcomponent {
        @Override
        public void inject(LargeImageActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class StoriesListActivitySubcomponentImpl implements StoriesListActivityModule.StoriesListActivitySubcomponent {
        @Override
        public void inject(StoriesListActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
            instance.glide = imageLoaderProvider.get();
        }
    }

    private final class SchoolSettingsFragmentSubcomponentImpl implements SchoolSearchFragmentModule.Builder {
        @Override
        public void inject(drarorex.library.app.school.ui.fragment.SchoolSearchFragment instance) {
            DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            SchoolSettingsFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            SchoolSettingsFragmentInjector.setNavigator(instance, new SchedulerProvider());
            SchoolSettingsFragmentInjector.setPreferences(instance, resourcesProviderProvider.get());
            SchoolSettingsFragmentInjector.setGson(instance, gsonProvider.get());
        }
    }

    private final class CleanExpiredVideosServiceSubcomponentImpl implements CleanExpiredVideosInjectors.CleanExpiredVideosSubcomponent {
        @Override
        public void inject(CleanExpiredVideosService instance) {
            CleanExpiredVideosInjector.setDeleteUseCase(instance, new ExpiringVideosProvider(videosRepositoryProvider.get()));
        }
    }

    private final class HlsDownloaderServiceSubcomponentImpl implements HlsDownloaderInjectors.HlsDownloaderSubcomponent {
        @Override
        public void inject(HlsDownloaderService instance) {
            // HlsDownloaderServiceSetters names fields the service does not have: its fields are set directly.
            instance.addOfflineVideoUsecase = new OfflineVideoUseCase(videosRepositoryProvider.get());
            instance.updateOfflineVideoUsecase = new VideoSaveInteractor(videosRepositoryProvider.get());
            instance.getOfflineVideoByVideoIdUsecase = new VideoEntryUseCase(videosRepositoryProvider.get());
            instance.updateVideoDownloadStatusUsecase = new VideoListInteractor(videosRepositoryProvider.get());
            instance.updateOfflineVideoDownloadStatusUsecase = new VideoQueryInteractor(videosRepositoryProvider.get());
            instance.deleteOfflineVideoUsecase = new VideoByIdUseCase(videosRepositoryProvider.get());
            instance.updateExpirationDateToDbUseCase = new OfflineVideoPairInteractor(videosRepositoryProvider.get());
            instance.getDeletedOfflineVideoUsecase = new PendingOfflineEntriesUseCase(videosRepositoryProvider.get());
            instance.deleteOfflineVideoByVideoIdUsecase = new VideoDeleteByIdInteractor(videosRepositoryProvider.get());
            instance.getCompletedUnsyncedVideosUseCase = new AllOfflineEntriesUseCase(videosRepositoryProvider.get());
            instance.updateQueuedDownloadsAsFailedUseCase = new VideoLoadInteractor(videosRepositoryProvider.get());
        }
    }

    private final class TestDownloadServiceSubcomponentImpl implements TestDownloadServiceBindings.Subcomponent {
        @Override
        public void inject(TestDownloadService instance) {
            TestDownloadServiceSetters.a(instance, new TestDetailLoader(testsRepositoryProvider.get()));
            TestDownloadServiceSetters.a(instance, new OfflineTestSaver(testsRepositoryProvider.get()));
            TestDownloadServiceSetters.a(instance, new TestRecordInteractor(testsRepositoryProvider.get()));
            TestDownloadServiceSetters.a(instance, new TestEntryInteractor(testsRepositoryProvider.get()));
            TestDownloadServiceSetters.a(instance, new OfflineTestsInteractor(testsRepositoryProvider.get()));
            TestDownloadServiceSetters.a(instance, new TestSubmitter(testsRepositoryProvider.get()));
            TestDownloadServiceSetters.a(instance, new SingleTestLoader(testsRepositoryProvider.get()));
            TestDownloadServiceSetters.a(instance, new TestDeleter(testsRepositoryProvider.get()));
            TestDownloadServiceSetters.a(instance, new AllTestsInteractor(testsRepositoryProvider.get()));
        }
    }

    private final class TestsActivitySubcomponentImpl implements TestsActivityModule.TestsActivitySubcomponent {
        @Override
        public void inject(TestsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(testsFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class ExamsListActivitySubcomponentImpl implements ExamsListActivityModule.ExamsListActivitySubcomponent {
        @Override
        public void inject(ExamsListActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(examsListFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class CustomTestAttemptedActivitySubcomponentImpl implements CustomTestAttemptedActivityModule.CustomTestAttemptedActivitySubcomponent {
        @Override
        public void inject(CustomTestAttemptedActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class TestSeriesFragmentSubcomponentImpl implements TestSearchBindings.Subcomponent {
        @Override
        public void inject(TestSeriesFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
            instance.glide = imageLoaderProvider.get();
        }
    }

    private final class ExamsHomeFragmentSubcomponentImpl implements TestWidgetBindings.Subcomponent {
        @Override
        public void inject(ExamsHomeFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.<Object>dispatchingInjector(examsHomeFragmentInjectorFactories()));
            instance.viewModelFactory = viewModelFactory();
            instance.glide = imageLoaderProvider.get();
        }
    }

    private final class OnboardingActivityOldSubcomponentImpl implements OnboardingActivityOldBuilders.Builder {
        @Override
        public void inject(OnboardingActivityOld instance) {
            OnboardingActivityOld_MembersInjector.injectInteractor(instance, sendVerificationSmsUseCaseProvider.get());
        }
    }

    private final class ConceptsActivitySubcomponentImpl implements ConceptsActivityModule.ConceptsActivitySubcomponent {
        @Override
        public void inject(ConceptsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(conceptsFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class ConceptsFragmentSubcomponentImpl implements ConceptsInjectors.ConceptSubcomponent {
        @Override
        public void inject(ConceptsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class LiveClassesMainActivitySubcomponentImpl implements LiveClassesMainActivityModule.LiveClassesMainActivitySubcomponent {
        @Override
        public void inject(LiveClassesMainActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class OnlineOpponentsActivitySubcomponentImpl implements OnlineOpponentsBindings.OnlineOpponentsSubcomponent {
        @Override
        public void inject(OnlineOpponentsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
            instance.glideDelegate = imageLoaderProvider.get();
        }
    }

    private final class GameTypeChooserActivitySubcomponentImpl implements GameTypeChooserBindings.GameTypeChooserSubcomponent {
        @Override
        public void inject(GameTypeChooserActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
            instance.preferenceDataHelper = preferenceDataHelperProvider.get();
        }
    }

    private final class StoryActivitySubcomponentImpl implements StoryActivityModule.StoryActivitySubcomponent {
        @Override
        public void inject(StoryActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(storyFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class StoryIntroFragmentSubcomponentImpl implements StoryIntroFragmentModule.StoryIntroFragmentSubcomponent {
        @Override
        public void inject(StoryIntroFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class StoriesInnerFragmentSubcomponentImpl implements StoriesInnerFragmentModule.StoriesInnerFragmentSubcomponent {
        @Override
        public void inject(StoriesInnerFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.<Object>dispatchingInjector(storiesInnerFragmentInjectorFactories()));
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class StoryCompletedFragmentSubcomponentImpl implements StoryCompletedFragmentModule.StoryCompletedFragmentSubcomponent {
        @Override
        public void inject(StoryCompletedFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.<Object>dispatchingInjector(storyCompletedFragmentInjectorFactories()));
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class StoryInnerCardFragmentSubcomponentImpl implements StoryInnerCardFragmentModule.StoryInnerCardFragmentSubcomponent {
        @Override
        public void inject(StoryInnerCardFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class StoryFeedbackDialogSubcomponentImpl implements StoryFeedbackDialogModule.StoryFeedbackDialogSubcomponent {
        @Override
        public void inject(StoryFeedbackDialog instance) {
            DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class LiveClassActivitySubcomponentImpl implements LiveClassActivityModule.LiveClassActivitySubcomponent {
        @Override
        public void inject(LiveClassActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class LiveClassChannelInfoActivitySubcomponentImpl implements LiveClassChannelInfoActivityModule.LiveClassChannelInfoActivitySubcomponent {
        @Override
        public void inject(LiveClassChannelInfoActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class GameReportActivitySubcomponentImpl implements GameReportBindings.GameReportSubcomponent {
        @Override
        public void inject(GameReportActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
            instance.imageLoader = imageLoaderProvider.get();
        }
    }

    private final class GameEndReportActivitySubcomponentImpl implements GameEndReportBindings.GameEndReportSubcomponent {
        @Override
        public void inject(GameEndReportActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
            instance.glideDelegate = imageLoaderProvider.get();
            instance.prefs = preferenceDataHelperProvider.get();
            instance.liveChallengesApi = LiveChallengesApiServiceFactory.proxyProvideLiveChallengesApiService(new ChallengeApiModule(),
                    retrofitProvider.get());
        }
    }

    private final class LiveGameActivitySubcomponentImpl implements LiveGameActivityModule.LiveGameActivitySubcomponent {
        @Override
        public void inject(LiveGameActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(liveGameFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class FindGameOpponentActivitySubcomponentImpl implements FindGameOpponentBindings.FindGameOpponentSubcomponent {
        @Override
        public void inject(FindGameOpponentActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(findGameOpponentFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
            instance.gson = gsonProvider.get();
        }
    }

    private final class FindGameOpponentFragmentSubcomponentImpl implements ChallengeFragmentBindingsP.ChallengeFragmentBindingsPSubcomponent {
        @Override
        public void inject(FindGameOpponentFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.imageLoader = imageLoaderProvider.get();
            instance.gson = gsonProvider.get();
            instance.viewModelFactory = viewModelFactory();
            instance.animations = new ChallengeGameModule().b(application);
        }
    }

    private final class FindOpponentFragment2SubcomponentImpl implements ChallengeFragmentBindingsM.ChallengeFragmentBindingsMSubcomponent {
        @Override
        public void inject(FindOpponentFragment2 instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.imageLoader = imageLoaderProvider.get();
            instance.gson = gsonProvider.get();
            instance.viewModelFactory = viewModelFactory();
            instance.animations = new ChallengeGameModule().b(application);
        }
    }

    private final class FindUserOpponentFragmentSubcomponentImpl implements ChallengeFragmentBindingsN.ChallengeFragmentBindingsNSubcomponent {
        @Override
        public void inject(FindUserOpponentFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.imageLoader = imageLoaderProvider.get();
            instance.gson = gsonProvider.get();
            instance.viewModelFactory = viewModelFactory();
            instance.animations = new ChallengeGameModule().b(application);
        }
    }

    private final class LiveGameFragmentSubcomponentImpl implements ChallengeFragmentBindingsV.ChallengeFragmentBindingsVSubcomponent {
        @Override
        public void inject(LiveGameFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.glideDelegate = imageLoaderProvider.get();
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class LiveChallengeGameFragmentSubcomponentImpl implements ChallengeFragmentBindingsU.ChallengeFragmentBindingsUSubcomponent {
        @Override
        public void inject(LiveChallengeGameFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.glideDelegate = imageLoaderProvider.get();
            instance.viewModelFactory = viewModelFactory();
            instance.prefs = preferenceDataHelperProvider.get();
        }
    }

    /**
     * MultiplayerGameActivity's injector. Its game's screens share the activity's sound manager and
     * animator.
     */
    private final class MultiplayerGameActivitySubcomponentImpl implements MultiplayerGameBindings.MultiplayerGameSubcomponent {
        private final MultiplayerSoundManager soundManager = new MultiplayerSoundManager(application);
        private final ChallengeAnimator challengeAnimator = new ChallengeGameModule().b(application);

        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(FindMultiPlayerArenaFragment.class, (Provider) new Provider<MultiplayerFragmentBindingsQ.ChallengeMultiplayerFragmentBindingsQSubcomponent.ChallengeMultiplayerFragmentBindingsQSubcomponentFactory>() {
                @Override
                public MultiplayerFragmentBindingsQ.ChallengeMultiplayerFragmentBindingsQSubcomponent.ChallengeMultiplayerFragmentBindingsQSubcomponentFactory get() {
                    return new MultiplayerFragmentBindingsQ.ChallengeMultiplayerFragmentBindingsQSubcomponent.ChallengeMultiplayerFragmentBindingsQSubcomponentFactory() {
                        @Override
                        public AndroidInjector<FindMultiPlayerArenaFragment> create(FindMultiPlayerArenaFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new FindMultiPlayerArenaFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(InProgressFragment.class, (Provider) new Provider<MultiplayerFragmentBindingsW.MultiplayerFragmentBindingsWSubcomponent.MultiplayerFragmentBindingsWSubcomponentFactory>() {
                @Override
                public MultiplayerFragmentBindingsW.MultiplayerFragmentBindingsWSubcomponent.MultiplayerFragmentBindingsWSubcomponentFactory get() {
                    return new MultiplayerFragmentBindingsW.MultiplayerFragmentBindingsWSubcomponent.MultiplayerFragmentBindingsWSubcomponentFactory() {
                        @Override
                        public AndroidInjector<InProgressFragment> create(InProgressFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new InProgressFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(EndGameFragment.class, (Provider) new Provider<MultiplayerFragmentBindingsY.ChallengeMultiplayerFragmentBindingsYSubcomponent.ChallengeMultiplayerFragmentBindingsYSubcomponentFactory>() {
                @Override
                public MultiplayerFragmentBindingsY.ChallengeMultiplayerFragmentBindingsYSubcomponent.ChallengeMultiplayerFragmentBindingsYSubcomponentFactory get() {
                    return new MultiplayerFragmentBindingsY.ChallengeMultiplayerFragmentBindingsYSubcomponent.ChallengeMultiplayerFragmentBindingsYSubcomponentFactory() {
                        @Override
                        public AndroidInjector<EndGameFragment> create(EndGameFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new EndGameFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        public void inject(MultiplayerGameActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
            instance.iconUrls = iconUrlsProvider.get();
            instance.challengeAnimator = challengeAnimator;
            instance.soundManager = soundManager;
        }

        private final class FindMultiPlayerArenaFragmentSubcomponentImpl implements MultiplayerFragmentBindingsQ.ChallengeMultiplayerFragmentBindingsQSubcomponent {
            @Override
            public void inject(FindMultiPlayerArenaFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
                instance.sound = soundManager;
                instance.anims = challengeAnimator;
            }
        }

        private final class InProgressFragmentSubcomponentImpl implements MultiplayerFragmentBindingsW.MultiplayerFragmentBindingsWSubcomponent {
            @Override
            public void inject(InProgressFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
                instance.sound = soundManager;
                instance.challengeAnimator = challengeAnimator;
            }
        }

        private final class EndGameFragmentSubcomponentImpl implements MultiplayerFragmentBindingsY.ChallengeMultiplayerFragmentBindingsYSubcomponent {
            @Override
            public void inject(EndGameFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
                instance.sound = soundManager;
                instance.animations = challengeAnimator;
            }
        }
    }

    private final class ExamReportActivitySubcomponentImpl implements ExamReportActivityModule.ExamReportActivitySubcomponent {
        @Override
        public void inject(ExamReportActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(examReportFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class ExamReportFragmentSubcomponentImpl implements TestPresenterBindings.Subcomponent {
        @Override
        public void inject(ExamReportFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.<Object>dispatchingInjector(examReportPaperInjectorFactories()));
            LayoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class CustomTestActivitySubcomponentImpl implements CustomTestActivityModule.CustomTestActivitySubcomponent {
        @Override
        public void inject(CustomTestActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(customTestFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class ExamOverViewActivitySubcomponentImpl implements ExamOverViewActivityModule.ExamOverViewActivitySubcomponent {
        @Override
        public void inject(ExamOverViewActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(examOverViewFragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    private final class TestOverviewFragmentSubcomponentImpl implements TestProviderBindings.Subcomponent {
        @Override
        public void inject(TestOverviewFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            LayoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    /**
     * SubscriptionActivity's injector: its view model factory, and the injectors of the plan
     * fragments that its pager shows.
     */
    private final class SubscriptionActivitySubcomponentImpl implements SubscriptionActivityModule.Subcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(UpgradePlanFragment.class, (Provider) new Provider<UpgradePlanFragmentModule.Subcomponent.Builder>() {
                @Override
                public UpgradePlanFragmentModule.Subcomponent.Builder get() {
                    return new UpgradePlanFragmentModule.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<UpgradePlanFragment> create(UpgradePlanFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new UpgradePlanFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(ExtendPlanFragment.class, (Provider) new Provider<ExtendPlanFragmentModule.Subcomponent.Builder>() {
                @Override
                public ExtendPlanFragmentModule.Subcomponent.Builder get() {
                    return new ExtendPlanFragmentModule.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<ExtendPlanFragment> create(ExtendPlanFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new ExtendPlanFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(ExtendTrialFragment.class, (Provider) new Provider<ExtendTrialFragmentModule.Subcomponent.Builder>() {
                @Override
                public ExtendTrialFragmentModule.Subcomponent.Builder get() {
                    return new ExtendTrialFragmentModule.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<ExtendTrialFragment> create(ExtendTrialFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new ExtendTrialFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        public void inject(SubscriptionActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            SubscriptionActivityInjector.injectViewModelFactory(instance, viewModelFactory());
        }

        private final class UpgradePlanFragmentSubcomponentImpl implements UpgradePlanFragmentModule.Subcomponent {
            @Override
            public void inject(UpgradePlanFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                TestStateBinder.a(instance, viewModelFactory());
            }
        }

        private final class ExtendPlanFragmentSubcomponentImpl implements ExtendPlanFragmentModule.Subcomponent {
            @Override
            public void inject(ExtendPlanFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                ViewStateBinder.a(instance, viewModelFactory());
            }
        }

        private final class ExtendTrialFragmentSubcomponentImpl implements ExtendTrialFragmentModule.Subcomponent {
            @Override
            public void inject(ExtendTrialFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                CourseStateBinder.a(instance, viewModelFactory());
            }
        }
    }

    /**
     * ProfileDetailsActivity's injector: its view model factory, and the injectors of the progress
     * and achievements fragments that it shows.
     */
    private final class ProfileDetailsActivitySubcomponentImpl implements ProfileDetailsActivityModule.ProfileDetailsActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(ProfileProgressFragment.class, (Provider) new Provider<ProfileGroupModule.ProfileGroupSubcomponent.ProfileGroupSubcomponentBuilder>() {
                @Override
                public ProfileGroupModule.ProfileGroupSubcomponent.ProfileGroupSubcomponentBuilder get() {
                    return new ProfileGroupModule.ProfileGroupSubcomponent.ProfileGroupSubcomponentBuilder() {
                        @Override
                        public AndroidInjector<ProfileProgressFragment> create(ProfileProgressFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new ProfileProgressFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(ProfileAchievementsFragment.class, (Provider) new Provider<ProfileTabModule.ProfileTabSubcomponent.ProfileTabSubcomponentBuilder>() {
                @Override
                public ProfileTabModule.ProfileTabSubcomponent.ProfileTabSubcomponentBuilder get() {
                    return new ProfileTabModule.ProfileTabSubcomponent.ProfileTabSubcomponentBuilder() {
                        @Override
                        public AndroidInjector<ProfileAchievementsFragment> create(ProfileAchievementsFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new ProfileAchievementsFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        public void inject(ProfileDetailsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }

        private final class ProfileProgressFragmentSubcomponentImpl implements ProfileGroupModule.ProfileGroupSubcomponent {
            @Override
            @SuppressWarnings("unchecked")
            public void inject(ProfileProgressFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                LayoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            }
        }

        private final class ProfileAchievementsFragmentSubcomponentImpl implements ProfileTabModule.ProfileTabSubcomponent {
            @Override
            @SuppressWarnings("unchecked")
            public void inject(ProfileAchievementsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                LayoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
                DetailSetters.a(instance, imageLoaderProvider.get());
                DetailSetters.a(instance, iconUrlsProvider.get());
            }
        }
    }

    /**
     * QuestionBankActivity's injector: its view model factory, and the injectors of the question
     * fragment (with the list and question pages it holds) and of the finish/quit dialog.
     */
    private final class QuestionBankActivitySubcomponentImpl implements QuestionBankActivityModule.QuestionBankActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(QuestionFragment.class, (Provider) new Provider<ListFragmentBindingModule.ListFragmentSubcomponent.ListFragmentSubcomponentBuilder>() {
                @Override
                public ListFragmentBindingModule.ListFragmentSubcomponent.ListFragmentSubcomponentBuilder get() {
                    return new ListFragmentBindingModule.ListFragmentSubcomponent.ListFragmentSubcomponentBuilder() {
                        @Override
                        public AndroidInjector<QuestionFragment> create(QuestionFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new QuestionFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(FinishQuitDialog.class, (Provider) new Provider<ItemBindingModule.ItemSubcomponent.ItemSubcomponentBuilder>() {
                @Override
                public ItemBindingModule.ItemSubcomponent.ItemSubcomponentBuilder get() {
                    return new ItemBindingModule.ItemSubcomponent.ItemSubcomponentBuilder() {
                        @Override
                        public AndroidInjector<FinishQuitDialog> create(FinishQuitDialog instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new FinishQuitDialogSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> questionFragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(QuestionsOverviewFragment.class, (Provider) new Provider<FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder>() {
                @Override
                public FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder get() {
                    return new FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder() {
                        @Override
                        public AndroidInjector<QuestionsOverviewFragment> create(QuestionsOverviewFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new QuestionsOverviewFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(TestQuestionFragment.class, (Provider) new Provider<ReviewFragmentBindingModule.ReviewFragmentSubcomponent.ReviewFragmentSubcomponentBuilder>() {
                @Override
                public ReviewFragmentBindingModule.ReviewFragmentSubcomponent.ReviewFragmentSubcomponentBuilder get() {
                    return new ReviewFragmentBindingModule.ReviewFragmentSubcomponent.ReviewFragmentSubcomponentBuilder() {
                        @Override
                        public AndroidInjector<TestQuestionFragment> create(TestQuestionFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new TestQuestionFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        public void inject(QuestionBankActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }

        private final class QuestionFragmentSubcomponentImpl implements ListFragmentBindingModule.ListFragmentSubcomponent {
            @Override
            @SuppressWarnings("unchecked")
            public void inject(QuestionFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                        DaggerAppComponent.this.<Object>dispatchingInjector(questionFragmentInjectorFactories()));
                LayoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            }
        }

        private final class QuestionsOverviewFragmentSubcomponentImpl implements FragmentBindingModule.FragmentSubcomponent {
            @Override
            public void inject(QuestionsOverviewFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                LayoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
                GsonBinder.a(instance, gsonProvider.get());
            }
        }

        private final class TestQuestionFragmentSubcomponentImpl implements ReviewFragmentBindingModule.ReviewFragmentSubcomponent {
            @Override
            public void inject(TestQuestionFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                // LayoutFragmentInjector takes only screens of a SchedulerViewModel: the field is set directly.
                instance.viewModelFactory = viewModelFactory();
                ixvirio.togyah.app.v3.questionBank.ui.common.GsonInjector.a(instance, gsonProvider.get());
            }
        }

        private final class FinishQuitDialogSubcomponentImpl implements ItemBindingModule.ItemSubcomponent {
            @Override
            public void inject(FinishQuitDialog instance) {
                DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                FinishQuitDialogInjector.injectViewModelFactory(instance, viewModelFactory());
            }
        }
    }

    private final class QuestionSetActivitySubcomponentImpl implements ActivityBindingModule.ActivitySubcomponent {
        @Override
        public void inject(QuestionSetActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            QuestionSetActivityHelper.bindState(instance, viewModelFactory());
            instance.viewModelProviderFactory = viewModelFactory();
        }
    }

    /**
     * AskDoubtActivity's injector: its presenter's factory, and the injectors of the camera, crop,
     * typing, suggestion, queue and upgrade screens that it shows in turn.
     */
    private final class AskDoubtActivitySubcomponentImpl implements AskDoubtActivityModule.AskDoubtActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(CameraFragment.class, (Provider) new Provider<ChatScreenModule.ChatScreenSubcomponent.ChatScreenSubcomponentFactory>() {
                @Override
                public ChatScreenModule.ChatScreenSubcomponent.ChatScreenSubcomponentFactory get() {
                    return new ChatScreenModule.ChatScreenSubcomponent.ChatScreenSubcomponentFactory() {
                        @Override
                        public AndroidInjector<CameraFragment> create(CameraFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new CameraFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(PicCropperFragment.class, (Provider) new Provider<SuggestionScreenModule.HistoryScreenSubcomponent.HistoryScreenSubcomponentFactory>() {
                @Override
                public SuggestionScreenModule.HistoryScreenSubcomponent.HistoryScreenSubcomponentFactory get() {
                    return new SuggestionScreenModule.HistoryScreenSubcomponent.HistoryScreenSubcomponentFactory() {
                        @Override
                        public AndroidInjector<PicCropperFragment> create(PicCropperFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new PicCropperFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(TypeDoubtFragment.class, (Provider) new Provider<ReviewScreenModule.ReviewScreenSubcomponent.ReviewScreenSubcomponentFactory>() {
                @Override
                public ReviewScreenModule.ReviewScreenSubcomponent.ReviewScreenSubcomponentFactory get() {
                    return new ReviewScreenModule.ReviewScreenSubcomponent.ReviewScreenSubcomponentFactory() {
                        @Override
                        public AndroidInjector<TypeDoubtFragment> create(TypeDoubtFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new TypeDoubtFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(SuggestionsFragment.class, (Provider) new Provider<SessionScreenModule.SessionScreenSubcomponent.SessionScreenSubcomponentFactory>() {
                @Override
                public SessionScreenModule.SessionScreenSubcomponent.SessionScreenSubcomponentFactory get() {
                    return new SessionScreenModule.SessionScreenSubcomponent.SessionScreenSubcomponentFactory() {
                        @Override
                        public AndroidInjector<SuggestionsFragment> create(SuggestionsFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new SuggestionsFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(SimilarQuestionsFragment.class, (Provider) new Provider<PhotoScreenModule.PhotoScreenSubcomponent.PhotoScreenSubcomponentFactory>() {
                @Override
                public PhotoScreenModule.PhotoScreenSubcomponent.PhotoScreenSubcomponentFactory get() {
                    return new PhotoScreenModule.PhotoScreenSubcomponent.PhotoScreenSubcomponentFactory() {
                        @Override
                        public AndroidInjector<SimilarQuestionsFragment> create(SimilarQuestionsFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new SimilarQuestionsFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(NoSuggestionsFragment.class, (Provider) new Provider<HistoryScreenModule.HistoryScreenSubcomponent.HistoryScreenSubcomponentFactory>() {
                @Override
                public HistoryScreenModule.HistoryScreenSubcomponent.HistoryScreenSubcomponentFactory get() {
                    return new HistoryScreenModule.HistoryScreenSubcomponent.HistoryScreenSubcomponentFactory() {
                        @Override
                        public AndroidInjector<NoSuggestionsFragment> create(NoSuggestionsFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new NoSuggestionsFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(UpgradePlanFeaturesFragment.class, (Provider) new Provider<UpgradeModule.UpgradeSubcomponent.Builder>() {
                @Override
                public UpgradeModule.UpgradeSubcomponent.Builder get() {
                    return new UpgradeModule.UpgradeSubcomponent.Builder() {
                        @Override
                        public AndroidInjector<UpgradePlanFeaturesFragment> create(UpgradePlanFeaturesFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new UpgradePlanFeaturesFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void inject(AskDoubtActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            drarorex.doubts.library.app.askdoubt.ui.ViewModelFactoryInjector.setViewModelFactory(instance, viewModelFactory());
            SchedulerInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }

        private final class CameraFragmentSubcomponentImpl implements ChatScreenModule.ChatScreenSubcomponent {
            @Override
            public void inject(CameraFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                DependencyInjector.setLogger(instance, viewModelFactory());
                DependencyInjector.setSettings(instance, new SchedulerProvider());
            }
        }

        private final class PicCropperFragmentSubcomponentImpl implements SuggestionScreenModule.HistoryScreenSubcomponent {
            @Override
            public void inject(PicCropperFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                PicCropperFragmentInjector.setViewModelFactory(instance, viewModelFactory());
                PicCropperFragmentInjector.setAppPreferences(instance, new SchedulerProvider());
            }
        }

        private final class TypeDoubtFragmentSubcomponentImpl implements ReviewScreenModule.ReviewScreenSubcomponent {
            @Override
            public void inject(TypeDoubtFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                TypeDoubtFragmentInjector.setViewModelFactory(instance, viewModelFactory());
                TypeDoubtFragmentInjector.setDependency(instance, new SchedulerProvider());
            }
        }

        private final class SuggestionsFragmentSubcomponentImpl implements SessionScreenModule.SessionScreenSubcomponent {
            @Override
            public void inject(SuggestionsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                BaseFragmentInjector.setViewModelFactory(instance, viewModelFactory());
                BaseFragmentInjector.setUtils(instance, imageLoaderProvider.get());
            }
        }

        private final class SimilarQuestionsFragmentSubcomponentImpl implements PhotoScreenModule.PhotoScreenSubcomponent {
            @Override
            public void inject(SimilarQuestionsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                SimilarQuestionsFragmentInjector.setViewModelFactory(instance, viewModelFactory());
                SimilarQuestionsFragmentInjector.setGlideDelegate(instance, imageLoaderProvider.get());
            }
        }

        private final class NoSuggestionsFragmentSubcomponentImpl implements HistoryScreenModule.HistoryScreenSubcomponent {
            @Override
            public void inject(NoSuggestionsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                NoSuggestionsFragmentInjector.setViewModelFactory(instance, viewModelFactory());
                NoSuggestionsFragmentInjector.setSchedulerProvider(instance, new SchedulerProvider());
            }
        }

        private final class UpgradePlanFeaturesFragmentSubcomponentImpl implements UpgradeModule.UpgradeSubcomponent {
            @Override
            public void inject(UpgradePlanFeaturesFragment instance) {
                DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                UpgradePlanFeaturesInjector.injectViewModelFactory(instance, viewModelFactory());
                UpgradePlanFeaturesInjector.injectSchedulerProvider(instance, new SchedulerProvider());
            }
        }
    }

    private final class QuestionPreviewActivitySubcomponentImpl implements QuestionPreviewActivityModule.QuestionPreviewActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(QuestionPreviewActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            PreviewActivityInjector.setViewModelFactory(instance, viewModelFactory());
            SchedulerInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }
    }

    private final class LiveChatActivitySubcomponentImpl implements LiveChatActivityModule.LiveChatActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(LiveChatActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            LiveChatActivityInjector.setTracker(instance, viewModelFactory());
            LiveChatActivityInjector.setImageLoader(instance, requestManagerProvider.get());
            SchedulerInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }
    }

    private final class DoubtSolvedQuestionActivitySubcomponentImpl implements DoubtSolvedQuestionActivityModule.DoubtSolvedQuestionActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(DoubtSolvedQuestionActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            DoubtSolvedQuestionActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            SchedulerInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }
    }

    private final class PreviousSessionActivitySubcomponentImpl implements PreviousSessionActivityModule.PreviousSessionActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(PreviousSessionActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            PreviousSessionActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            SchedulerInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }
    }

    /**
     * The doubts home as a screen of its own (a DaggerAppCompatActivity): the injector of the
     * DocSessionsFragment that it shows.
     */
    private final class HomeActivitySubcomponentImpl implements HomeActivityModule.HomeActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(DocSessionsFragment.class, (Provider) new Provider<FourthFragmentModule.FourthFragmentSubcomponent.FourthFragmentSubcomponentFactory>() {
                @Override
                public FourthFragmentModule.FourthFragmentSubcomponent.FourthFragmentSubcomponentFactory get() {
                    return new FourthFragmentModule.FourthFragmentSubcomponent.FourthFragmentSubcomponentFactory() {
                        @Override
                        public AndroidInjector<DocSessionsFragment> create(DocSessionsFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new DocSessionsFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        public void inject(HomeActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
                    DaggerAppComponent.this.<Object>dispatchingInjector(fragmentInjectorFactories()));
        }
    }

    private final class FeedbackActivitySubcomponentImpl implements FeedbackActivityModule.FeedbackActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(FeedbackActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            drarorex.doubts.library.app.base.ViewModelFactoryInjector.setViewModelFactory(instance, viewModelFactory());
            SchedulerInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }
    }

    private final class DoubtsProfileActivitySubcomponentImpl implements drarorex.doubts.library.app.injection.ProfileActivityModule.ProfileActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(drarorex.doubts.library.app.profile.ui.ProfileActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ProfileActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            SchedulerInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }
    }

    private final class WebViewActivitySubcomponentImpl implements WebViewActivityModule.WebViewActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(WebViewActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            WebViewActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            SchedulerInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }
    }

    private final class UpgradePlanDetailsActivitySubcomponentImpl implements UpgradePlanDetailsActivityModule.UpgradePlanDetailsActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(UpgradePlanDetailsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            UpgradePlanDetailsActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            SchedulerInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }
    }

    private final class UpgradeWebViewActivitySubcomponentImpl implements UpgradeWebViewActivityModule.UpgradeWebViewActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(UpgradeWebViewActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            UpgradeWebViewActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            SchedulerInjector.injectSchedulerProvider(instance, new SchedulerProvider());
        }
    }

    /**
     * AnswerKeyActivity's injector: its view model factory, and the injector of the answer key's
     * pages (one a paper) that it shows.
     */
    private final class AnswerKeyActivitySubcomponentImpl implements AnswerKeyActivityModule.AnswerKeyActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(AnswerKeyPageFragment.class, (Provider) new Provider<ReviewModule.ReviewFragmentBuilder.Builder>() {
                @Override
                public ReviewModule.ReviewFragmentBuilder.Builder get() {
                    return new ReviewModule.ReviewFragmentBuilder.Builder() {
                        @Override
                        public AndroidInjector<AnswerKeyPageFragment> create(AnswerKeyPageFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new AnswerKeyPageFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void inject(AnswerKeyActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }

        private final class AnswerKeyPageFragmentSubcomponentImpl implements ReviewModule.ReviewFragmentBuilder {
            @Override
            public void inject(AnswerKeyPageFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
            }
        }
    }

    /**
     * ChapterActivity's injector: the injector of its ChapterFragment, and of the learn and revise
     * pages that the fragment's pager shows.
     */
    private final class ChapterActivitySubcomponentImpl implements ChapterActivityModule.ChapterActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(ChapterFragment.class, (Provider) new Provider<ChapterBindingModule.Subcomponent.Builder>() {
                @Override
                public ChapterBindingModule.Subcomponent.Builder get() {
                    return new ChapterBindingModule.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<ChapterFragment> create(ChapterFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new ChapterFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> chapterFragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(LearnGoalFragment.class, (Provider) new Provider<ChapterTabModule.Subcomponent.Builder>() {
                @Override
                public ChapterTabModule.Subcomponent.Builder get() {
                    return new ChapterTabModule.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<LearnGoalFragment> create(LearnGoalFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new LearnGoalFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(ChapterReviseFragment.class, (Provider) new Provider<ChapterSheetModule.Subcomponent.Builder>() {
                @Override
                public ChapterSheetModule.Subcomponent.Builder get() {
                    return new ChapterSheetModule.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<ChapterReviseFragment> create(ChapterReviseFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new ChapterReviseFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        public void inject(ChapterActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
        }

        private final class ChapterFragmentSubcomponentImpl implements ChapterBindingModule.Subcomponent {
            @Override
            public void inject(ChapterFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                        DaggerAppComponent.this.<Object>dispatchingInjector(chapterFragmentInjectorFactories()));
                instance.viewModelFactory = viewModelFactory();
            }
        }

        private final class LearnGoalFragmentSubcomponentImpl implements ChapterTabModule.Subcomponent {
            @Override
            public void inject(LearnGoalFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
            }
        }

        private final class ChapterReviseFragmentSubcomponentImpl implements ChapterSheetModule.Subcomponent {
            @Override
            public void inject(ChapterReviseFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
                ChapterDataBinder.setChapterData(instance, imageLoaderProvider.get());
            }
        }
    }

    /**
     * GoalDetailsActivity's injector: its view model factory, and the injectors of the goal's
     * details and of the goal pages that its pager shows.
     */
    private final class GoalDetailsActivitySubcomponentImpl implements GoalDetailsActivityModule.GoalDetailsActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(GoalFragment.class, (Provider) new Provider<ChapterListModule.Subcomponent.Builder>() {
                @Override
                public ChapterListModule.Subcomponent.Builder get() {
                    return new ChapterListModule.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<GoalFragment> create(GoalFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new GoalFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(GoalBaseFragment.class, (Provider) new Provider<ChapterPagerModule.Subcomponent.Builder>() {
                @Override
                public ChapterPagerModule.Subcomponent.Builder get() {
                    return new ChapterPagerModule.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<GoalBaseFragment> create(GoalBaseFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new GoalBaseFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void inject(GoalDetailsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }

        private final class GoalFragmentSubcomponentImpl implements ChapterListModule.Subcomponent {
            @Override
            public void inject(GoalFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
                GoalFragmentInjector.setGlideDelegate(instance, imageLoaderProvider.get());
                GoalFragmentInjector.setGson(instance, gsonProvider.get());
            }
        }

        private final class GoalBaseFragmentSubcomponentImpl implements ChapterPagerModule.Subcomponent {
            @Override
            public void inject(GoalBaseFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
                ixvirio.togyah.app.v3.goal.ui.ViewModelInjector.setGlideDelegate(instance, imageLoaderProvider.get());
                ixvirio.togyah.app.v3.goal.ui.ViewModelInjector.setGson(instance, gsonProvider.get());
            }
        }
    }

    /**
     * VideosListActivity's injector: its view model factory, the download screens' preferences,
     * and the injector of the video quality dialog that it shows.
     */
    private final class VideosListActivitySubcomponentImpl implements VideosListActivityModule.VideosListActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(VideoResolutionSettingDialogFragment.class, videoResolutionSettingDialogInjectorFactory());
            return Collections.unmodifiableMap(map);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void inject(VideosListActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
            instance.setPrefHelper(preferenceDataHelperProvider.get());
            VideosListBinder.setListModel(instance, imageLoaderProvider.get());
            VideosListBinder.setGson(instance, gsonProvider.get());
        }
    }

    private final class SubjectActivitySubcomponentImpl implements SubjectActivityModule.SubjectActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(SubjectActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    /**
     * TestToolActivity's injector: its view model factory, and the injectors of the test's screens
     * (the test, its instructions, the pause screen, the question list and the questions), which
     * share the activity's TestToolViewModel; the test screen shows the question list over itself.
     */
    private final class TestToolActivitySubcomponentImpl implements TestToolActivityModule.TestToolActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(TakeTestFragment.class, (Provider) new Provider<TestProfileBindings.Subcomponent.Builder>() {
                @Override
                public TestProfileBindings.Subcomponent.Builder get() {
                    return new TestProfileBindings.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<TakeTestFragment> create(TakeTestFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new TakeTestFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(TestInstructionFragment.class, (Provider) new Provider<TestResultBindings.Subcomponent.Builder>() {
                @Override
                public TestResultBindings.Subcomponent.Builder get() {
                    return new TestResultBindings.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<TestInstructionFragment> create(TestInstructionFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new TestInstructionFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(TestPauseFragment.class, (Provider) new Provider<TestSettingsBindings.Subcomponent.Builder>() {
                @Override
                public TestSettingsBindings.Subcomponent.Builder get() {
                    return new TestSettingsBindings.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<TestPauseFragment> create(TestPauseFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new TestPauseFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(QuestionListFragment.class, (Provider) new Provider<TestSessionBindings.Subcomponent.Builder>() {
                @Override
                public TestSessionBindings.Subcomponent.Builder get() {
                    return new TestSessionBindings.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<QuestionListFragment> create(QuestionListFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new QuestionListFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(ixvirio.togyah.app.v3.tests.ui.customtest.TestQuestionFragment.class, (Provider) new Provider<TestQuizBindings.Subcomponent.Builder>() {
                @Override
                public TestQuizBindings.Subcomponent.Builder get() {
                    return new TestQuizBindings.Subcomponent.Builder() {
                        @Override
                        public AndroidInjector<ixvirio.togyah.app.v3.tests.ui.customtest.TestQuestionFragment> create(ixvirio.togyah.app.v3.tests.ui.customtest.TestQuestionFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new TestToolQuestionFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void inject(TestToolActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }

        private final class TakeTestFragmentSubcomponentImpl implements TestProfileBindings.Subcomponent {
            @Override
            public void inject(TakeTestFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                        DaggerAppComponent.this.<Object>dispatchingInjector(fragmentInjectorFactories()));
                instance.viewModelFactory = viewModelFactory();
            }
        }

        private final class TestInstructionFragmentSubcomponentImpl implements TestResultBindings.Subcomponent {
            @Override
            public void inject(TestInstructionFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
            }
        }

        private final class TestPauseFragmentSubcomponentImpl implements TestSettingsBindings.Subcomponent {
            @Override
            public void inject(TestPauseFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
            }
        }

        private final class QuestionListFragmentSubcomponentImpl implements TestSessionBindings.Subcomponent {
            @Override
            public void inject(QuestionListFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
                ixvirio.togyah.app.v3.tests.ui.customtest.GsonInjector.injectGson(instance, gsonProvider.get());
            }
        }

        private final class TestToolQuestionFragmentSubcomponentImpl implements TestQuizBindings.Subcomponent {
            @Override
            public void inject(ixvirio.togyah.app.v3.tests.ui.customtest.TestQuestionFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
                GsonInjector2.injectGson(instance, gsonProvider.get());
            }
        }
    }

    private final class OfflineVideoChapterListActivitySubcomponentImpl implements OfflineVideoChapterListActivityModule.OfflineVideoChapterListActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(OfflineVideoChapterListActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
            OfflineVideoChapterListActivityInjector.a(instance, imageLoaderProvider.get());
        }
    }

    private final class OfflineVideoListActivitySubcomponentImpl implements OfflineVideoListActivityModule.OfflineVideoListActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(OfflineVideoListActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
            OfflineVideoListActivityInjector.a(instance, imageLoaderProvider.get());
        }
    }

    /**
     * OfflineVideoPlayerActivity's injector: its view model factory, the download screens'
     * preferences, and the injectors of the player and of the video quality dialog that it shows.
     */
    private final class OfflineVideoPlayerActivitySubcomponentImpl implements OfflineVideoPlayerActivityModule.OfflineVideoPlayerActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(VideoResolutionSettingDialogFragment.class, videoResolutionSettingDialogInjectorFactory());
            map.put(ExoPlayerFragment.class, (Provider) new Provider<VideoFragmentInjectors.VideoFragmentSubcomponent.VideoFragmentSubcomponentFactory>() {
                @Override
                public VideoFragmentInjectors.VideoFragmentSubcomponent.VideoFragmentSubcomponentFactory get() {
                    return new VideoFragmentInjectors.VideoFragmentSubcomponent.VideoFragmentSubcomponentFactory() {
                        @Override
                        public AndroidInjector<ExoPlayerFragment> create(ExoPlayerFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new OfflineExoPlayerFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void inject(OfflineVideoPlayerActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
            instance.setPrefHelper(preferenceDataHelperProvider.get());
            OfflineVideoPlayerActivityInjector.a(instance, imageLoaderProvider.get());
        }

        private final class OfflineExoPlayerFragmentSubcomponentImpl implements VideoFragmentInjectors.VideoFragmentSubcomponent {
            @Override
            public void inject(ExoPlayerFragment instance) {
                injectVideoPlayerFragment(instance);
            }
        }
    }

    private final class OfflineVideoSyncServiceSubcomponentImpl implements OfflineVideoSyncInjectors.OfflineVideoSyncSubcomponent {
        @Override
        public void inject(OfflineVideoSyncService instance) {
            OfflineVideoSyncServiceSetters.a(instance, new OfflineSessionCleaner(videosRepositoryProvider.get()));
            OfflineVideoSyncServiceSetters.a(instance, new OfflineVideoSaveInteractor(videosRepositoryProvider.get()));
            OfflineVideoSyncServiceSetters.a(instance, new ChallengeProgress());
        }
    }

    /**
     * The v3 ProfileActivity's injector (another user's profile): its view model factory, and the
     * injector of the OthersProfileFragment that it shows.
     */
    private final class ProfileActivitySubcomponentImpl implements ixvirio.togyah.app.v3.profile.di.ProfileActivityModule.ProfileActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(OthersProfileFragment.class, (Provider) new Provider<ProfileScreenModule.ProfileScreenSubcomponent.ProfileScreenSubcomponentBuilder>() {
                @Override
                public ProfileScreenModule.ProfileScreenSubcomponent.ProfileScreenSubcomponentBuilder get() {
                    return new ProfileScreenModule.ProfileScreenSubcomponent.ProfileScreenSubcomponentBuilder() {
                        @Override
                        public AndroidInjector<OthersProfileFragment> create(OthersProfileFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new OthersProfileFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void inject(ixvirio.togyah.app.v3.profile.ui.activities.ProfileActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }

        private final class OthersProfileFragmentSubcomponentImpl implements ProfileScreenModule.ProfileScreenSubcomponent {
            @Override
            public void inject(OthersProfileFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                instance.viewModelFactory = viewModelFactory();
                ProfileSetters.a(instance, iconUrlsProvider.get());
                ProfileSetters.a(instance, imageLoaderProvider.get());
            }
        }
    }

    /**
     * The video quality dialog that the download and player screens show, with its view model
     * factory.
     */
    private final class VideoResolutionSettingDialogFragmentSubcomponentImpl implements OfflineVideosFragmentModule.VideoResolutionSettingDialogFragmentSubcomponent {
        @Override
        public void inject(VideoResolutionSettingDialogFragment instance) {
            DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            FactoryBinder.bindFactory(instance, viewModelFactory());
        }
    }

    /**
     * CustomTestActivity's pages (TestPagerAdapter): subjects, chapters, duration and warm-up, each
     * over the activity's CustomTestViewModel.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> customTestFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(CustomTestFragment.class, (Provider) new Provider<TestServiceBindings.Subcomponent.Builder>() {
            @Override
            public TestServiceBindings.Subcomponent.Builder get() {
                return new TestServiceBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<CustomTestFragment> create(CustomTestFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new CustomTestFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(ChapterChooserFragment.class, (Provider) new Provider<TestActivityBindings.Subcomponent.Builder>() {
            @Override
            public TestActivityBindings.Subcomponent.Builder get() {
                return new TestActivityBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<ChapterChooserFragment> create(ChapterChooserFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ChapterChooserFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(ChapterDurationFragment.class, (Provider) new Provider<TestDialogBindings.Subcomponent.Builder>() {
            @Override
            public TestDialogBindings.Subcomponent.Builder get() {
                return new TestDialogBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<ChapterDurationFragment> create(ChapterDurationFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ChapterDurationFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(CustomTestWarmUpFragment.class, (Provider) new Provider<TestFragmentBindings.Subcomponent.Builder>() {
            @Override
            public TestFragmentBindings.Subcomponent.Builder get() {
                return new TestFragmentBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<CustomTestWarmUpFragment> create(CustomTestWarmUpFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new CustomTestWarmUpFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    private final class CustomTestFragmentSubcomponentImpl implements TestServiceBindings.Subcomponent {
        @Override
        public void inject(CustomTestFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
            TestStateSetters.setStatus(instance, iconUrlsProvider.get());
            TestStateSetters.setCallback(instance, imageLoaderProvider.get());
        }
    }

    private final class ChapterChooserFragmentSubcomponentImpl implements TestActivityBindings.Subcomponent {
        @Override
        public void inject(ChapterChooserFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
            TestToolStateBinder.setState(instance, iconUrlsProvider.get());
            TestToolStateBinder.setData(instance, imageLoaderProvider.get());
        }
    }

    private final class ChapterDurationFragmentSubcomponentImpl implements TestDialogBindings.Subcomponent {
        @Override
        public void inject(ChapterDurationFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
            DurationFragmentInjector.a(instance, iconUrlsProvider.get());
            DurationFragmentInjector.a(instance, imageLoaderProvider.get());
        }
    }

    private final class CustomTestWarmUpFragmentSubcomponentImpl implements TestFragmentBindings.Subcomponent {
        @Override
        public void inject(CustomTestWarmUpFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    /**
     * MyDownloadsActivity's tabs (TabsPagerAdapter): the subjects of the offline videos and of the
     * offline tests.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> myDownloadsFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(ixvirio.togyah.app.v3.offline.videos.activity.OfflineSubjectsFragment.class, (Provider) new Provider<VideosActivityBindings.Builder.Factory>() {
            @Override
            public VideosActivityBindings.Builder.Factory get() {
                return new VideosActivityBindings.Builder.Factory() {
                    @Override
                    public AndroidInjector<ixvirio.togyah.app.v3.offline.videos.activity.OfflineSubjectsFragment> create(ixvirio.togyah.app.v3.offline.videos.activity.OfflineSubjectsFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new OfflineVideoSubjectsFragmentSubcomponentImpl();
                    }
                };
            }
        });
        map.put(ixvirio.togyah.app.v3.offline.tests.subjects.OfflineSubjectsFragment.class, (Provider) new Provider<TestsActivityBindings.Builder.Factory>() {
            @Override
            public TestsActivityBindings.Builder.Factory get() {
                return new TestsActivityBindings.Builder.Factory() {
                    @Override
                    public AndroidInjector<ixvirio.togyah.app.v3.offline.tests.subjects.OfflineSubjectsFragment> create(ixvirio.togyah.app.v3.offline.tests.subjects.OfflineSubjectsFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new OfflineTestSubjectsFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    private final class OfflineVideoSubjectsFragmentSubcomponentImpl implements VideosActivityBindings.Builder {
        @Override
        public void inject(ixvirio.togyah.app.v3.offline.videos.activity.OfflineSubjectsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class OfflineTestSubjectsFragmentSubcomponentImpl implements TestsActivityBindings.Builder {
        @Override
        public void inject(ixvirio.togyah.app.v3.offline.tests.subjects.OfflineSubjectsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    /**
     * The exams' lists that ExamsHomeFragment pages through.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> examsHomeFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(ExamsListFragment.class, (Provider) new Provider<TestViewBindings.Subcomponent.Builder>() {
            @Override
            public TestViewBindings.Subcomponent.Builder get() {
                return new TestViewBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<ExamsListFragment> create(ExamsListFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new ExamsListFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    private final class ExamsListFragmentSubcomponentImpl implements TestViewBindings.Subcomponent {
        @Override
        public void inject(ExamsListFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    /**
     * The papers' reports that ExamReportFragment shows, one a paper.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> examReportPaperInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(PaperReportFragment.class, (Provider) new Provider<TestLoaderBindings.Subcomponent.Builder>() {
            @Override
            public TestLoaderBindings.Subcomponent.Builder get() {
                return new TestLoaderBindings.Subcomponent.Builder() {
                    @Override
                    public AndroidInjector<PaperReportFragment> create(PaperReportFragment instance) {
                        dagger.internal.Preconditions.checkNotNull(instance);
                        return new PaperReportFragmentSubcomponentImpl();
                    }
                };
            }
        });
        return Collections.unmodifiableMap(map);
    }

    private final class PaperReportFragmentSubcomponentImpl implements TestLoaderBindings.Subcomponent {
        @Override
        public void inject(PaperReportFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
            instance.viewModelFactory = viewModelFactory();
        }
    }

    private final class PaperSelectionDialogSubcomponentImpl implements TestReceiverBindings.Subcomponent {
        @Override
        public void inject(PaperSelectionDialog instance) {
            ixvirio.togyah.app.v3.tests.ui.customtest.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
        }
    }

    /**
     * MainActivity's injector: the injector of the DashboardFragment that it shows, whose tabs
     * (TabRegistry) include the home and doubts tabs.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(DashboardFragment.class, (Provider) new Provider<DashboardFragmentModule.DashboardFragmentSubcomponent.Builder>() {
                @Override
                public DashboardFragmentModule.DashboardFragmentSubcomponent.Builder get() {
                    return new DashboardFragmentModule.DashboardFragmentSubcomponent.Builder() {
                        @Override
                        public AndroidInjector<DashboardFragment> create(DashboardFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new DashboardFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> dashboardFragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(HomeFragment.class, (Provider) new Provider<SubjectInjectorModule.SubjectSubcomponent.Builder>() {
                @Override
                public SubjectInjectorModule.SubjectSubcomponent.Builder get() {
                    return new SubjectInjectorModule.SubjectSubcomponent.Builder() {
                        @Override
                        public AndroidInjector<HomeFragment> create(HomeFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new HomeFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(TabDoubtFragment.class, (Provider) new Provider<ixvirio.togyah.app.doc.module.ActivityModule.ActivitySubcomponent.Builder>() {
                @Override
                public ixvirio.togyah.app.doc.module.ActivityModule.ActivitySubcomponent.Builder get() {
                    return new ixvirio.togyah.app.doc.module.ActivityModule.ActivitySubcomponent.Builder() {
                        @Override
                        public AndroidInjector<TabDoubtFragment> create(TabDoubtFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new TabDoubtFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        public void inject(MainActivity instance) {
            FragmentInjector.setFragmentInjector(instance, DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
        }

        private final class DashboardFragmentSubcomponentImpl implements DashboardFragmentModule.DashboardFragmentSubcomponent {
            @Override
            public void inject(DashboardFragment instance) {
                DashboardFragmentInjector.setAndroidInjector(instance,
                        DaggerAppComponent.this.<Fragment>dispatchingInjector(dashboardFragmentInjectorFactories()));
            }
        }

        private final class HomeFragmentSubcomponentImpl implements SubjectInjectorModule.SubjectSubcomponent {
            @Override
            public void inject(HomeFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                LayoutFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            }
        }

        private final class TabDoubtFragmentSubcomponentImpl implements ixvirio.togyah.app.doc.module.ActivityModule.ActivitySubcomponent {
            @Override
            public void inject(TabDoubtFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                        DaggerAppComponent.this.<Object>dispatchingInjector(tabDoubtFragmentInjectorFactories()));
                ViewModelFactoryBinder.bindViewModelFactory(instance, viewModelFactory());
            }
        }
    }

    /**
     * StepsActivity's injector: the injector of the lesson's video step, whose player is YouTube's
     * or ExoPlayer's.
     */
    private final class StepsActivitySubcomponentImpl implements StepsActivityModule.StepsActivitySubcomponent {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(VideoStepFragment.class, (Provider) new Provider<LessonInjectionModule.LessonInjectorBuilder.LessonInjectorFactory>() {
                @Override
                public LessonInjectionModule.LessonInjectorBuilder.LessonInjectorFactory get() {
                    return new LessonInjectionModule.LessonInjectorBuilder.LessonInjectorFactory() {
                        @Override
                        public AndroidInjector<VideoStepFragment> create(VideoStepFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new VideoStepFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        public void inject(StepsActivity instance) {
            StepsActivityInjector.injectSupportFragment(instance, DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            StepsActivityInjector.injectFragment(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
        }

        private final class VideoStepFragmentSubcomponentImpl implements LessonInjectionModule.LessonInjectorBuilder {
            @Override
            public void inject(VideoStepFragment instance) {
                instance.setChildFragmentInjector(DaggerAppComponent.this.<Fragment>dispatchingInjector(
                        Collections.unmodifiableMap(videoPlayerFragmentInjectorFactories())));
            }
        }
    }

    private final class VideosActivitySubcomponentImpl implements VideosActivityModule.VideosActivitySubcomponent {
        @Override
        public void inject(VideosActivity instance) {
            injectBaseOfflineVideosActivity(instance, Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>emptyMap());
        }
    }

    /**
     * VideoPlayingActivity's injector: the offline-aware video screens' fields, with the injectors
     * of the players and dialogs that it shows, and its presenter (VideoPlayerPresenter).
     */
    private final class VideoPlayingActivitySubcomponentImpl implements VideoPlayingActivityModule.VideoPlayingActivitySubcomponent {
        @Override
        public void inject(VideoPlayingActivity instance) {
            injectBaseOfflineVideosActivity(instance, videoPlayerFragmentInjectorFactories());
            VideoPlayingActivityInjector.setPresenter(instance, videoPlayerPresenterProvider().get());
        }
    }

    private final class ExoPlayerFragmentSubcomponentImpl implements VideoDetailsActivityModule.VideoDetailsActivitySubcomponent {
        @Override
        public void inject(ExoPlayerFragment instance) {
            injectVideoPlayerFragment(instance);
        }
    }

    private final class ExoPlayerFragment2SubcomponentImpl implements VideoCommentsActivityModule.VideoCommentsActivitySubcomponent {
        @Override
        public void inject(ExoPlayerFragment2 instance) {
            injectVideoPlayerFragment(instance);
        }
    }

    private final class YouTubeVideoFragmentSubcomponentImpl implements VideoUploadActivityModule.VideoUploadActivitySubcomponent {
        @Override
        public void inject(YouTubeVideoFragment instance) {
            injectVideoPlayerFragment(instance);
        }
    }

    private final class ChapterStoryPlaylistActivitySubcomponentImpl implements ChapterStoryPlaylistActivityModule.ChapterStoryPlaylistActivitySubcomponent {
        @Override
        public void inject(ChapterStoryPlaylistActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ChapterStoryPlaylistBinder.a(instance, viewModelFactory());
        }
    }

    private final class StoryPlaylistDetailsActivitySubcomponentImpl implements StoryPlaylistDetailsActivityModule.StoryPlaylistDetailsActivitySubcomponent {
        @Override
        public void inject(StoryPlaylistDetailsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            StoryPlaylistDetailsBinder.a(instance, viewModelFactory());
        }
    }

    private final class StoryEquationActivitySubcomponentImpl implements StoryEquationActivityModule.StoryEquationActivitySubcomponent {
        @Override
        public void inject(StoryEquationActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
        }
    }

    /**
     * DrarorexSearchActivity's injector: its view model factory, and the injectors of the result
     * pages (all results, videos, chapters, goals) that its pager shows, over the activity's
     * SearchViewModel.
     */
    private final class DrarorexSearchActivitySubcomponentImpl implements DrarorexSearchActivityModule.SubcomponentBuilder {
        @SuppressWarnings("unchecked")
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            map.put(SearchFragment.class, (Provider) new Provider<SearchResultsModule.SubcomponentBuilder.SubcomponentFactory>() {
                @Override
                public SearchResultsModule.SubcomponentBuilder.SubcomponentFactory get() {
                    return new SearchResultsModule.SubcomponentBuilder.SubcomponentFactory() {
                        @Override
                        public AndroidInjector<SearchFragment> create(SearchFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new SearchFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(SearchVideosFragment.class, (Provider) new Provider<TestSeriesModule.SubcomponentBuilder.SubcomponentFactory>() {
                @Override
                public TestSeriesModule.SubcomponentBuilder.SubcomponentFactory get() {
                    return new TestSeriesModule.SubcomponentBuilder.SubcomponentFactory() {
                        @Override
                        public AndroidInjector<SearchVideosFragment> create(SearchVideosFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new SearchVideosFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(ChapterSearchFragment.class, (Provider) new Provider<SearchFilterModule.SubcomponentBuilder.SubcomponentFactory>() {
                @Override
                public SearchFilterModule.SubcomponentBuilder.SubcomponentFactory get() {
                    return new SearchFilterModule.SubcomponentBuilder.SubcomponentFactory() {
                        @Override
                        public AndroidInjector<ChapterSearchFragment> create(ChapterSearchFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new ChapterSearchFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            map.put(GoalSearchFragment.class, (Provider) new Provider<SearchHistoryModule.SubcomponentBuilder.SubcomponentFactory>() {
                @Override
                public SearchHistoryModule.SubcomponentBuilder.SubcomponentFactory get() {
                    return new SearchHistoryModule.SubcomponentBuilder.SubcomponentFactory() {
                        @Override
                        public AndroidInjector<GoalSearchFragment> create(GoalSearchFragment instance) {
                            dagger.internal.Preconditions.checkNotNull(instance);
                            return new GoalSearchFragmentSubcomponentImpl();
                        }
                    };
                }
            });
            return Collections.unmodifiableMap(map);
        }

        @Override
        public void inject(DrarorexSearchActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance,
                    DaggerAppComponent.this.<Fragment>dispatchingInjector(fragmentInjectorFactories()));
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            DrarorexSearchActivityBinder.a(instance, viewModelFactory());
        }

        private final class SearchFragmentSubcomponentImpl implements SearchResultsModule.SubcomponentBuilder {
            @Override
            public void inject(SearchFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                SearchResultsFragmentSetters.a(instance, viewModelFactory());
                SearchResultsFragmentSetters.a(instance, imageLoaderProvider.get());
                SearchResultsFragmentSetters.a(instance, iconUrlsProvider.get());
            }
        }

        private final class SearchVideosFragmentSubcomponentImpl implements TestSeriesModule.SubcomponentBuilder {
            @Override
            public void inject(SearchVideosFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                SearchViewModelSetters.a(instance, viewModelFactory());
            }
        }

        private final class ChapterSearchFragmentSubcomponentImpl implements SearchFilterModule.SubcomponentBuilder {
            @Override
            public void inject(ChapterSearchFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                BaseSearchFragmentSetters.a(instance, viewModelFactory());
            }
        }

        private final class GoalSearchFragmentSubcomponentImpl implements SearchHistoryModule.SubcomponentBuilder {
            @Override
            public void inject(GoalSearchFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>emptyDispatchingInjector());
                BaseSearchFragmentSetters.a(instance, viewModelFactory());
            }
        }
    }

    private final class ViewAllFriendsActivitySubcomponentImpl implements ViewAllFriendsActivityModule.ViewAllFriendsActivitySubcomponent {
        @Override
        @SuppressWarnings("unchecked")
        public void inject(ViewAllFriendsActivity instance) {
            InjectorFields.setSupportFragmentInjector(instance, DaggerAppComponent.this.<Fragment>emptyDispatchingInjector());
            InjectorFields.setFragmentInjector(instance, DaggerAppComponent.this.<android.app.Fragment>emptyDispatchingInjector());
            ViewAllFriendsInjector.a(instance, viewModelFactory());
            ViewAllFriendsInjector.a(instance, imageLoaderProvider.get());
        }
    }

    private final class SchoolDetailsFragmentSubcomponentImpl implements SchoolActivityModule.Builder {
        @Override
        public void inject(SchoolDetailsFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.<Object>dispatchingInjector(addSchoolFragmentInjectorFactories()));
            SchoolFragmentInjector.setViewModelFactory(instance, viewModelFactory());
            SchoolFragmentInjector.setNavigator(instance, new SchedulerProvider());
        }
    }
}
