package ixvirio.togyah.app.common.tables;

import io.c.e.e.a.g;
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

  public io.c.b_2 clearTables() {
    return new g(new io.c.d.a_2() {
      @Override
      public final void a() {
        // Runs before the table deletion starts; the deletion's success or failure reaches only
        // the two log handlers below, not the caller.
        gamesSocketManager.clear();
        // Clear the tests tables on the io scheduler and log the outcome
        testsRepo.deleteAllTables()
            .b(io.c.i.a_2.b())
            .a(LogTablesCleared.INSTANCE, LogClearTablesError.INSTANCE);
      }
    });
  }
}
