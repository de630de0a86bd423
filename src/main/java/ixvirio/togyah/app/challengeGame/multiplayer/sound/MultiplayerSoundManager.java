/*
 * Gives the multiplayer screens one object for all game audio, keyed by fixed sound names. A load
 * step first registers each downloaded file with a single SoundPlayer under its name; the play,
 * pause and stop calls later refer to the sound only by that name. Three sounds (background,
 * countdown, space fall) are driven by a SoundAction through a shared switch; the rest are
 * fire-once effects. The load calls have to come first, because every other method addresses the
 * SoundPlayer purely by name.
 */
package ixvirio.togyah.app.challengeGame.multiplayer.sound;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import java.io.File;

import javax.inject.Inject;

import ixvirio.togyah.app.challengeGame.model.SoundPlayer;
import ixvirio.togyah.app.challengeGame.multiplayer.sounds.MultiplayerSoundFiles;

/**
 * The sounds of the multiplayer game, loaded from the files the game downloaded and played by
 * name through one SoundPlayer: the looping background, the countdown and space-fall sounds that
 * the screens play, pause and stop, and the one-shot effects of the game's moments.
 */
public class MultiplayerSoundManager {

    /** What a screen asks of a looping sound. */
    public enum SoundAction {
        PLAY,
        PAUSE,
        STOP
    }

    /**
     * Each constant is both the key a file is loaded under and the key it is later played, paused
     * or stopped by, so a name must stay the same in both places.
     */
    private static final String BACKGROUND = "multiplayer_bg";
    private static final String ADDING_OPPONENT = "adding_opponent";
    private static final String OPTION_SELECTION = "game_option_selection";
    private static final String FIRST_QUESTION = "first_question";
    private static final String LOSE_BLAST = "losing_blast";
    private static final String NEW_QUESTION = "question_transition";
    private static final String RIGHT_ANSWER = "right_answer";
    private static final String ROCKET = "rocket_sound";
    private static final String SPACE_FALL = "space_fall";
    private static final String COUNTDOWN = "start_countdown";
    private static final String TIME_UP = "time_up";
    private static final String WON = "won";
    private static final String WRONG_ANSWER = "wrong_answer";
    private static final String OPPONENT_BURST = "opponent_burst";
    /**
     * Lists all fourteen names so that stopAll can reach every sound; a new name added above also
     * has to be added here, or stopAll will never stop it.
     */
    private static final String[] ALL = {BACKGROUND, ADDING_OPPONENT, OPTION_SELECTION, FIRST_QUESTION, LOSE_BLAST,
            NEW_QUESTION, RIGHT_ANSWER, ROCKET, SPACE_FALL, COUNTDOWN, TIME_UP, WON, WRONG_ANSWER, OPPONENT_BURST};

    private final SoundPlayer player;

    @Inject
    public MultiplayerSoundManager(Context context) {
        // Takes the application context so that the long-lived player keeps no reference to the
        // short-lived activity or other context passed in.
        this.player = new SoundPlayer(context.getApplicationContext());
    }

    private void load(File file, String name) {
        // A missing file is skipped, so its name is never registered with the player, while the
        // other sounds still load.
        if (file != null) {
            player.loadFile(file.getPath(), name);
        }
    }

    /** Loads every sound of the game; the names are then played by the methods below. */
    public void loadSounds(MultiplayerSoundFiles files) {
        // Each lettered accessor is paired here with exactly one name; swapping two pairs would
        // play the wrong sound for a game moment without any error.
        load(files.a(), BACKGROUND);
        load(files.b(), ADDING_OPPONENT);
        load(files.c(), OPTION_SELECTION);
        load(files.d(), FIRST_QUESTION);
        load(files.e(), LOSE_BLAST);
        load(files.f(), NEW_QUESTION);
        load(files.g(), RIGHT_ANSWER);
        load(files.h(), ROCKET);
        load(files.i(), SPACE_FALL);
        load(files.j(), COUNTDOWN);
        load(files.k(), TIME_UP);
        load(files.l(), WON);
        load(files.m(), WRONG_ANSWER);
        load(files.n(), OPPONENT_BURST);
    }

    /** Loads the sounds for the game screen, whose volume keys then set the music volume. */
    public void loadGameSounds(Activity activity, MultiplayerSoundFiles files) {
        // Routes the hardware volume keys of this activity to the music stream for as long as the
        // activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        loadSounds(files);
    }

    /** The end screen's sounds: loaded here, played by playWinSound or playLoseBlast. */
    public void playSound(MultiplayerSoundFiles files) {
        loadSounds(files);
    }

    /** Loads the opponent-joined sound and plays it. */
    public void playAddingOpponent(MultiplayerSoundFiles files) {
        // Loads only the opponent-joined file and then plays it right away, leaving the other
        // thirteen names untouched.
        load(files.b(), ADDING_OPPONENT);
        playAddingOpponentSound();
    }

    public void playAddingOpponentSound() {
        // Passes true to play, as handle does for PLAY, whereas the one-shot effects below pass
        // false.
        player.play(ADDING_OPPONENT, true);
    }

    /**
     * Maps an action onto the player for one name. loop only matters for PLAY: for example,
     * handleCountdownAction(PLAY) becomes handle("start_countdown", PLAY, false) and then
     * player.play("start_countdown", true), while the background goes to playInLoop. PAUSE and
     * STOP ignore loop.
     */
    private void handle(String name, SoundAction action, boolean loop) {
        switch (action) {
            case PLAY:
                if (loop) {
                    player.playInLoop(name, true);
                } else {
                    player.play(name, true);
                }
                break;
            case PAUSE:
                player.pause(name);
                break;
            case STOP:
                player.stop(name);
                break;
        }
    }

    /**
     * Background is the one sound started with playInLoop; any other sound played through handle
     * uses play.
     */
    public void handleBackgroundAction(SoundAction action) {
        handle(BACKGROUND, action, true);
    }

    public void handleCountdownAction(SoundAction action) {
        handle(COUNTDOWN, action, false);
    }

    /**
     * Plays once but, unlike the effects below, can still be paused or stopped by name through its
     * SoundAction.
     */
    public void handleSpaceFall(SoundAction action) {
        handle(SPACE_FALL, action, false);
    }

    public void playOptionSelection() {
        player.play(OPTION_SELECTION, false);
    }

    public void playFirstQuestion() {
        player.play(FIRST_QUESTION, false);
    }

    public void playNewQuestion() {
        player.play(NEW_QUESTION, false);
    }

    public void playCorrectAnswer() {
        player.play(RIGHT_ANSWER, false);
    }

    /**
     * Plays the same sound as playCorrectAnswer.
     */
    public void playRightChoice() {
        player.play(RIGHT_ANSWER, false);
    }

    public void playWrongChoice() {
        player.play(WRONG_ANSWER, false);
    }

    public void playTimeUp() {
        player.play(TIME_UP, false);
    }

    public void playRocketSound() {
        player.play(ROCKET, false);
    }

    public void playOpponentBurst() {
        player.play(OPPONENT_BURST, false);
    }

    public void playLoseBlast() {
        player.play(LOSE_BLAST, false);
    }

    public void playWinSound() {
        player.play(WON, false);
    }

    /**
     * pauseAll and resumeAll hand off to the player as a whole, while stopAll works through the
     * name list.
     */
    public void pauseAll() {
        player.pauseAll();
    }

    public void resumeAll() {
        player.resumeAll();
    }

    public void stopAll() {
        // Stops each of the fourteen names one by one, whether or not that sound was loaded or is
        // currently playing.
        for (String name : ALL) {
            player.stop(name);
        }
    }
}
