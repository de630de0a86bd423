/*
 * Completion handler for the table-clearing subscription; the shared instance logs one info line
 * through Timber.
 */
package ixvirio.togyah.app.common.tables;

import io.reactivex.functions.Action;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class LogTablesCleared implements Action {
  public static final LogTablesCleared INSTANCE = new LogTablesCleared();

  LogTablesCleared() {
  }

  @Override
 public final void run() {
    timber.log.Timber.i("Tables Cleared");
  }
}
