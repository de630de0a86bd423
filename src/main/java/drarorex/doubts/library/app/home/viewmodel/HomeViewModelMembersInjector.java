/*
 * Static setters that DoubtSessionsViewModelFactory uses to fill the five public dependency fields
 * of DoubtSessionsViewModel after construction. Unlike in HomeFragmentMembersInjector, each
 * setter's name matches the field it assigns.
 */
package drarorex.doubts.library.app.home.viewmodel;

import drarorex.doubts.library.data.mapper.DoubtSessionMapper;
import drarorex.doubts.library.domain.home.interactors.DoubtRequestInteractor;
import drarorex.doubts.library.domain.home.interactors.FetchDocsInteractor;
import drarorex.doubts.library.domain.home.interactors.SocketRequestInteractor;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;

public  final class HomeViewModelMembersInjector {


	/**
	 * Each setter stores its argument as given, null included. A null left here only fails when
	 * the view model first dereferences that field, for example previousSessionsUseCase on the
	 * first load with the ALL filter.
	 */
	public static void setPreviousSessionsUseCase(DoubtSessionsViewModel instance, SocketRequestInteractor previousSessionsUseCase) {
		instance.previousSessionsUseCase = previousSessionsUseCase;
	}

	public static void setBookmarkSessionsUseCase(DoubtSessionsViewModel instance, DoubtRequestInteractor bookmarkSessionsUseCase) {
		instance.bookmarkSessionsUseCase = bookmarkSessionsUseCase;
	}

	public static void setBookmarkOnSessionUseCase(DoubtSessionsViewModel instance, FetchDocsInteractor bookmarkOnSessionUseCase) {
		instance.bookmarkOnSessionUseCase = bookmarkOnSessionUseCase;
	}

	public static void setOnSessionStateChangedUseCase(DoubtSessionsViewModel instance, ObserveRecentDoubtsUseCase onSessionStateChangedUseCase) {
		instance.onSessionStateChangedUseCase = onSessionStateChangedUseCase;
	}

	public static void setPreviousDoubtToDoubtSessionMapper(DoubtSessionsViewModel instance, DoubtSessionMapper previousDoubtToDoubtSessionMapper) {
		instance.previousDoubtToDoubtSessionMapper = previousDoubtToDoubtSessionMapper;
	}



}
