/*
 * The mode given to the constructor picks which of two collection requests runs when the presenter
 * starts. The response is split into at most two sections, MY_SYLLABUS from the list at index 0
 * and OTHER_SYLLABUS from index 1, and they are appended to syllabusItems in that order. Each
 * callback ignores its result once the view is detached. Otherwise it hands the sections to the
 * view, shows the empty state or reports an error. Patch keys repeat ("a" serves three methods)
 * and are told apart by the parameter types passed with them.
 */
package ixvirio.togyah.app.newDesign.tests;

import android.text.TextUtils;

import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.tests.models.ExamCollectionsResponse;
import ixvirio.togyah.app.newDesign.tests.models.SyllabusSection;
import ixvirio.togyah.app.newDesign.tests.models.TestGroup;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.base.BasePresenter;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;
import drarorex.library.utils.IconUrls;

/**
 * Loads test sections for one course screen and pushes them to TestsView. Every method first asks
 * EvdezoCrashReporter for a patch; a patch that skips the super call runs instead of the body.
 */
@EvdezoInclude
public class TestsPresenter extends BasePresenter<TestsView> {

	private TestSeriesApi testSeriesApi;
	private Course course;
	/**
	 * Items whose attempted flag markTestCompleted updates; that method does nothing while this is
	 * null.
	 */
	private List<AttemptedTestItem> topics;
	/**
	 * Sections for showSyllabus, in response order: the index-0 section comes before the index-1
	 * section.
	 */
	private List<TestGroup> syllabusItems;
	/**
	 * Only 1 and 3 start a load. Any other value sends no request and never shows the loading
	 * indicator.
	 */
	private int mode;
	private IconUrls prefs;

	public TestsPresenter(TestSeriesApi testSeriesApi, Course course, int mode, IconUrls prefs) {
		this.testSeriesApi = testSeriesApi;
		this.course = course;
		this.syllabusItems = new ArrayList<>();
		this.mode = mode;
		this.prefs = prefs;
	}

	@Override
	public void onStart() {
		// When a patch exists and asks for the super call, only super.onStart runs and loadData is
		// skipped. In the other methods such a patch lets the full body run.
		Patch patch = EvdezoCrashReporter.getPatch(TestsPresenter.class, "a", null );
		if (patch != null) {
			if (!patch.callSuper()) {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
				return;
			}
			super.onStart();
			return;
		}
		super.onStart();
		loadData();
	}

	public void loadData() {
		Patch patch = EvdezoCrashReporter.getPatch(TestsPresenter.class, "b", null );
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		// mode 1: test series overview, mode 3: previous papers
		if (mode == 1) {
			loadTestSeriesOverview();
		} else if (mode == 3) {
			loadPreviousPapers();
		}
	}

	private void loadTestSeriesOverview() {
		Patch patch = EvdezoCrashReporter.getPatch(TestsPresenter.class, "d", null );
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		// Only this path shows the loading indicator; loadPreviousPapers hides it without showing
		// it first.
		getView().showLoading();
		testSeriesApi.getTestSeriesOverview().enqueue(new Callback<ExamCollectionsResponse>() {
			@Override
			public void onResponse(Call<ExamCollectionsResponse> call, Response<ExamCollectionsResponse> response) {
				Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
				if (patch != null && !patch.callSuper()) {
					patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
					return;
				}
				// A callback can arrive after the screen is gone, and its result is then dropped
				// instead of being pushed to a detached view.
				if (!isViewAttached()) {
					return;
				}
				// A failed HTTP status or null data is not reported as an error here: showSyllabus
				// still runs and, with no sections, shows the empty state. Example: index 0 holds
				// 3 tests and index 1 is empty, so there is one MY_SYLLABUS section and showItems
				// receives a one-element list.
				if (response.isSuccessful() && response.body().getData() != null) {
					if (response.body().getData().getTests(0) != null && response.body().getData().getTests(0).size() > 0) {
						// The second argument, 1, marks sections that come from this request;
						// loadPreviousPapers passes 2.
						syllabusItems.add(new SyllabusSection(TestGroup.SyllabusType.MY_SYLLABUS.getType(), 1, TestGroup.SyllabusType.MY_SYLLABUS.getId(), response.body().getData().getTests(0), response.body().getData().getMeta()));
					}
					if (response.body().getData().getTests(1) != null && response.body().getData().getTests(1).size() > 0) {
						syllabusItems.add(new SyllabusSection(TestGroup.SyllabusType.OTHER_SYLLABUS.getType(), 1, TestGroup.SyllabusType.OTHER_SYLLABUS.getId(), response.body().getData().getTests(1), response.body().getData().getMeta()));
					}
				}
				showSyllabus();
			}

			@Override
			public void onFailure(Call<ExamCollectionsResponse> call, Throwable t) {
				Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
				if (patch != null && !patch.callSuper()) {
					patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
					return;
				}
				if (!isViewAttached()) {
					return;
				}
				// A failed request shows a network error on this screen.
				getView().hideLoading();
				getView().showError(true, t.getMessage());
			}
		});
	}

