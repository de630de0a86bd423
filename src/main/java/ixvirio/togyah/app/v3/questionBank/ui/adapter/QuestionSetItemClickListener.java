/*
 * Callback taking a QuestionSetItem, given by both adapters to every holder they create.
 */
package ixvirio.togyah.app.v3.questionBank.ui.adapter;

import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetItem;

public interface QuestionSetItemClickListener {
  public void onItemClick(QuestionSetItem set);
}
