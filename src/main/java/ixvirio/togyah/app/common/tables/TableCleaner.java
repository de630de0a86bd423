/*
 * Wraps teardown in a Completable: on subscription it destroys the games socket manager, then
 * starts clearing offline tests on the io scheduler.
 */
package ixvirio.togyah.app.common.tables;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class TableCleaner {

  private final SocketManager gamesSocketManager;
  private final TestsRepository testsRepo;

  public TableCleaner(SocketManager gamesSocketManager, TestsRepository testsRepo) {
    this.gamesSocketManager = gamesSocketManager;
    this.testsRepo = testsRepo;
  }

  /**
   * The returned Completable completes once the inner clear is started, not when it finishes, and
   * the inner clear's errors are only logged.
   */
  public io.reactivex.Completable clearTables() {
    // Nothing runs until the returned Completable is subscribed, and each subscription repeats the
    // work.
    return new CompletableFromAction(new io.reactivex.functions.Action() {
      @Override
      public final void run() {
        gamesSocketManager.destroy();
        // Clear the tests tables on the io scheduler and log the outcome
        testsRepo.clearOfflineTests()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(LogTablesCleared.INSTANCE, LogClearTablesError.INSTANCE);
      }
    });
  }
}
