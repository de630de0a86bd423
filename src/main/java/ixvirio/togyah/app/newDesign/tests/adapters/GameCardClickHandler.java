/*
 * Click listener for one game-card row that hands its fixed card to the adapter's
 * GameItemClickListener. The clicked view is ignored, and the card is the one captured when the
 * row was bound.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.view.View;

import ixvirio.togyah.app.newDesign.tests.models.GameCard;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
final class GameCardClickHandler implements View.OnClickListener {

    @Override
    
  public final void onClick( View it) {
    this.listener.onGameCardClick(this.card);
  }

   final GameCardAdapter.GameItemClickListener listener;
   final GameCard card;


  GameCardClickHandler( GameCardAdapter.GameItemClickListener listener,  GameCard card) {

    this.listener = listener;
    this.card = card;
  }
}
