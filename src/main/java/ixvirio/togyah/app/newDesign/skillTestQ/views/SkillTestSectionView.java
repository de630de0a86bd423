/*
 * Contract a view bound to InstructionsPresenter through BaseView implements: it receives a
 * section name, a question title with subject, chapter and position, and option labels with their
 * type, plus calls to clear the list or show retry.
 */
package ixvirio.togyah.app.newDesign.skillTestQ.views;

import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;

import java.util.List;

import drarorex.library.base.BaseView;

import ixvirio.togyah.app.newDesign.skillTestQ.presenter.InstructionsPresenter;

public interface SkillTestSectionView extends BaseView<InstructionsPresenter> {
    void showSection(String currentSection);

    void showQuestionItem(String questionTitle, Subject2 subjectName, Chapter chapterName, int questionPos);

    void showOptions(List<String> optionLabels, String optionType, int questionId, String subtopicName);

    void clearList();

    void showRetry();
}
