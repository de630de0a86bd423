/*
 * View contract that receives the answers list and answer sheet id to submit.
 */
package ixvirio.togyah.app.testSeries.test;

import java.util.ArrayList;

import drarorex.library.base.BaseView;

public interface SubmitAnswersView extends BaseView<SubmitAnswersPresenter> {
    public void submitAnswers(ArrayList<String> answers, String sheetId);
}
