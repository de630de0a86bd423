/*
 * Dagger factory for TableCleaner: it holds providers for the socket manager and the tests
 * repository, and asks each one for an instance whenever a cleaner is built.
 */
package ixvirio.togyah.app.common.tables;

import dagger.internal.Factory;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.v3.domain.tests.TestsRepository;

import javax.inject.Provider;

import drarorex.library.data.socket.SocketManager;

@EvdezoInclude
public final class TableCleanerFactory implements Factory {

  private final Provider<SocketManager> gamesSocketManagerProvider;
  private final Provider<TestsRepository> testsRepoProvider;


  /**
   * Untyped Factory entry point that delegates to create, so every get builds a new TableCleaner.
   */
  @Override public Object get() {
    return create();
  }

  public TableCleanerFactory(Provider<SocketManager> gamesSocketManagerProvider,
                             Provider<TestsRepository> testsRepoProvider) {
    this.gamesSocketManagerProvider = gamesSocketManagerProvider;
    this.testsRepoProvider = testsRepoProvider;
  }

  /**
   * Calls both providers on every invocation, so whether the dependencies are shared depends on
   * how they are bound.
   */
  public TableCleaner create() {
    return new TableCleaner(this.gamesSocketManagerProvider.get(), this.testsRepoProvider.get());
  }

  public static TableCleanerFactory newInstance(Provider<SocketManager> gamesSocketManagerProvider,
      Provider<TestsRepository> testsRepoProvider) {
    return new TableCleanerFactory(gamesSocketManagerProvider, testsRepoProvider);
  }
}
