/*
 * Shows a school's challenges as a horizontal, snapping list and passes load results and taps
 * between a presenter and the hosting activity. onAttach requires the host context to be both an
 * OnChallengesEmptyListener and a SchoolView. onDetach2 builds the RecyclerView and adapter, then
 * asks the presenter to load. The presenter's replies arrive through the SchoolChallengesView
 * methods (showChallenge, showMessage, showEmptyState), which update the shared adapter or notify
 * the host. Most methods first look up a Patch from EvdezoCrashReporter by class, key string and
 * parameter types; when one exists and callSuper() is false, the call goes to patch.apply with
 * this and the arguments, and the normal body is skipped. Views are found through an id-keyed
 * cache that onDestroyView empties.
 */
package ixvirio.togyah.app.newDesign.school.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.newDesign.school.b.SchoolView;
import ixvirio.togyah.app.newDesign.school.presenter.SchoolChallengesPresenter;
import ixvirio.togyah.app.newDesign.school.view.SchoolChallengesView;
import ixvirio.togyah.app.newDesign.tests.activities.ChallengesActivity;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.LiveChallengesAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeItem;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;
import ixvirio.togyah.app.newDesign.tests.challenges.retrofitServices.ChallengesApiService;
import ixvirio.togyah.app.ui.misc.LinearSnapController;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.base.BaseFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Fragment that acts both as the presenter's view and as the adapter's more-click listener; the
 * adapter, host callbacks and tabPosition fields below are shared state for all of those
 * callbacks.
 */