	private void loadPreviousPapers() {
		Patch patch = EvdezoCrashReporter.getPatch(TestsPresenter.class, "e", null );
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		testSeriesApi.getPreviousPapersCollections().enqueue(new Callback<ExamCollectionsResponse>() {
			@Override
			public void onResponse(Call<ExamCollectionsResponse> call, Response<ExamCollectionsResponse> response) {
				Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onResponse", Call.class, Response.class);
				if (patch != null && !patch.callSuper()) {
					patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, response}).toPatchJoinPoint());
					return;
				}
				if (!isViewAttached()) {
					return;
				}
				// Unlike the overview path, an unsuccessful status or null data here reaches
				// showError with isNetworkError false and the HTTP status message.
				if (response.isSuccessful() && response.body().getData() != null) {
					if (response.body().getData().getTests(0) != null && response.body().getData().getTests(0).size() > 0) {
						syllabusItems.add(new SyllabusSection(TestGroup.SyllabusType.MY_SYLLABUS.getType(), 2, TestGroup.SyllabusType.MY_SYLLABUS.getId(), response.body().getData().getTests(0), response.body().getData().getMeta()));
					}
					if (response.body().getData().getTests(1) != null && response.body().getData().getTests(1).size() > 0) {
						syllabusItems.add(new SyllabusSection(TestGroup.SyllabusType.OTHER_SYLLABUS.getType(), 2, TestGroup.SyllabusType.OTHER_SYLLABUS.getId(), response.body().getData().getTests(1), response.body().getData().getMeta()));
					}
					showSyllabus();
				} else {
					getView().hideLoading();
					getView().showError(false, response.message());
				}
			}

			@Override
			public void onFailure(Call<ExamCollectionsResponse> call, Throwable t) {
				Patch patch = EvdezoCrashReporter.getPatch(getClass(), "onFailure", Call.class, Throwable.class);
				if (patch != null && !patch.callSuper()) {
					patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{call, t}).toPatchJoinPoint());
					return;
				}
				if (!isViewAttached()) {
					return;
				}
				getView().hideLoading();
				// A request that fails outright is flagged as a network error and carries the
				// throwable's message.
				getView().showError(true, t.getMessage());
			}
		});
	}

	private void showSyllabus() {
		Patch patch = EvdezoCrashReporter.getPatch(TestsPresenter.class, "f", null );
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		// The indicator is hidden before either outcome, so both the list and the empty state
		// replace it.
		getView().hideLoading();
		// One non-empty section from either index is enough to reach showItems.
		if (syllabusItems.size() > 0) {
			getView().showItems(syllabusItems);
		} else {
			getView().showEmpty();
		}
	}

	public void markTestCompleted(String entityId, boolean isAttempted) {
		Patch patch = EvdezoCrashReporter.getPatch(TestsPresenter.class, "a", String.class, boolean.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{entityId,new Boolean(isAttempted)}).toPatchJoinPoint());
			return;
		}
		// Nothing changes when the test was not attempted or the id is null or empty;
		// TextUtils.isEmpty covers both.
		if (!isAttempted || TextUtils.isEmpty(entityId)) {
			return;
		}
		if (topics != null) {
			for (AttemptedTestItem item : topics) {
				// When a child's id matches, the parent is marked, not the child. The break leaves
				// only the child loop, so later topics are still scanned. Example: entityId "t7"
				// and a child with id "T7" mark the parent attempted, because ids are compared
				// without case.
				if (item.hasChildren()) {
					for (AttemptedTestItem subItem : item.getChildren()) {
						// A parent that is already attempted is left as it is, and its remaining
						// children are still compared.
						if (entityId.equalsIgnoreCase(subItem.getEntityId()) && !item.isAttempted()) {
							item.setAttempted(true);
							break;
						}
					}
				} else {
					if (entityId.equalsIgnoreCase(item.getEntityId())) {
						if (!item.isAttempted()) {
							item.setAttempted(true);
						}
						// For a leaf, a matching id ends the whole scan, whether or not the item
						// was already attempted.
						break;
					}
				}
			}
		}
	}

	public void refresh() {
		Patch patch = EvdezoCrashReporter.getPatch(TestsPresenter.class, "c", null );
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{}).toPatchJoinPoint());
			return;
		}
		if (mode == 1) {
			List<AttemptedTestItem> topics = this.topics;
			if (topics != null) {
				topics.size();
			}
		}
	}

	/**
	 * Both parameters hide the fields of the same name, so the event depends on the mode passed
	 * in, not the one given to the constructor. Any value other than 3 logs the test series event.
	 */
	public void logViewEvent(PreferenceDataHelper prefs, int mode) {
		Patch patch = EvdezoCrashReporter.getPatch(TestsPresenter.class, "a", PreferenceDataHelper.class, int.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{prefs,new Integer(mode)}).toPatchJoinPoint());
			return;
		}
		// mode 3: previous papers
		if (mode == 3) {
			AnalyticsHolder.companion.getInstance().trackEvent("viewed_previous_paper_test_app", null, prefs);
		} else {
			AnalyticsHolder.companion.getInstance().trackEvent("viewed_testseries_app", null, prefs);
		}
	}
}
