package ixvirio.togyah.app.liveClasses.repo;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClassAllChannelsData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannel;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassInfoResponseData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassMainResponse;

import io.reactivex.Single;
import io.reactivex.Completable;

/**
 * Reminder updates return an untyped result and channel subscription returns Completable. The
 * implementation forwards both unchanged from LiveClassesApiServices.
 */
public interface LiveClassesRepository {
    Single<LiveClassMainResponse> getLiveClasses();
    Single<Object> setReminder(int liveClassId,boolean active);
    Single<LiveClassAllChannelsData> getChannels();
    Single<LiveClassChannel> getChannel(int channelId);
    Single<LiveClassInfoResponseData> getLiveClass(int liveClassId);
    Completable subscribeToChannel(int channelId,boolean subscribed);
}
