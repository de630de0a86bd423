package ixvirio.togyah.app.v3.offline.videos.activity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadStatus;

// Switch table mapping LoadStatus ordinals to case indices.
@EvdezoInclude
public final class ChapterListLoadStateMap {
  /**
   * The array is sized by LoadStatus.values().length. Any status not listed below stays 0, which
   * matches no case.
   */
  public static final int[] $SwitchMap$drarorex$library$utils$LoadStatus = new int[LoadStatus.values().length];

  static {
    // Case indices start at 1 so that 0 means an unmapped status.
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadStatus.LOADING.ordinal()] = 1;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadStatus.FAILED.ordinal()] = 2;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadStatus.EMPTY.ordinal()] = 3;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadStatus.SUCCESS.ordinal()] = 4;
  }
}
