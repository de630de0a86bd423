/*
 * Routes taps on test items to the right view screen and keeps attempted flags in sync. The
 * flagged entry in the shared path list supplies the path passed to each screen, and it is read
 * again on every open call. markSelected updates attempted flags in place, and refreshQuestions
 * then redraws from that same section list.
 */
package ixvirio.togyah.app.newDesign.tests.presenters;

import android.os.Handler;
import android.text.TextUtils;

import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.tests.models.QuestionItem2;
import ixvirio.togyah.app.newDesign.tests.view.QuestionSetView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.BasePresenter;
import drarorex.library.onboarding.models.TestSeriesPath;

@EvdezoInclude
public class TestSeriesQuestionPresenter extends BasePresenter<QuestionSetView> {

    private List<QuestionItem2> sections;
    private ArrayList<TestSeriesPath> testSeriesPaths;
    private String testSeriesId, selectedName;

    public TestSeriesQuestionPresenter(ArrayList<TestSeriesPath> testSeriesPaths, List<QuestionItem2> sectionList, String id) {
        this.sections = sectionList;
        this.testSeriesPaths = testSeriesPaths;
        this.testSeriesId = id;
    }

    @Override
    public void onStart() {
        super.onStart();

        // If several paths are flagged the last one wins; if none is flagged, selectedName stays
        // null.
        for(TestSeriesPath testSeriesPath: testSeriesPaths) {
            if(testSeriesPath.isSelected()) {
                selectedName = testSeriesPath.getName();
            }
        }
    }

    public void openQuestion(AttemptedTestItem item) {
        String path = "";

        // The path stays empty when no entry is flagged, and the last flagged entry wins if
        // several are.
        for(TestSeriesPath testSeriesPath: testSeriesPaths) {
            if(testSeriesPath.isSelected()) {
                path = testSeriesPath.getPath();
            }
        }

        // Attempted items open their details with false as the third argument; other items open
        // the question set.
        if(item.isAttempted()) {
            getView().showQuestionSetDetails(item, path, false, testSeriesId);
        } else {
            getView().showQuestionSet(item, path);
        }
    }

    public void openSolution(AttemptedTestItem item) {
        String path = "";

        for (TestSeriesPath testSeriesPath : testSeriesPaths) {
            if (testSeriesPath.isSelected()) {
                path = testSeriesPath.getPath();
            }
        }

        // This routes the same way as openQuestion.
        if(item.isAttempted()) {
            getView().showQuestionSetDetails(item, path, false, testSeriesId);
        } else {
            getView().showQuestionSet(item, path);
        }
    }

    public void openLockedQuestion(AttemptedTestItem item) {
        String path = "";

        for(TestSeriesPath testSeriesPath: testSeriesPaths) {
            if(testSeriesPath.isSelected()) {
                path = testSeriesPath.getPath();
            }
        }

        // This always opens the details screen; the third argument is true only for attempted
        // items.
        if(item.isAttempted()) {
            getView().showQuestionSetDetails(item, path, true, testSeriesId);
        } else {
            getView().showQuestionSetDetails(item, path, false, testSeriesId);
        }
    }

    // Marks the item with the given id (or the group containing it) as attempted
    public void markSelected(String test, boolean isCompleted) {
        // Nothing changes unless completion is reported with a non-empty id and a section list
        // exists.
        if(!isCompleted || TextUtils.isEmpty(test) || sections == null) {
            return;
        }

        for(QuestionItem2 questionItem: sections) {
            List<AttemptedTestItem> items = questionItem.getLiveTests();

            for(AttemptedTestItem item: items) {
                // A group is marked attempted when any child id matches, for example test "42" and
                // a child with id 42; continue skips comparing the group's own id.
                if(item.hasChildren()) {
                    List<AttemptedTestItem> childs =item.getChildren();

                    for(AttemptedTestItem child: childs) {
                        if (test.equalsIgnoreCase(String.valueOf(child.getId())) && !item.isAttempted()) {
                            item.setAttempted(true);
                            // This leaves only the child loop, and the scan goes on with the next
                            // item.
                            break;
                        }
                    }

                    continue;
                }

                if(test.equalsIgnoreCase(String.valueOf(item.getId()))) {
                    if(!item.isAttempted()) {
                        item.setAttempted(true);
                    }

                    // A leaf match ends this section's scan, but later sections are still
                    // searched.
                    break;
                }
            }
        }
    }

    public void refreshQuestions() {
        if(sections.size() > 0) {
            // Posting to the current thread's looper draws the list on a later pass; attachment is
            // checked only when the runnable runs.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if(isViewAttached()) {
                        getView().showTests(sections);
                    }
                }
            });
        } else {
            // An empty list shows the empty state at once, without the attachment check; sections
            // must be non-null here.
            getView().showNoTests();
        }
    }
}
