/*
 * A WorkManager job that drains stored screen-tracking rows. It builds an API client from the
 * application and preferences, reads a batch from the DAO, turns each entity into
 * ScreenTrackerData and uploads the batch synchronously. After each upload it deletes that many of
 * the oldest rows and reads again. The loop stops when a read returns null or empty or when an
 * upload throws, and it reports success in every case, so WorkManager does not schedule a retry.
 */
package drarorex.library.screentracker;

import android.app.Application;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.data.db.dao.ScreenTrackerDao;
import drarorex.library.data.db.entities.ScreenTrackerEntity;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Uploads stored tracking rows in pages of pageSize (100), deleting the rows of each page after
 * its successful upload.
 */
public final class ScreenTrackerDataUploadWorker extends Worker {

    private final Application applicationContext;

    private final PreferenceDataHelper pref;

    private final ScreenTrackerDao screenTrackerDao;
    private final int pageSize;


    public ScreenTrackerDataUploadWorker(
            Application application,
            WorkerParameters workerParams,
            PreferenceDataHelper pref,
            ScreenTrackerDao screenTrackerDao) {
        super(application, workerParams);

        this.applicationContext = application;
        this.pref = pref;
        this.screenTrackerDao = screenTrackerDao;
        pageSize = 100;
    }

    @Override
    public ListenableWorker.Result doWork() {
        timber.log.Timber.i("Screen Tracker Data upload started..");

        ScreenTrackerDataUploadApi api = ApiClient.getClient(applicationContext, pref).create(ScreenTrackerDataUploadApi.class);

        try {
            // The blocking call is fine here because a Worker's doWork runs on a background
            // thread.
            List<ScreenTrackerEntity> entities = screenTrackerDao.observeRecent(pageSize).blockingGet();
            // Uploads page by page until nothing is left or an upload fails
            while (entities != null && !entities.isEmpty()) {
                final List<ScreenTrackerData> list = new ArrayList<>();
                for (ScreenTrackerEntity entity : entities) {
                    ScreenTrackerData data = new ScreenTrackerData(entity.getUserId(), entity.getScreenName(), entity.getTrackerId(), entity.getScreenState(), entity.getTimestamp());
                    list.add(data);
                }

                try {
                    api.uploadScreenTrackingData(list).blockingGet();
                    timber.log.Timber.i("Successfully data uploaded");
                    // The count of rows just sent, not their ids, decides what is removed; for
                    // example, sending 100 rows removes the 100 oldest.
                    screenTrackerDao.deleteOldest(entities.size());
                    entities = screenTrackerDao.observeRecent(pageSize).blockingGet();
                } catch (Exception ex) {
                    timber.log.Timber.i("Data uploading failed");
                    // Setting null ends the loop and leaves the failed batch stored for a later
                    // run.
                    entities = null;
                }
            }
        } catch (Exception ex) {
            timber.log.Timber.e(ex);
        }

        timber.log.Timber.i("Screen Tracker Data upload ended..");
        // Returns success even after a failed upload or read, which only shows up in the logs.
        return ListenableWorker.Result.success();
    }
}
