/*
 * HomeFragmentFactory.createHomeFragment calls each of these six setters once, right after
 * constructing the view model and after the base-class injectors.
 */
package drarorex.doubts.library.app.home.viewmodel;

import drarorex.doubts.library.data.mapper.LiveSessionMapper;
import drarorex.doubts.library.data.mapper.SessionListMapper;
import drarorex.doubts.library.domain.home.interactors.UserStatusInteractor;
import drarorex.doubts.library.domain.socket.usecases.CheckSubscriptionUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveDoubtsUseCase;
import drarorex.doubts.library.domain.socket.usecases.ObserveRecentDoubtsUseCase;

/**
 * Static setters that assign directly to LiveSessionListViewModel fields, so those fields must stay
 * visible from this package. Setter names follow the factory's provider names, not the target
 * fields: setSocketMessageUseCase fills sendMessageDeliveryUseCase.
 */
public  final class HomeFragmentMembersInjector {


    /**
     * Each setter stores its argument as given, null included, and replaces any earlier value.
     * Here the provider the factory calls homeDataUseCase lands in userStateUseCase.
     */
    public static void setHomeUseCase(LiveSessionListViewModel instance, UserStatusInteractor userStateUseCase) {
        instance.userStateUseCase = userStateUseCase;
    }

    public static void setSocketMessageUseCase(LiveSessionListViewModel instance, CheckSubscriptionUseCase sendMessageDeliveryUseCase) {
        instance.sendMessageDeliveryUseCase = sendMessageDeliveryUseCase;
    }

    /**
     * onMessageReceivedUseCase receives the ObserveDoubtsUseCase that the factory names
     * socketEventUseCase.
     */
    public static void setSocketEventUseCase(LiveSessionListViewModel instance, ObserveDoubtsUseCase onMessageReceivedUseCase) {
        instance.onMessageReceivedUseCase = onMessageReceivedUseCase;
    }

    public static void setSessionStateUseCase(LiveSessionListViewModel instance, ObserveRecentDoubtsUseCase onSessionStateChangedUseCase) {
        instance.onSessionStateChangedUseCase = onSessionStateChangedUseCase;
    }

    /**
     * The factory's sessionMapper ends up in liveSessionDataMapper, while setDoubtMapper below
     * puts the doubtMapper value into sessionMessageMapper.
     */
    public static void setSessionMapper(LiveSessionListViewModel instance, LiveSessionMapper liveSessionDataMapper) {
        instance.liveSessionDataMapper = liveSessionDataMapper;
    }

    public static void setDoubtMapper(LiveSessionListViewModel instance, SessionListMapper sessionMessageMapper) {
        instance.sessionMessageMapper = sessionMessageMapper;
    }



}
