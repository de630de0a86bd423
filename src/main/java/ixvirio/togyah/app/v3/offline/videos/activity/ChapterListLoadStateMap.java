package ixvirio.togyah.app.v3.offline.videos.activity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadState;

// Switch table mapping LoadStatus ordinals to case indices.
@EvdezoInclude
public final class ChapterListLoadStateMap {
  /**
   * The array is sized by LoadState.values().length. Any status not listed below stays 0, which
   * matches no case.
   */
  public static final int[] $SwitchMap$drarorex$library$utils$LoadStatus = new int[LoadState.values().length];

  static {
    // Case indices start at 1 so that 0 means an unmapped status.
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.LOADING.ordinal()] = 1;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.FAILED.ordinal()] = 2;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.EMPTY.ordinal()] = 3;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.SUCCESS.ordinal()] = 4;
  }
}
