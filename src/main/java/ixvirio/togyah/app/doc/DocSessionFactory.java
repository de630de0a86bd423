/*
 * Builds DocSession objects for dependency injection. The constructor stores seven providers.
 * get() delegates to createInstance(), which builds a DocSession from the Schedulers provider and
 * then hands it five use cases through UseCaseInjector and one through SocketStateUseCaseInjector.
 * Every method first asks EvdezoCrashReporter for a patch. When one comes back and callSuper() is
 * false, the patch's result replaces the normal body. Otherwise the code below runs unchanged.
 */
package ixvirio.togyah.app.doc;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import javax.inject.Provider;

import drarorex.doubts.library.app.base.UseCaseInjector;
import drarorex.doubts.library.domain.docupload.SaveDocParamsUseCase;
import drarorex.doubts.library.domain.docupload.FetchDocListUseCase;
import drarorex.doubts.library.domain.docupload.GetDocCountUseCase;
import drarorex.doubts.library.domain.docupload.IsFcmNotRegisteredUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveSocketDataUseCase;
import drarorex.library.domain.interactor.onboarding.usecases.IsOnboardingCompleteUseCase;
import drarorex.library.navigation.Schedulers;
import drarorex.doubts.library.app.base.SocketStateUseCaseInjector;

@EvdezoInclude
public final class DocSessionFactory implements Factory {

	/**
	 * Providers are held rather than resolved here, so each dependency is fetched only when
	 * createInstance runs.
	 */
	private final Provider<Schedulers> schedulersProvider;

	/**
	 * Supplies the FetchDocListUseCase that createInstance passes to
	 * UseCaseInjector.setGetAppVersionUseCase.
	 */
	private final Provider<FetchDocListUseCase> messageProvider;

	private final Provider<SaveDocParamsUseCase> channelProvider;

	private final Provider<GetDocCountUseCase> topicProvider;

	private final Provider<IsOnboardingCompleteUseCase> onboardingProvider;

	private final Provider<IsFcmNotRegisteredUseCase> sessionProvider;

	private final Provider<ObserveSocketDataUseCase> socketProvider;

	public DocSessionFactory(
			Provider<Schedulers> schedulersProvider,
			Provider<FetchDocListUseCase> messageProvider,
			Provider<SaveDocParamsUseCase> channelProvider,
			Provider<GetDocCountUseCase> topicProvider,
			Provider<IsOnboardingCompleteUseCase> onboardingProvider,
			Provider<IsFcmNotRegisteredUseCase> sessionProvider,
			Provider<ObserveSocketDataUseCase> socketProvider) {

		this.schedulersProvider = schedulersProvider;
		this.messageProvider = messageProvider;
		this.channelProvider = channelProvider;
		this.topicProvider = topicProvider;
		this.onboardingProvider = onboardingProvider;
		this.sessionProvider = sessionProvider;
		this.socketProvider = socketProvider;
	}

	public DocSession createInstance() {

		// The lookup uses key "b" and no parameter types. A null result means no patch applies and
		// the normal construction below runs.
		Patch patch = EvdezoCrashReporter.getPatch(DocSessionFactory.class, "b", null);
		// A patch whose callSuper() is true falls through to the normal body as if there were no
		// patch.
		if (patch != null && !patch.callSuper()) {
			// The patch's return value is cast to DocSession, so a patch returning any other type
			// fails here with a ClassCastException.
			return (DocSession) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint());
		}

		// Only Schedulers is a constructor argument. The use cases are set afterwards, so they are
		// not yet present while the DocSession constructor runs.
		DocSession instance = new DocSession(schedulersProvider.get());
		// Each call asks every provider once and injects into the new instance only. Nothing is
		// shared between the instances built by successive calls.
		UseCaseInjector.setGetAppVersionUseCase(instance, messageProvider.get());

		UseCaseInjector.setSetAppVersionsUseCase(instance, channelProvider.get());

		UseCaseInjector.setLastVersionCheckUseCase(instance, topicProvider.get());

		UseCaseInjector.setIsLoggedInUseCase(instance, onboardingProvider.get());

		UseCaseInjector.setIsFcmRegisterUseCase(instance, sessionProvider.get());

		// The socket-data use case goes through a separate injector from the other five.
		SocketStateUseCaseInjector.setObserveSocketDataUseCase(instance, socketProvider.get());

		return instance;
	}

	/**
	 * Static entry point that builds the factory. It follows the same patch check as the instance
	 * methods.
	 */
	public static DocSessionFactory newInstance(
			Provider<Schedulers> schedulersProvider,
			Provider<FetchDocListUseCase> messageProvider,
			Provider<SaveDocParamsUseCase> channelProvider,
			Provider<GetDocCountUseCase> topicProvider,
			Provider<IsOnboardingCompleteUseCase> onboardingProvider,
			Provider<IsFcmNotRegisteredUseCase> sessionProvider,
			Provider<ObserveSocketDataUseCase> socketProvider) {

		// Same key "a" as get(), but this lookup passes seven Provider types where get() passes
		// null.
		Patch patch = EvdezoCrashReporter.getPatch(DocSessionFactory.class, "a", Provider.class, Provider.class,
				Provider.class, Provider.class, Provider.class, Provider.class, Provider.class);
		if (patch != null && !patch.callSuper()) {
			// The target is the class object rather than an instance, since there is no receiver
			// in a static method.
			return (DocSessionFactory) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
					.setTarget(DocSessionFactory.class)
					.setArguments(new Object[]{schedulersProvider, messageProvider, channelProvider, topicProvider,
							onboardingProvider, sessionProvider, socketProvider})
					.toPatchJoinPoint());
		}

		return new DocSessionFactory(
				schedulersProvider,
				messageProvider,
				channelProvider,
				topicProvider,
				onboardingProvider,
				sessionProvider,
				socketProvider);
	}

	@Override
	public Object get() {
		// Patch hook for the Factory contract method, separate from the "b" hook on
		// createInstance.
		Patch patch = EvdezoCrashReporter.getPatch(DocSessionFactory.class, "a", null);
		if (patch != null && !patch.callSuper()) {
			return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint());
		}
		// With no overriding patch, get() builds a fresh DocSession on every call.
		return createInstance();
	}
}
