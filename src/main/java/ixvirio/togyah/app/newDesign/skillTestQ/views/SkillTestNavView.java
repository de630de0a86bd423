/*
 * Declares the calls a view bound to SkillTestPresenter through BaseView answers: listing chapter
 * items, passing whether an answer was correct, moving next or back, submitting, and taking stats
 * and result objects.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.views;

import ixvirio.togyah.app.newDesign.skillTestQ.model.SkillChapterItem;
import ixvirio.togyah.app.newDesign.skillTestQ.model.SkillTestStatResponse;
import ixvirio.togyah.app.newDesign.skillTestQ.model.SkillTestStats;

import java.util.List;

import drarorex.library.base.BaseView;

import ixvirio.togyah.app.newDesign.skillTestQ.presenter.SkillTestPresenter;

public interface SkillTestNavView extends BaseView<SkillTestPresenter> {

    void showQuestions(List<SkillChapterItem> questions);
    void setAnswered(boolean correct);
    void submitAnswers();
    void showNext();
    void showPrevious();

    void setQuestionListener(SkillTestStats stats);

    void setResultListener(SkillTestStatResponse skillTestStatResponse);
}
