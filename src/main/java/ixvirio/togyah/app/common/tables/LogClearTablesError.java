/*
 * Error handler for the table-clearing subscription: one shared instance logs any failure at debug
 * level through Timber.
 */
package ixvirio.togyah.app.common.tables;

import io.reactivex.functions.Consumer;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class LogClearTablesError<T> implements Consumer<Throwable> {
  public static final LogClearTablesError INSTANCE = new LogClearTablesError();

  LogClearTablesError() {
  }

  @Override public void accept(Throwable throwable) {
    logError(throwable);
  }

  public final void logError(Throwable throwable) {
    timber.log.Timber.d(throwable);
  }
}
