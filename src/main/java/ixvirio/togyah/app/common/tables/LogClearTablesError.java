package ixvirio.togyah.app.common.tables;

import io.c.d.g;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class LogClearTablesError<T> implements g<Throwable> {
  public static final LogClearTablesError INSTANCE = new LogClearTablesError();

  LogClearTablesError() {
  }

  @Override public void accept(Throwable throwable) {
    logError(throwable);
  }

  public final void logError(Throwable throwable) {
    f.a.a_2.d(throwable);
  }
}
