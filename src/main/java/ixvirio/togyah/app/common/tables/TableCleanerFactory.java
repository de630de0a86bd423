package ixvirio.togyah.app.common.tables;

import dagger.a.d_2;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;

import javax.a.a_2;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class TableCleanerFactory implements d_2 {

  private final a_2<SocketManager> gamesSocketManagerProvider;
  private final a_2<TestsRepository> testsRepoProvider;


  @Override public Object a() {
    return create();
  }

  public TableCleanerFactory(a_2<SocketManager> gamesSocketManagerProvider,
                             a_2<TestsRepository> testsRepoProvider) {
    this.gamesSocketManagerProvider = gamesSocketManagerProvider;
    this.testsRepoProvider = testsRepoProvider;
  }

  public TableCleaner create() {
    // Each call builds a new TableCleaner; a() delegates here, so both paths behave the same.
    return new TableCleaner(this.gamesSocketManagerProvider.a(), this.testsRepoProvider.a());
  }

  public static TableCleanerFactory newInstance(a_2<SocketManager> gamesSocketManagerProvider,
      a_2<TestsRepository> testsRepoProvider) {
    return new TableCleanerFactory(gamesSocketManagerProvider, testsRepoProvider);
  }
}
