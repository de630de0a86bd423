/*
 * Fetches a fixed set of fourteen multiplayer sound files from URLs given by SoundUrls, stores
 * them under the app's files directory and delivers them as one MultiplayerSoundFiles.
 * downloadSounds runs each name through buildSoundFile and, while the shared preference flag is
 * unset, through a blocking downloadToFile call. Then it gathers the name and file pairs into a
 * map, sets the flag and builds the result from that map. Once the flag is set, later calls on any
 * instance using the same preferences skip every download and return the same paths. The returned
 * Single is lazy, so no work happens until it is subscribed, and the work then runs on the io
 * scheduler.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.ui.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerSoundFiles;
import ixvirio.togyah.app.v3.offline.download.Downloader;
import ixvirio.togyah.app.v3.offline.download.FileDownloader;
import drarorex.library.data.preferences.SharedPrefs;
import drarorex.library.utils.SoundUrls;

/**
 * A loader to load all multiplayer sounds from remote
 */
@EvdezoInclude
public final class MultiplayerSoundLoader {

    /**
     * Holds the single download-done flag that decides whether downloadSounds fetches files or
     * only returns their paths.
     */
    private final SharedPrefs preferenceHelper;
    private final Context context;

    /**
     * Maps each sound name to its remote URL via getSoundUrl.
     */
    private final SoundUrls soundProvider;

    public final SoundUrls getSoundProvider() {
        return this.soundProvider;
    }

    private final String addingOpponentSound;

    public final String getAddingOpponentSound() {
        return this.addingOpponentSound;
    }

    private final String gameOptionSelectionSound;

    public final String getGameOptionSelectionSound() {
        return this.gameOptionSelectionSound;
    }

    private final String firstQuestionSound;

    public final String getFirstQuestionSound() {
        return this.firstQuestionSound;
    }

    private final String loseBlastSound;

    public final String getLoseBlastSound() {
        return this.loseBlastSound;
    }

    private final String questionTransitionSound;

    public final String getQuestionTransitionSound() {
        return this.questionTransitionSound;
    }

    private final String rightAnswerSound;

    public final String getRightAnswerSound() {
        return this.rightAnswerSound;
    }

    private final String rocketSound;

    public final String getRocketSound() {
        return this.rocketSound;
    }

    private final String spaceFallSound;

    public final String getSpaceFallSound() {
        return this.spaceFallSound;
    }

    private final String startCountdownSound;

    public final String getStartCountdownSound() {
        return this.startCountdownSound;
    }

    private final String timeUpSound;

    public final String getTimeUpSound() {
        return this.timeUpSound;
    }

    private final String winBackgroundSound;

    public final String getWinBackgroundSound() {
        return this.winBackgroundSound;
    }

    private final String wrongAnswerSound;

    public final String getWrongAnswerSound() {
        return this.wrongAnswerSound;
    }

    private final String opponentBurstSound;

    public final String getOpponentBurstSound() {
        return this.opponentBurstSound;
    }

    private final String backgroundSound;

    public final String getBackgroundSound() {
        return this.backgroundSound;
    }


    private final List<String> soundNames;

    private final String downloadDoneKey;


    public MultiplayerSoundLoader(SoundUrls remoteSoundProvider, SharedPrefs preferenceHelper, Context context) {
        Intrinsics.checkParameterIsNotNull(remoteSoundProvider, "remoteSoundProvider");
        Intrinsics.checkParameterIsNotNull(preferenceHelper, "preferenceHelper");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.soundProvider = remoteSoundProvider;
        this.preferenceHelper = preferenceHelper;
        this.context = context;
        // Each name serves as the lookup key for soundProvider.getSoundUrl, as the local file name
        // under sounds/multiplayer, and as the map key in downloadSounds.
        this.addingOpponentSound = "adding_opponent.mp3";
        this.gameOptionSelectionSound = "game_option_selection.mp3";
        this.firstQuestionSound = "multiplayer_first_question.mp3";
        this.loseBlastSound = "multiplayer_lose_blast.mp3";
        this.questionTransitionSound = "multiplayer_question_transition.mp3";
        this.rightAnswerSound = "multiplayer_right_answer.mp3";
        this.rocketSound = "multiplayer_rocket.mp3";
        this.spaceFallSound = "multiplayer_space_fall_sound.mp3";
        this.startCountdownSound = "multiplayer_start_countdown.mp3";
        this.timeUpSound = "multiplayer_time_up.mp3";
        this.winBackgroundSound = "multiplayer_win_bg.mp3";
        this.wrongAnswerSound = "multiplayer_wrong_answer.mp3";
        this.opponentBurstSound = "opponent_burst.mp3";
        this.backgroundSound = "multiplayer_background.aac";

        // Only names listed here are downloaded and placed in the map. A getter whose name is
        // missing from this list would make toSoundFiles pass a null File for that sound.
        this.soundNames = CollectionsKt.listOf(new String[]{this.addingOpponentSound, this.gameOptionSelectionSound, this.firstQuestionSound, this.loseBlastSound, this.questionTransitionSound, this.rightAnswerSound, this.rocketSound, this.spaceFallSound, this.startCountdownSound, this.timeUpSound, this.winBackgroundSound, this.wrongAnswerSound, this.opponentBurstSound, this.backgroundSound});
        // One flag covers all fourteen files together rather than one per file.
        this.downloadDoneKey = "download_done";
    }

