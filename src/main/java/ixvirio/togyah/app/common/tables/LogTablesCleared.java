package ixvirio.togyah.app.common.tables;

import io.c.d.a_2;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class LogTablesCleared implements a_2 {
  public static final LogTablesCleared INSTANCE = new LogTablesCleared();

  LogTablesCleared() {
  }

  @Override
 public final void a() {
    f.a.a_2.c("Tables Cleared");
  }
}
