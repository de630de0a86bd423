package ixvirio.togyah.app.liveClasses.repo;

import ixvirio.togyah.app.liveClasses.repo.model.LiveClassAllChannelsData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassChannel;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassInfoResponseData;
import ixvirio.togyah.app.liveClasses.repo.model.LiveClassMainResponse;

import io.c.aa;
import io.c.b_2;

/**
 * Reminder updates return an untyped result and channel subscription returns b_2. The
 * implementation forwards both unchanged from LiveClassesApiServices.
 */
public interface LiveClassesRepository {
    aa<LiveClassMainResponse> getLiveClasses();
    aa<Object> setReminder(int liveClassId,boolean active);
    aa<LiveClassAllChannelsData> getChannels();
    aa<LiveClassChannel> getChannel(int channelId);
    aa<LiveClassInfoResponseData> getLiveClass(int liveClassId);
    b_2 subscribeToChannel(int channelId,boolean subscribed);
}
