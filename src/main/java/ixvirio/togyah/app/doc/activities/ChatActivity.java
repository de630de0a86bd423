/*
 * Screen that, on creation, launches DashboardActivity on the doubts tab and calls finish().
 * Because finish() does not return from onCreate, the rest of the setup still runs afterwards.
 * That setup records a page view and inflates the layout. It also bolds the inserted app name in
 * two texts and points the install button at onClick. Every override first checks
 * EvdezoCrashReporter for a patch that may replace its body. onPause resets the session before the
 * superclass pause runs.
 */
package ixvirio.togyah.app.doc.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.activity.LoadingErrorActivity;
import ixvirio.togyah.app.common.utils.CleverTapHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.dashboard.model.BottomBarTab;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.widget.FontCache;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

import drarorex.library.analytics.UiEventTracker;
import drarorex.library.analytics3.AnalyticsHolder;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.widgets.CustomTypeFaceSpan;

@EvdezoInclude
public class ChatActivity extends LoadingErrorActivity implements View.OnClickListener {
	/**
	 * Properties sent with the page view. Filled in onCreate with screen_name set to "chat".
	 */
	private HashMap<String, Object> screenParams;
	/**
	 * Starts true and is cleared in onCreate right after the page view is tracked.
	 */
	private boolean isFirstLaunch = true;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Patch patch = EvdezoCrashReporter.getPatch(ChatActivity.class, "onCreate", Bundle.class);
		// Unlike the other overrides, a patch with callSuper() true here runs only super.onCreate.
		// Everything after it in this method is then skipped.
		if (patch != null) {
			if (!patch.callSuper()) {
				patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
						.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
						.toPatchJoinPoint());
				return;
			}
			super.onCreate(savedInstanceState);
			return;
		}

		super.onCreate(savedInstanceState);
		// The activity is passed in a WeakReference, so the launcher does not keep a strong hold
		// on this screen.
		DashboardActivity.Companion.launch(new WeakReference<>(this), BottomBarTab.DOUBTS);
		// finish() only asks for the activity to close. Execution continues with the tracking and
		// layout code below.
		finish();
		screenParams = new HashMap<String, Object>();
		screenParams.put("screen_name", "chat");
		CleverTapHelper.trackPageView(getApplicationContext(), screenParams);
		isFirstLaunch = false;
		setContentView(R.layout.a_doubts_on_chat);

		// The app name is formatted into the resource text with Locale.ENGLISH, so the formatting
		// does not change with the device locale.
		String heading = String.format(Locale.ENGLISH, getString(R.string.doc_install_subheading), "Quizly Solve");
		String footer = String.format(Locale.ENGLISH, getString(R.string.doc_install_footerText), "Quizly Solve");


		// indexOf finds only the first occurrence. If a resource string lacks the name, it returns
		// -1 and the setSpan calls below reject the range.
		int headingStartIndex = heading.indexOf("Quizly Solve");
		int footerStartIndex = footer.indexOf("Quizly Solve");


		// Bold face is loaded through FontCache by the font name held in a string resource.
		Typeface customFont = FontCache.loadTypeface(getString(R.string.font_base_bold_new), getApplicationContext());

		SpannableStringBuilder headingSpannable = new SpannableStringBuilder(heading);
		SpannableStringBuilder footerSpannable = new SpannableStringBuilder(footer);

		// 12 is the length of the app name
		headingSpannable.setSpan(new CustomTypeFaceSpan("",customFont), headingStartIndex,headingStartIndex+12,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		// For example, in "Try Quizly Solve" the name starts at 4, so the span covers 4 to 16.
		// EXCLUSIVE_INCLUSIVE lets text inserted at the end of the span take the bold face, while
		// text inserted at its start does not.
		footerSpannable.setSpan(new CustomTypeFaceSpan("",customFont), footerStartIndex,footerStartIndex+12,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		((TextView) findViewById(R.id.tv_doubts_install_subheading)).setText(headingSpannable);
		((TextView) findViewById(R.id.tv_doubts_install_footer)).setText(footerSpannable);

		// Taps are handled in onClick, which checks the view id.
		findViewById(R.id.docInstall).setOnClickListener(this);
		// If that package is installed, the button label switches to the open-app string.
		// Otherwise it keeps the label from the layout.
		if (Utils.isPackageInstalled(getApplicationContext(), "com.example.quizly")) {
			setTextById(R.id.docInstall, R.string.openDoubtsApp);
		}
		setupActionBar(true, getString(R.string.doc_title));

	}

	@Override
	public void onClick(View view) {
		Patch patch = EvdezoCrashReporter.getPatch(ChatActivity.class, "onClick", View.class);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
					.toPatchJoinPoint());
			return;
		}

		// Only the install button is handled. Clicks on any other view do nothing.
		if (view.getId() == R.id.docInstall) {
			// The tap is logged to two trackers: UiEventTracker with a single empty extra, then
			// AnalyticsHolder with the user properties.
			UiEventTracker.trackTap(getApplicationContext(), getScreenName(), "install_doubts", new String[]{""});
			AnalyticsHolder.Companion.getInstance()
					.trackEvent("tapped_install_doubts", null, PreferenceDataHelper.getUserProperties(this));
			// Opens the same dashboard tab as onCreate does.
			DashboardActivity.Companion.launch(new WeakReference<>(this), BottomBarTab.DOUBTS);
		}

	}

	@Override
	public void onBackPressed() {
		Patch patch = EvdezoCrashReporter.getPatch(ChatActivity.class, "onBackPressed", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
			return;
		}

		// Back is routed to closeScreen instead of the default back handling.
		closeScreen();

	}

	@Override
	public void onPause() {
		Patch patch = EvdezoCrashReporter.getPatch(ChatActivity.class, "onPause", null);
		if (patch != null && !patch.callSuper()) {
			patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
					.setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
			return;
		}

		// The session is reset before super.onPause, so it is cleared before the base class pause
		// logic runs.
		resetSession();
		super.onPause();

	}
}