    /**
     * getExternalFilesDir(null) returns null when shared storage is unavailable, so the internal
     * files directory is used instead.
     */
    public final File getSoundDir() {
        File dir = context.getExternalFilesDir(null);

        return dir != null ? dir : context.getFilesDir();
    }

    /**
     * Blocks the calling thread until the download's progress stream terminates, so it must be run
     * off the main thread. downloadSounds calls it on the io scheduler.
     */
    public final void downloadToFile(String remoteUrl, File localFile) {
        Intrinsics.checkParameterIsNotNull(remoteUrl, "remoteUrl");
        Intrinsics.checkParameterIsNotNull(localFile, "localFile");

        FileDownloader downloader = new FileDownloader();

        // Both listener callbacks do nothing, so completion is detected through the progress
        // flowable below and not through onFinish.
        downloader.prepare(Uri.parse(remoteUrl), localFile, new Downloader.DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        }).start();

        // Blocking here makes each download finish before the next sound name is processed, so
        // files download one at a time in list order.
        downloader.getProgressFlowable().blockingSubscribe();

        Log.d("multi_sound", "file downloaded - " + localFile.getPath());
    }

    /**
     * Example: with the flag unset, the names are processed in list order, and each file is
     * deleted, downloaded and paired with its name. After all fourteen are done the flag is set
     * and MultiplayerSoundFiles is built. With the flag set, the same pairs are produced with no
     * network work.
     */
    public final Single<MultiplayerSoundFiles> downloadSounds() {

        Single<MultiplayerSoundFiles> soundFiles = Observable.fromIterable((Iterable) this.soundNames)
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toSoundFile((String) o);
                    }

                    public final Pair<String, File> toSoundFile(String name) {
                        Intrinsics.checkParameterIsNotNull(name, "it");
                        File file = MultiplayerSoundLoader.this.buildSoundFile(name);

                        // The flag is read separately for each file but set only after the whole
                        // list is collected. So within one run every file downloads, and if the
                        // chain fails before toSoundMap the next call downloads all fourteen
                        // again.
                        if (MultiplayerSoundLoader.this.checkDownloadNeeded()) {
                            // Removes any earlier copy at that path before writing a fresh one. If
                            // nothing exists there, this simply does nothing.
                            FilesKt.deleteRecursively(file);
                            downloadToFile(soundProvider.getSoundUrl(name), file); // start download
                        }

                        // The path is returned whether or not a download ran in this call.
                        return new Pair<>(name, file);
                    }
                })
                .toList()

                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toSoundMap((List) o);
                    }

                    public final HashMap<String, File> toSoundMap(List it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Runs only after toList has received every pair, so the flag is set only
                        // when all files have been processed in this run.
                        MultiplayerSoundLoader.this.markDownloadDone();

                        HashMap map = new HashMap();
                        // Names are distinct, so each pair adds its own key and none overwrites
                        // another.
                        for (Object o : it) {
                            Pair pair = (Pair) o;
                            map.put((String) pair.getFirst(), (File) pair.getSecond());
                        }

                        return map;
                    }
                })
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        return toSoundFiles((HashMap) o);
                    }

                    public final MultiplayerSoundFiles toSoundFiles(HashMap soundMap) {
                        Intrinsics.checkParameterIsNotNull(soundMap, "it");
                        // Arguments are positional, with the background sound first. Each getter
                        // must line up with the matching MultiplayerSoundFiles constructor
                        // parameter, or sounds would be swapped.
                        return new MultiplayerSoundFiles((File) soundMap.get(MultiplayerSoundLoader.this.getBackgroundSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getAddingOpponentSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getGameOptionSelectionSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getFirstQuestionSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getLoseBlastSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getQuestionTransitionSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getRightAnswerSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getRocketSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getSpaceFallSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getStartCountdownSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getTimeUpSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getWinBackgroundSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getWrongAnswerSound()),
                                (File) soundMap.get(MultiplayerSoundLoader.this.getOpponentBurstSound()));
                    }
                })
                .flatMap((Function) JustSingleMapper.INSTANCE);
        // The flatMap through JustSingleMapper passes the built value on unchanged, so subscribers
        // receive the MultiplayerSoundFiles made above.
        Intrinsics.checkExpressionValueIsNotNull(soundFiles, "Observable.fromIterable(…atMap { Single.just(it) }");
        return soundFiles;
    }

    //region files related methods

    private final File buildSoundFile(String fileName) {
        // Example: for "multiplayer_rocket.mp3" this resolves to the sound directory plus
        // sounds/multiplayer/multiplayer_rocket.mp3.
        return new File(this.getSoundDir(), "sounds/multiplayer/" + fileName);
    }

    private final boolean checkDownloadNeeded() {
        // The default of false means a fresh install, or cleared preferences, triggers a full
        // download.
        return !this.preferenceHelper.getBoolean(this.downloadDoneKey, false);
    }

    private final void markDownloadDone() {
        // Stored as true and never reset in this class, so files are not fetched again through
        // this loader after the first full run.
        this.preferenceHelper.putBoolean(this.downloadDoneKey, true);
    }

    private final void throwDownloadError() {
        throw new RuntimeException("Sound Download Error!");
    }

    //endregion

}
