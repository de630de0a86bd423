/*
 * Presents the detail screen for an attempted test item. bindDetails fills the view with the
 * title, a duration and marks message, the syllabus, a button label, a coloured progress bar and
 * section flags, and loads participants when the item is active. Every date check compares the
 * item's start date with loadTime, which is fixed when the presenter is created. onCtaClicked
 * steps a small state machine from the initial state to the started state, then opens the item on
 * later clicks.
 */
package ixvirio.togyah.app.newDesign.tests.presenters;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.testseries.SyllabusItem;
import ixvirio.togyah.app.newDesign.tests.TestSeriesApi;
import ixvirio.togyah.app.newDesign.tests.models.ParticipantsResponse;
import ixvirio.togyah.app.newDesign.tests.view.SyllabusView;
import ixvirio.togyah.app.testSeries.test.models.Syllabus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.base.BasePresenter;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.StringUtils;

@EvdezoInclude
public class TestSeriesDetailPresenter extends BasePresenter<SyllabusView> {

    /**
     * Captured once at construction, so a presenter that is kept past the start time still treats
     * the test as upcoming.
     */
    private Date loadTime = new Date();
    private int stateStarted = 1;
    private int stateEnded = 2;
    private int stateInitial = -1;

    /**
     * Moves from stateInitial to stateStarted in onCtaClicked, once the start date is no later
     * than loadTime.
     */
    private int state = stateInitial;

    private AttemptedTestItem detail;
    private ResourcesProvider resources;
    private TestSeriesApi api;
    private String testSeriesId;

    public TestSeriesDetailPresenter(AttemptedTestItem detail, String testSeriesId, ResourcesProvider resources, TestSeriesApi api) {
        this.detail = detail;
        this.resources = resources;
        this.api = api;
        this.testSeriesId = testSeriesId;
    }

    public void bindDetails() {
        getView().showMessage(detail.getTitle(), detail.getSubtitle());
        getView().showSyllabusHeader(formatDuration(detail));
        getView().showSyllabusList(buildSyllabus(detail));

        // An upcoming test gets the got_it label; one whose start has passed gets
        // read_instructions.
        if (detail.getStartDate().after(loadTime)) {
            getView().showSyllabusName(resources.getString(R.string.got_it));
        } else {
            getView().showSyllabusName(resources.getString(R.string.read_instructions));
        }

        int progressColor;
        // Status is compared ignoring case, so "Active" and "ACTIVE" both match; only this branch
        // loads participants.
        if (detail.getStatus().equalsIgnoreCase("active")) {
            getView().hideSyllabusLoader();
            // Red for active, blue for a start still ahead and grey otherwise; active wins even
            // when the start date lies ahead.
            progressColor = R.color.red;
            loadParticipants();
        } else if (detail.getStartDate().after(loadTime)) {
            progressColor = R.color.blue;
        } else {
            progressColor = R.color.grey;
        }
        getView().showSyllabusProgress(detail.getProgressValue(), detail.getProgressMax(), progressColor);

        // Flags are shown only when at least one section exists, and the first flag passed is
        // always true.
        if(detail.getSections() != null && detail.getSections().size() > 0) {
            boolean rightClickable = false;

            // Both sections must be enabled and the first one must not be open
            if (detail.getSections().get(0).isEnabled()
                    && (StringUtils.isEmpty(detail.getSections().get(0).getState())
                    || !detail.getSections().get(0).getState().equals("open"))
                    && detail.getSections().size() > 1
                    && detail.getSections().get(1).isEnabled()) {
                if (!StringUtils.isEmpty(detail.getSections().get(1).getState())) {
                    detail.getSections().get(1).getState().equals("open");
                }
                // For example, two enabled sections with the first in state "closed" or empty give
                // true; a first section in "open", or only one section, leaves it false.
                rightClickable = true;
            }

            getView().showSyllabusFlags(true, rightClickable);
        }
    }

    private void loadParticipants() {
        // Called only for active items: the view gets showSyllabusEmpty before the request and
        // showSyllabusError on any attached reply or failure.
        getView().showSyllabusEmpty();
        api.getParticipants(detail.getId()).enqueue(new Callback<ParticipantsResponse>() {
            @Override
            public void onResponse(Call<ParticipantsResponse> call, Response<ParticipantsResponse> response) {
                if (!isViewAttached())
                    return;

                getView().showSyllabusError();

                // Both the HTTP status and the body's own code must be success, and an empty
                // participant list shows no images.
                if (response.isSuccessful() && response.body().getCode() == 200) {
                    if (response.body().getData().getParticipants().size() > 0) {
                        getView().showSyllabusImages(response.body().getData().getTotalCount(), response.body().getData().getParticipants());
                    }
                }
            }

            @Override
            public void onFailure(Call<ParticipantsResponse> call, Throwable t) {
                if (!isViewAttached())
                    return;

                getView().showSyllabusError();
            }
        });
    }

    /**
     * Before the start date a click only calls showSyllabusLoader and keeps the initial state, so
     * each later click checks the date again against the unchanging loadTime.
     */
    public void onCtaClicked() {
        if (state == stateInitial) {
            if (detail.getStartDate().after(loadTime)) {
                getView().showSyllabusLoader();
            } else {
                // The state changes before the view call, so the next click and every one after it
                // go to showSyllabusItem with the item and the series id.
                state = stateStarted;
                getView().showSyllabusSection("START TEST", detail.getStartMessage());
            }
        } else if (state == stateStarted) {
            getView().showSyllabusItem(detail, testSeriesId);
        }
    }

    /**
     * Maps each syllabus item, in order, to a Syllabus of its subject and topics.
     */
    private List<Syllabus> buildSyllabus(AttemptedTestItem detail) {
        List<Syllabus> data = new ArrayList<>();
        for (SyllabusItem item : detail.getSyllabus()) {
            data.add(new Syllabus(item.getSubject(), item.getTopics()));
        }
        return data;
    }

    private String formatDuration(AttemptedTestItem detail) {
        int hour = detail.getDuration().getHours();
        int min = detail.getDuration().getMinutes();
        // For example, 2 hours 30 minutes gives "2 Hours 30Mins", 1 hour 1 minute gives "1 Hour
        // 1Min", and 0 hours 0 minutes gives "0 Hour".
        String time = hour + " Hour";
        if (hour > 1) {
            time += "s";
        }
        if (min > 0) {
            time += " " + min + "Min";
            if (min > 1)
                time += "s";
        }
        // The test_message resource receives the question count, the time text and the total
        // marks, in that order, as format arguments.
        return String.format(resources.getString(R.string.test_message), detail.getQuestionCount(), time, detail.getTotalMarks());
    }
}
