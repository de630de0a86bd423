package ixvirio.togyah.app.v3.offline.videos.activity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadStatus;

// Switch table mapping LoadStatus ordinals to case indices.
@EvdezoInclude
public final class VideoListLoadStateMap {
  /**
   * This repeats ChapterListLoadStateMap. Unlisted statuses stay 0 and match no case, and adding a
   * LoadStatus constant needs an entry in both tables.
   */
  public static final int[] $SwitchMap$drarorex$library$utils$LoadStatus = new int[LoadStatus.values().length];

  static {
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadStatus.LOADING.ordinal()] = 1;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadStatus.FAILED.ordinal()] = 2;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadStatus.EMPTY.ordinal()] = 3;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadStatus.SUCCESS.ordinal()] = 4;
  }
}
