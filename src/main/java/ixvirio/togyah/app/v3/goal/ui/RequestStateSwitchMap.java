package ixvirio.togyah.app.v3.goal.ui;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.utils.LoadState;

// Maps each RequestState ordinal to the case index used by switch statements over it.
@EvdezoInclude
public final class RequestStateSwitchMap {
   /**
    * Indexed by ordinal, so it follows any reordering of RequestState; a constant not assigned
    * below maps to 0, which no case label uses.
    */
   public static final int[] $SwitchMap$drarorex$library$utils$RequestState = new int[LoadState.values().length];

   static {
      $SwitchMap$drarorex$library$utils$RequestState[LoadState.LOADING.ordinal()] = 1;
      $SwitchMap$drarorex$library$utils$RequestState[LoadState.FAILED.ordinal()] = 2;
      $SwitchMap$drarorex$library$utils$RequestState[LoadState.SUCCESS.ordinal()] = 3;
   }
}