@EvdezoInclude
public final class SchoolChallengesFragment extends BaseFragment<SchoolChallengesPresenter> implements
		SchoolChallengesView, LiveChallengesAdapter.MoreClickListener {

	/**
	 * Single Companion instance, built through the marker constructor with null, giving
	 * static-style access to newInstance.
	 */
	public static final Companion Companion = new Companion(null);
	/**
	 * Views keyed by id, filled by _$_findCachedViewById and emptied by _$_clearFindViewByIdCache.
	 */
	private HashMap viewCache;

	/**
	 * Unless a patch takes over, this returns createPresenter(), so every call without a patch
	 * builds a new SchoolChallengesPresenter and a new API service.
	 */
	@Override
	public SchoolChallengesPresenter getPresenter() {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "b", null);
		if (patch != null && !patch.callSuper()) {
			return (SchoolChallengesPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint());
		} else {
			return createPresenter();
		}
	}

	@EvdezoInclude
	public static final class Companion {
		/**
		 * Creates the fragment with no arguments bundle; on the patch path the patch supplies the
		 * instance instead.
		 */
		public final SchoolChallengesFragment newInstance() {
			Patch patch = EvdezoCrashReporter.getPatch(Companion.class, "a", null);
			if (patch != null && !patch.callSuper()) {
				return (SchoolChallengesFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
						.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
						.setArguments(new Object[0]).toPatchJoinPoint());
			} else {
				return new SchoolChallengesFragment();
			}
		}

		private Companion() {
		}

		/**
		 * Ignores the marker argument and delegates to the private no-argument constructor.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	/**
	 * Callback the host context must implement; it is told when showChallenge receives a zero
	 * count or when showEmptyState is called.
	 */
	public interface OnChallengesEmptyListener {
		void onChallengesEmpty();
	}

	// Rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast lets a caller throw any Throwable, checked or not, with T inferred as
		// RuntimeException; it never returns normally, and callers write throw rethrow(...) only
		// so the compiler sees that path end.
		throw (T) thrown;
	}

	/**
	 * Created by setupRecyclerView and null until then, which is why the uses below check it
	 * before calling into it.
	 */
	private LiveChallengesAdapter adapter;
	/**
	 * Host context cast in onAttach; showMessage hands it error messages together with a retry
	 * action.
	 */
	private SchoolView callback;
	/**
	 * Host context cast in onAttach; told when there are no challenges to show.
	 */
	private SchoolChallengesFragment.OnChallengesEmptyListener listener;
	/**
	 * Position last passed to showChallenge, 0 until then; showChallenge passes it to the adapter
	 * and onMoreClicked passes it to the presenter.
	 */
	private int tabPosition;

	/**
	 * Returns the field unless a patch takes over, so code reading the adapter through this
	 * getter, like the delayed redraw in setupRecyclerView, can be redirected by a patch.
	 */
	public final LiveChallengesAdapter getAdapter() {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "a", null);
		if (patch != null && !patch.callSuper()) {
			return (LiveChallengesAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint());
		} else {
			return this.adapter;
		}
	}

	@Override
	public void onAttach(Context context) {
		// The catch covers both the patch call and the type checks and rethrows whatever arrived
		// unwrapped, so the caller sees the original RuntimeException.
		try {
			Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "onAttach", Context.class);
			if (patch != null && !patch.callSuper()) {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
						.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{context})
						.toPatchJoinPoint());
			} else {
				super.onAttach(context);
				// The host must implement OnChallengesEmptyListener and SchoolView; listener is
				// assigned before the SchoolView test, so a host implementing only the first still
				// has listener set when the exception is thrown.
				if (context instanceof SchoolChallengesFragment.OnChallengesEmptyListener) {
					this.listener = (SchoolChallengesFragment.OnChallengesEmptyListener) context;
					if (context instanceof SchoolView) {
						this.callback = (SchoolView) context;
					} else {
						throw (Throwable) (new RuntimeException(context.toString()
								+ " must implement FragmentCallbackListener"));
					}
				} else {
					throw (Throwable) (new RuntimeException(context
							+ " must implement OnFragmentInteractionListener"));
				}
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "onCreateView", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class});
		if (patch != null && !patch.callSuper()) {
			return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
		} else {
			// A null inflater throws here before anything is inflated.
			Intrinsics.checkParameterIsNotNull(inflater, "inflater");
			// attachToRoot is false because the fragment framework adds the returned view to the
			// container itself.
			return inflater.inflate(ixvirio.togyah.app.R.layout.fragment_school_challenges, container, false);
		}
	}

	public SchoolChallengesPresenter createPresenter() {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "h", null);
		if (patch != null && !patch.callSuper()) {
			return (SchoolChallengesPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[0]).toPatchJoinPoint());
		} else {
			// Uses getActivity() as the context for both the client and the preference helper, so
			// this expects the fragment to be attached to an activity.
			ChallengesApiService service = ApiClient.createService(ChallengesApiService.class, ApiClient.getClient((Context) this.getActivity(), PreferenceDataHelper.getInstance((Context) this.getActivity())));
			// A null service throws IllegalStateException here instead of reaching the presenter.
			Intrinsics.checkExpressionValueIsNotNull(service, "challengesApiService");
			return new SchoolChallengesPresenter(service);
		}
	}

	@Override
	public void onDetach2() {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "ax_", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
		} else {
			// Logs the view under the same name getScreenName returns, then builds the list before
			// loading, because refreshChallenges only marks loading on an adapter that
			// setupRecyclerView has created.
			AnalyticsHelper.trackView("challenge_school_profile", new String[]{""});
			this.setupRecyclerView();
			this.refreshChallenges();
		}
	}

	@Override
	protected String getScreenName() {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "e", null);
		// Falls back to the fixed name "challenge_school_profile" when no patch takes over.
		return (String) (patch != null && !patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
				.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
				.setArguments(new Object[0]).toPatchJoinPoint()) : "challenge_school_profile");
	}

	public final void setupRecyclerView() {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "i", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
		} else {
			// Looked up through the view cache; if the fragment has no root view yet, the lookup
			// returns null and the following check throws IllegalStateException.
			RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ixvirio.togyah.app.R.id.rv_challenges);
			Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_challenges");
			// Orientation 0 is horizontal and reverseLayout is false, so items run left to right.
			recyclerView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager((Context) this.getActivity(), 0, false)));
			LinearSnapController snapController = new LinearSnapController();
			snapController.attachToRecyclerView((RecyclerView) this._$_findCachedViewById(ixvirio.togyah.app.R.id.rv_challenges));
			// A fresh adapter is created on every call and put into loading state before it is
			// attached, so the first draw shows loading rather than an empty list.
			this.adapter = new LiveChallengesAdapter((Context) this.getActivity(), (LiveChallengesAdapter.ChallengeListener) this, 1, true, false);
			LiveChallengesAdapter currentAdapter = this.adapter;
			if (currentAdapter != null) {
				currentAdapter.setLoading(true);
			}

			// Second lookup of the same id is served from the cache and returns the same view as
			// above.
			recyclerView = (RecyclerView) this._$_findCachedViewById(ixvirio.togyah.app.R.id.rv_challenges);
			Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_challenges");
			recyclerView.setAdapter((RecyclerView.Adapter) this.adapter);
			(new Handler()).postDelayed(new Runnable() {
				// Runs on a Handler bound to the calling thread's Looper, 300 ms after posting,
				// and forces one more redraw of whatever adapter exists by then.
				@Override
				public final void run() {
					// The patch lookup here is keyed on the anonymous runnable's own class, not
					// the fragment.
					Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "run", null);
					if (patch != null && !patch.callSuper()) {
						patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
								.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0])
								.toPatchJoinPoint());
					} else {
						// Read through getAdapter at run time rather than captured at posting
						// time, so a replaced adapter is the one redrawn and a null one is
						// skipped.
						LiveChallengesAdapter currentAdapter = SchoolChallengesFragment.this.getAdapter();
						if (currentAdapter != null) {
							currentAdapter.notifyDataSetChanged();
						}

					}
				}
			}, 300L);
		}
	}

	public final void refreshChallenges() {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "j", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
		} else {
			// Switches the adapter to loading and redraws before the request, so loading shows
			// while the presenter works; showChallenge and showMessage clear it again.
			LiveChallengesAdapter currentAdapter = this.adapter;
			if (currentAdapter != null) {
				currentAdapter.setLoading(true);
			}

			currentAdapter = this.adapter;
			if (currentAdapter != null) {
				currentAdapter.notifyDataSetChanged();
			}

			// The presenter comes from BaseFragment's getAttachedPresenter; the load is requested
			// whether or not an adapter exists.
			this.getAttachedPresenter().loadChallenges();
		}
	}

	@Override
	public void showMessage(String message) {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "a", String.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{message})
					.toPatchJoinPoint());
		} else {
			// Clears loading and redraws first, so the list leaves its loading state even when
			// there is no callback to show the message.
			LiveChallengesAdapter currentAdapter = this.adapter;
			if (currentAdapter != null) {
				currentAdapter.setLoading(false);
			}

			currentAdapter = this.adapter;
			if (currentAdapter != null) {
				currentAdapter.notifyDataSetChanged();
			}

			SchoolView schoolView = this.callback;
			// Without a SchoolView callback the message is dropped and only the loading state
			// changes.
			if (schoolView != null) {
				// Retry action handed to the callback: reloads the challenges
				@EvdezoInclude
				final class ErrorRetryAction extends Lambda implements Function0 {
					@Override
					public Object invoke() {
						Patch patch = EvdezoCrashReporter.getPatch(ErrorRetryAction.class, "b", null);
						if (patch != null && !patch.callSuper()) {
							return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
									.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
									.setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
						}
						retry();
						return Unit.INSTANCE;
					}

					public final void retry() {
						Patch patch = EvdezoCrashReporter.getPatch(ErrorRetryAction.class, "a", null);
						if (patch != null && !patch.callSuper()) {
							patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
									.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
									.setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
							return;
						}
						// Reloads through the enclosing fragment, repeating the
						// loading-then-request sequence of refreshChallenges.
						SchoolChallengesFragment.this.refreshChallenges();
					}

					ErrorRetryAction() {
						// Arity 0 passed to Lambda matches the Function0 interface.
						super(0);
					}
				}
				ErrorRetryAction retryAction = new ErrorRetryAction();
				// A null message becomes an empty string, so requestData is not handed null.
				String msg = message == null ? "" : message;
				schoolView.requestData(msg, (Function0) retryAction);
			}

		}
	}

	@Override
	public void onMoreClicked(int section) {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class,
				"c", Integer.TYPE);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{section})
					.toPatchJoinPoint());
		} else {
			// Only section 1 is handled; for it, the tabPosition from the last showChallenge (0 if
			// none) goes to the presenter's showItem, and other sections are ignored.
			if (section == 1) {
				this.getAttachedPresenter().showItem(this.tabPosition);
			}

		}
	}

	@Override
	public void onItemClicked(int section, int position) {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class,
				"a", Integer.TYPE, Integer.TYPE);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{section, position}).toPatchJoinPoint());
		} else {
			// Only section 1 opens a challenge, chosen by its position in the list; other sections
			// are ignored.
			if (section == 1) {
				this.getAttachedPresenter().openChallengeAt(position);
			}

		}
	}

	@Override
	public void hideLoading() {
		// Without a registered patch this does nothing; loading is cleared in showMessage and
		// showChallenge instead.
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "l", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
		}

	}

	@Override
	public void showEmptyState() {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "m", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
		} else {
			// Sends the host the same notification that showChallenge sends for a zero count.
			SchoolChallengesFragment.OnChallengesEmptyListener emptyListener = this.listener;
			if (emptyListener != null) {
				emptyListener.onChallengesEmpty();
			}

		}
	}

	@Override
	public void showChallenge(ChallengeItem challengeItem, boolean openChallenges,
			int position) {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "a", ChallengeItem.class, Boolean.TYPE, Integer.TYPE);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{challengeItem, openChallenges, position}).toPatchJoinPoint());
		} else {
			// Stored before the null check, so even a null challengeItem changes the position
			// later used by onMoreClicked.
			this.tabPosition = position;
			if (challengeItem != null) {
				// A zero count only notifies the host and returns, leaving the adapter untouched
				// and still in loading state if refreshChallenges set it.
				if (challengeItem.getCount() == 0) {
					SchoolChallengesFragment.OnChallengesEmptyListener emptyListener = this.listener;
					if (emptyListener != null) {
						emptyListener.onChallengesEmpty();
					}

					return;
				}

				LiveChallengesAdapter currentAdapter;
				// Count 3 gives setCompact(false) and count 4 gives setCompact(true); any count up
				// to 3, including a negative one, takes the first branch.
				if (challengeItem.getCount() <= 3) {
					currentAdapter = this.adapter;
					if (currentAdapter != null) {
						currentAdapter.setCompact(false);
					}
				} else {
					currentAdapter = this.adapter;
					if (currentAdapter != null) {
						currentAdapter.setCompact(true);
					}
				}

				currentAdapter = this.adapter;
				if (currentAdapter != null) {
					currentAdapter.setLoading(false);
				}

				currentAdapter = this.adapter;
				if (currentAdapter != null) {
					currentAdapter.setHasMore(false);
				}

				currentAdapter = this.adapter;
				if (currentAdapter != null) {
					// The list and the stored tabPosition go to the adapter last, after compact,
					// loading and hasMore are set for it.
					currentAdapter.setChallenges(challengeItem.getChallenges(), this.tabPosition);
				}
			}

		}
	}

	@Override
	public void showItem(int challengeId) {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "d", Integer.TYPE);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{challengeId})
					.toPatchJoinPoint());
		} else {
			// Opens ChallengesActivity with filter value 1 and the given id, holding the activity
			// only through a weak reference.
			ChallengesActivity.launchFiltered(new WeakReference<Activity>(this.getActivity()), 1, challengeId, null, null, true);
		}
	}

	@Override
	public void showOpenChallenges(OpenChallenges openChallenges) {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "a", OpenChallenges.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{openChallenges})
					.toPatchJoinPoint());
		} else {
			// A null openChallenges throws before anything is tracked; otherwise the tap is logged
			// and ChallengesActivity opens with value 6, no id (-1) and the openChallenges object.
			Intrinsics.checkParameterIsNotNull(openChallenges, "openChallenges");
			UiEventTracker.trackTap(this.getContext(), "school_profile", "challenge_tapped", new String[]{""});
			ChallengesActivity.launchFiltered(new WeakReference<Activity>(this.getActivity()), 6, -1, openChallenges, null, true);
		}
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "f", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
		} else {
			// Clearing keeps the map for reuse; a null map means nothing has been cached yet.
			HashMap cache = this.viewCache;
			if (cache != null) {
				cache.clear();
			}

		}
	}

	@Override
	public void onDestroyView() {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "onDestroyView", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
		} else {
			// Emptying the cache after super drops references to views of the destroyed hierarchy,
			// so lookups after a new view is created search it afresh.
			super.onDestroyView();
			this._$_clearFindViewByIdCache();
		}
	}

	@Override
	public View _$_findCachedViewById(int id) {
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "a", Integer.TYPE);
		if (patch != null && !patch.callSuper()) {
			return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
					.setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
					.setArguments(new Object[]{id}).toPatchJoinPoint());
		} else {
			// The map is created on first lookup.
			if (this.viewCache == null) {
				this.viewCache = new HashMap();
			}

			View view = (View) this.viewCache.get(id);
			if (view == null) {
				// With no root view nothing is cached and null is returned, so a later call made
				// once the view exists still searches it.
				View root = this.getView();
				if (root == null) {
					return null;
				}

				// A missing id stores null, and because a null entry counts as a miss the id is
				// searched again next time; a found view, such as rv_challenges, is returned from
				// the map on later calls.
				view = root.findViewById(id);
				this.viewCache.put(id, view);
			}

			return view;
		}
	}

	@Override
	public void onListEmpty() {
		// Without a registered patch this does nothing.
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "ai_", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
		}

	}

	@Override
	public void onPositionChanged(int position) {
		// Without a registered patch this does nothing; the new position is not stored in
		// tabPosition.
		Patch patch = EvdezoCrashReporter.getPatch(SchoolChallengesFragment.class, "b", Integer.TYPE);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{position})
					.toPatchJoinPoint());
		}

	}

}
