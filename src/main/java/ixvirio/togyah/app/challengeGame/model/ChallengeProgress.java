package ixvirio.togyah.app.challengeGame.model;

import javax.inject.Inject;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers that the game repositories and services subscribe and observe on: io for the
 * requests, ui (the main thread) for the results.
 */
public class ChallengeProgress {

  @Inject
  public ChallengeProgress() {
  }

  public Scheduler io() {
    return Schedulers.io();
  }

  public Scheduler ui() {
    return AndroidSchedulers.mainThread();
  }
}
