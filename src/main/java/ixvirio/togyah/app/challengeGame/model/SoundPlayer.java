/*
 * Wraps an Android SoundPool so game sounds can be loaded and played by name. Loading maps a name
 * to a pool sound id, and the load-complete callback marks that id ready in soundLoaded. play and
 * playInLoop look up both maps; when a sound is not ready yet, they can reschedule themselves on
 * the main thread with an RxJava timer. Only looping playback records a stream id per name, and
 * pause, stop and unload use that id. releaseAll frees the pool and empties every map.
 */
package ixvirio.togyah.app.challengeGame.model;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@EvdezoInclude
public final class SoundPlayer {

    private final int maxStreams;
    private SoundPool soundPool;
    private final Context context;
    private String tag;

    /**
     * Maps each name to the sound id returned by SoundPool.load; loading again under the same name
     * replaces the entry.
     */
    private final HashMap<String, Integer> soundIds;
    /**
     * Maps each name to the stream id of its latest looping playback; only playInLoop writes here,
     * so pause, stop and unload do nothing for sounds played once.
     */
    private final HashMap<String, Integer> streamIds;
    /**
     * Holds true for each sound id once the pool reports its load complete; entries are never set
     * false and are removed only by releaseAll.
     */
    private final HashMap<Integer, Boolean> soundLoaded;
    private boolean loaded;

    public SoundPlayer(Context context) {
        this.context = context;
        this.tag = "SoundUtils";
        this.maxStreams = 5;
        this.soundIds = new HashMap<>();
        this.streamIds = new HashMap<>();
        this.soundLoaded = new HashMap<>();

        // On API 21 and above the pool is built with game usage and sonification content; older
        // versions use the legacy constructor on the music stream, and both allow three
        // simultaneous streams.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setAudioAttributes(attributes).setMaxStreams(3);
            SoundPool soundPool = builder.build();
            this.soundPool = soundPool;
        } else {
            this.soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }

        // Registered before any load, so no completion is missed; a sound counts as ready as soon
        // as this fires for its id.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            public final void onLoadComplete(SoundPool soundPool, int id, int status) {
                loaded = true;
                soundLoaded.put(id, true);
                timber.log.Timber.i("Sound loaded - " + soundLoaded.get(id) + "}");
            }
        });
    }

    public final void loadSound(int resId, String name) {
        // Loading is asynchronous: the id returns at once but the sound may not be playable yet,
        // which is why play and playInLoop offer a retry.
        int id = soundPool.load(context, resId, 1);
        soundIds.put(name, id);
        timber.log.Timber.i("Sound added - " + name + " : " + id);
    }

    public final void loadFile(String filePath, String name) {
        int id = soundPool.load(filePath, 1);
        soundIds.put(name, id);
        timber.log.Timber.i("Sound added - " + name + " : " + id);
    }

    // Default-argument bridge: bit 2 of the mask means retry was left out.
    public static void play$default(SoundPlayer player, String name, boolean retry, int defaults, Object marker) {
        if ((defaults & 2) != 0) {
            retry = false;
        }
        player.play(name, retry);
    }

    /**
     * The one-argument form: plays without a retry.
     */
    public final void play(final String name) {
        play$default(this, name, false, 2, null);
    }

    public final void play(final String name, final boolean retry) {
        timber.log.Timber.i("play - " + name + " - id : " + streamIds.get(name));

        final Integer soundID = this.soundIds.get(name);

        // A name that was never loaded is ignored without any log.
        if (soundID != null) {
            if (Boolean.TRUE.equals(soundLoaded.get(soundID))) {
                // Plays at full volume on both channels, priority 1, no loop, normal rate; the
                // returned stream id is not kept.
                soundPool.play(soundID, 1.0f, 1.0f, 1, 0, 1);

            } else {
                if (retry) {
                    // With retry set, checks again every 300 ms on the main thread until the load
                    // callback marks the sound, or until releaseAll empties soundIds and the name
                    // stops resolving.
                    Observable.timer((long) 300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer() {

                                @Override
                                public void accept(Object o) {
                                    replay((Long) o);
                                }

                                public final void replay(Long num) {
                                    play(name, retry);
                                }
                            }, (Consumer) PlayErrorHandler.INSTANCE);
                } else {
                    timber.log.Timber.tag(this.tag).d("Unable to play, sound not loaded");
                }
            }
        }
    }

    // Default-argument bridge: bit 2 of the mask means retry was left out.
    public static void playInLoop$default(SoundPlayer player, String name, boolean retry, int defaults, Object marker) {
        if ((defaults & 2) != 0) {
            retry = false;
        }
        player.playInLoop(name, retry);
    }

    /**
     * The one-argument form: loops without a retry.
     */
    public final void playInLoop(final String name) {
        playInLoop$default(this, name, false, 2, null);
    }

    public final void playInLoop(final String name, final boolean retry) {
        timber.log.Timber.i("playInLoop - " + name + " - id : " + this.streamIds.get(name));
        Integer soundID = this.soundIds.get(name);

        if (soundID != null) {
            if (Boolean.TRUE.equals(soundLoaded.get(soundID))) {
                // A loop count of -1 repeats until stopped; the new stream id replaces any earlier
                // one under this name, so an older loop of the same name can no longer be paused
                // or stopped here.
                this.streamIds.put(name, this.soundPool.play(soundID, 1.0f, 1.0f, 1, -1, 1));
            } else {
                if (retry) {
                    // Retries once a second; the return skips the not-loaded log, so that log
                    // appears only when retry is false.
                    Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer() {

                                @Override
                                public void accept(Object o) {
                                    replay((Long) o);
                                }

                                public final void replay(Long num) {
                                    playInLoop(name, retry);
                                }
                            }, (Consumer) LoopErrorHandler.INSTANCE);
                    return;
                }
                timber.log.Timber.d("Unable to play, sound not loaded");
            }

        }
    }

    public final void pause(String name) {
        timber.log.Timber.i("paused - " + name + " - id : " + this.streamIds.get(name));
        Integer num = this.streamIds.get(name);
        // Nothing happens for a name that was never played in a loop.
        if (num != null) {
            this.soundPool.pause(num.intValue());
        }
    }

    public final void stop(String name) {
        timber.log.Timber.i("Stop - " + name + " - id : " + this.streamIds.get(name));
        Integer num = this.streamIds.get(name);
        if (num != null) {
            this.soundPool.stop(num.intValue());
        }
    }

    public final void unload(String name) {
        Integer num = this.streamIds.get(name);
        // Only the stream stops: callers unload on pause and play again after resume; the sounds
        // themselves are released with the pool by releaseAll.
        if (num != null) {
            this.soundPool.stop(num.intValue());
        }
    }

    public final void releaseAll() {
        // Streams are paused before the pool is released.
        pauseAll();
        this.soundPool.release();
        // Emptying soundIds also ends any pending retry at its next tick, because the name no
        // longer resolves.
        this.soundIds.clear();
        this.streamIds.clear();
        this.soundLoaded.clear();
    }

    public final void pauseAll() {
        // Pauses every active stream in the pool, including one-shot sounds that have no entry in
        // streamIds; resumeAll resumes the streams paused this way.
        this.soundPool.autoPause();
    }

    public final void resumeAll() {
        this.soundPool.autoResume();
    }
}
