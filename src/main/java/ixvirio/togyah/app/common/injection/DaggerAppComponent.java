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
import drarorex.doubts.library.domain.docupload.SubmitDocConfigUseCase;
import drarorex.doubts.library.domain.docupload.SwitchDocModeUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.SocketConnectUseCase;
import drarorex.doubts.library.domain.socket.usecases.SocketDisconnectUseCase;
import drarorex.library.BaseApplicationInjector;
import drarorex.library.analytics2.AblyTracker;
import drarorex.library.analytics2.WebEngageConfigProvider;
import drarorex.library.app.splash.ui.activity.SplashActivityInjector;
import drarorex.library.app.splash.viewmodel.SplashViewModel;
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
import ixvirio.togyah.app.v3.splash.ui.SplashActivity;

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
    }

    /**
     * One injector factory for each screen that injects itself through the application.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider);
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
            viewModels.put(SplashViewModel.class, (Provider) SplashDataFactory.a(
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
}
