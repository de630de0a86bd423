/*
 * Room database definition whose implementation Room generates. Each abstract method returns one
 * DAO, typed as the offline video, offline video session or answer DAO.
 */
package ixvirio.togyah.app.dbManager.room;

import androidx.room.RoomDatabase;

import ixvirio.togyah.app.v3.data.offline.tests.dao.AnswerDao;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoDao;
import ixvirio.togyah.app.v3.data.offline.video.dao.OfflineVideoSessionDao;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class DrarorexDatabase extends RoomDatabase {

    public abstract OfflineVideoDao offlineVideoDao();

    public abstract OfflineVideoSessionDao testDao();

    public abstract AnswerDao downloadDao();

}
