/*
 * Holds a fixed table from each LoadState ordinal to a small case number, built once when the
 * class is initialized.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadState;

// Switch table mapping LoadStatus ordinals to case indices.
@EvdezoInclude
public final class VideoListLoadStateMap {
  /**
   * Sized to the whole enum, so a LoadState other than the four set in the static block reads 0,
   * which matches no case.
   */
  public static final int[] $SwitchMap$drarorex$library$utils$LoadStatus = new int[LoadState.values().length];

  static {
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.LOADING.ordinal()] = 1;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.FAILED.ordinal()] = 2;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.EMPTY.ordinal()] = 3;
    $SwitchMap$drarorex$library$utils$LoadStatus[LoadState.SUCCESS.ordinal()] = 4;
  }
}
