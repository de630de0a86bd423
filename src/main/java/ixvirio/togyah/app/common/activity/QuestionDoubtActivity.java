/*
 * Shows the doubts posted on one question and lets the user post a new one. The question id comes
 * from the launching intent. A remote fetch hands the server's reply to DoubtCacheWriter, which
 * writes it to a local store, while a CursorLoader over the doubts content URI, filtered by that
 * id, feeds the list adapter. The question HTML is kept in a shared field, filled from that write
 * or from the first cursor row, and it gates the button that opens the question. Posting a doubt
 * sends it to the server and, on success, fetches the list again.
 */
package ixvirio.togyah.app.common.activity;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.segment.analytics.Properties;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.adapter.QuestionDoubtAdapter;
import ixvirio.togyah.app.common.doubts.DoubtCacheWriter;
import ixvirio.togyah.app.common.contract.UriContracts;
import ixvirio.togyah.app.common.utils.AnalyticsHelper;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.ApiService;
import ixvirio.togyah.app.testSeries.test.JsonResponseCallback;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.onboarding.models.Course;

/**
 * Uses fields it does not declare, such as refreshLayout, recyclerView, progressDialog and
 * footerView, from its superclass. It registers itself as loader callbacks, keyboard action
 * listener and pull-to-refresh listener.
 */
@EvdezoInclude
public class QuestionDoubtActivity extends RefreshListActivity
        implements
        LoaderManager.LoaderCallbacks<Cursor>,
        TextView.OnEditorActionListener,
        SwipeRefreshLayout.OnRefreshListener
{

    private boolean firstLoad = true;
    private int pageSize = 10;

    TextViewPlus toggleQuestionView;

    private QuestionDoubtAdapter doubtAdapter;
    /**
     * Read once from the intent. A value of zero or below makes onCreate finish at once, so later
     * code can assume a positive id.
     */
    private long questionId;
    /**
     * Set only by onBackPressed, so onPause plays the exit animation that mirrors the slide-in
     * from onCreate.
     */
    private boolean leavingByBack;
    /**
     * Optional extra, sent as the source parameter when posting a doubt, and only when non-empty.
     */
    private String source;
    /**
     * Falls back to the stored course's exam path when the intent has none.
     */
    private String courseSlug;

    private EditText emailField;
    private EditText doubtField;
    private CheckBox anonymousBox;
    private Button hiddenSubmit;
    /**
     * Stays empty until a fetch callback returns it or the loader's first row supplies it. The
     * toggle button does nothing while it is null or empty.
     */
    private String questionHtml = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the reverse animation in onPause, which runs only when leaving by back.
        overridePendingTransition(R.anim.activity_slide_in_bottom, R.anim.abc_fade_out);

        Intent intent = getIntent();
        // A missing extra yields 0, which the check below turns into finish.
        questionId = intent.getLongExtra("question_id", 0);
        source = intent.getStringExtra("source");
        courseSlug = intent.getStringExtra("course_slug");

        Gson gson = new Gson();
        // The stored course JSON must parse to a course. If parsing gives null, the screen
        // finishes before any view, loader or request is set up.
        Course course = gson.fromJson(PreferenceDataHelper.getInstance(getApplicationContext()).getCourseJson(),Course.class);

        if(course==null){
            finish();
            return;
        }


        if(TextUtils.isEmpty(courseSlug)){
            courseSlug = course.getExamPath();
        }

        // Both early returns come before any listener, loader or network call is set up.
        if(questionId <= 0) {
            finish();
            return;
        }

        app.sendScreenView("Question Doubts");
        // For example, id 42 gives the title "Doubts for #42".
        setScreenTitle("Doubts for #" + questionId);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_clear_white_24dp));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        doubtAdapter = new QuestionDoubtAdapter(this);

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(doubtAdapter);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.black_03));

        // Starts the local query before the network fetch, so stored doubts for this question can
        // show while the fetch is pending. The id 211 must match the checks in onCreateLoader and
        // bindDoubts.
        getLoaderManager().initLoader(211, null, this);

        bindViews();
        setupToggleButton();
        fetchDoubts();

        // Clears the notification posted under id 1011 and resets the stored last doubt id to "-1"
        // once the screen opens.
        NotificationManagerCompat.from(getApplicationContext()).cancel(1011);
        Utils.setLastDoubtId("-1");
    }

    /**
     * The home item finishes without setting leavingByBack, so the slide-out animation in onPause
     * is not applied on that path.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a progress dialog and requests the doubts with the flag true. FetchCallback only
     * handles the reply while that dialog is still showing.
     */
    private void fetchDoubts() {

        progressDialog = Utils.showProgressDialog(this);
        ApiClient.createService(ApiService.class, ApiClient.getClient(getApplicationContext(),PreferenceDataHelper.getInstance(getApplicationContext())))
                .getQuestionDoubts(questionId, true)
                .enqueue(new FetchCallback(this,Long.toString(questionId)));
    }

    /**
     * Serves only loader 211. It selects the listed columns for rows whose question_id equals this
     * screen's id, passed as a selection argument. Any other id gets null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        if (211 == id)
        {
            String[] projection = {
                    "serial_no",
                    "question_id",
                    "is_response",
                    "is_anonymous",
                    "user_id",
                    "name",
                    "photo_url",
                    "date",
                    "doubt_text",
                    "response_image",
                    "question_html"
            };
            return new CursorLoader(this,
                    UriContracts.QuestionDoubtsUri.CONTENT_URI, projection, "question_id=?", new String[]{Long.toString(questionId)}, null);
        }else
            return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        bindDoubts(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Handles only loader 211. An empty cursor leaves the adapter untouched, so a list already
     * shown stays until rows arrive.
     */
    public void bindDoubts(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == 211)
        {
            if (cursor.getCount() > 0) {
                // Positions on the first row so its HTML can be read; the adapter then receives
                // the same cursor.
                cursor.moveToFirst();
                // The first non-empty value wins here, so later loads do not overwrite HTML
                // already set, though the fetch callbacks do.
                if(questionHtml== null || questionHtml.equals("")){
                    // column 10 of the projection is question_html
                    questionHtml = cursor.getString(10);
                }
                doubtAdapter.swapCursor(cursor);
            }
        }
    }

    /**
     * The button sits inside the refresh layout. It is always made visible but opens the question
     * only once HTML is known.
     */
    private void setupToggleButton() {
        toggleQuestionView = (TextViewPlus) refreshLayout.findViewById(R.id.toggle_question_view_button);
        toggleQuestionView.setVisibility(View.VISIBLE);
        toggleQuestionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionHtml != null && !questionHtml.equals("")) {
                    Intent intent = new Intent(QuestionDoubtActivity.this, BaseBranchDeepLinkActivity.class);
                    // The id is sent as a String here, although this activity receives it as a
                    // long.
                    intent.putExtra("question_id", String.valueOf(questionId));
                    startActivity(intent);
                }
            }
        });
    }
    RelativeLayout footerLayout;
    EditText doubtTextView;
    RelativeLayout submitLayout;
    CheckBox anonymousCheckBox;
    Button submitButton;
    /**
     * Binds the doubt footer. The submit row is visible only while the doubt field has focus, and
     * clearing focus, as onBackPressed does, hides it again.
     */
    private void bindViews()
    {
        footerLayout = (RelativeLayout)refreshLayout.findViewById(R.id.footer_for_doubts);
        doubtTextView = (EditText)refreshLayout.findViewById(R.id.enter_doubt_textview);
        submitLayout = (RelativeLayout)refreshLayout.findViewById(R.id.submit_layout);
        anonymousCheckBox = (CheckBox)refreshLayout.findViewById(R.id.doubt_ask_anonymously);
        submitButton = (Button) refreshLayout.findViewById(R.id.doubt_btn_submit);

        footerLayout.setVisibility(View.VISIBLE);



        doubtTextView.setOnEditorActionListener(this);
        doubtTextView.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View viewValue, boolean hasFocus){
                if(hasFocus){
                    submitLayout.setVisibility(View.VISIBLE);
                }else{
                    submitLayout.setVisibility(View.GONE);
                }
            }
        });



        submitButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                submitQuickDoubt();
            }
        });

    }



    /**
     * Pressing Done on the keyboard clicks hiddenSubmit when it exists, then the submit button,
     * which runs submitQuickDoubt. Other actions return true without doing anything.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        //detect enter, call ok button listener
        if (i == EditorInfo.IME_ACTION_DONE) {
            if (hiddenSubmit != null) {
                hiddenSubmit.performClick();
            }
            submitButton.performClick();
            return false;
        }

        return true;
    }

    /**
     * Submit path for the footer, which takes no email, so postDoubt gets null and sends no email
     * field. Text that is only whitespace, such as "   ", trims to empty and is rejected with a
     * snackbar, and focus goes back to the field.
     */
    private void submitQuickDoubt(){

        String doubt = doubtTextView.getText().toString();
        boolean rupAnon = anonymousCheckBox.isChecked();

        Properties properties = new Properties();
        properties.put("ui_screen_name", "doubt");
        properties.put("question_id", questionId);
        properties.put("ui_element_name", "submit");
        String[] prop = {"question_id", String.valueOf(questionId)};
        AnalyticsHelper.trackTap("doubt", "submit", prop);


        if (TextUtils.isEmpty(doubt) || TextUtils.isEmpty(doubt.trim())) {
            String[] props = {"ui_element_name", "description",
                    "question_id", String.valueOf(questionId),
                    "module", "practice" };
            AnalyticsHelper.trackError("doubt", props);
            Snackbar.make(footerView, R.string.question_doubts_enter_doubt, Snackbar.LENGTH_SHORT).show();
            doubtTextView.requestFocus();
        } else {
            // The anonymous tap is logged only when the box is checked, and before the submit tap.
            if(rupAnon) {
                String[] propss = {"question_id", String.valueOf(questionId), "module", "practice"};
                AnalyticsHelper.trackTap("doubt", "ask_anonymously", propss);
            }
            AnalyticsHelper.trackTap("doubt", "submit", new String[]{"question_id", String.valueOf(questionId), "module", "practice"});
            postDoubt(questionId, null, doubt, rupAnon);
        }
    }

    /**
     * The header close icon logs a tap and goes through onBackPressed, so the back exit animation
     * runs. The submit case checks that an email is present, then that it is valid, then that the
     * doubt text is not blank, and stops at the first failure.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            case R.id.header_close_icon:
                String[] props = {"question_id", String.valueOf(questionId), "module", "practice"};
                AnalyticsHelper.trackTap("doubt", "X", props);
                onBackPressed();
                break;
            case R.id.doubt_btn_submit:

                String email = emailField.getText().toString();
                String doubt = doubtField.getText().toString();
                boolean rupAnon = anonymousBox.isChecked();

                Properties properties = new Properties();
                properties.put("ui_screen_name", "doubt");
                properties.put("question_id", questionId);
                properties.put("ui_element_name", "submit");
                String[] prop = {"question_id", String.valueOf(questionId)};
                AnalyticsHelper.trackTap("doubt", "submit", prop);

                if (TextUtils.isEmpty(email)) {
                    String[] propss = {"ui_element_name", "email",
                            "question_id", String.valueOf(questionId),
                            "module", "practice" };
                    AnalyticsHelper.trackError("doubt", propss);
                    emailField.setError(getString(R.string.question_doubts_email));
                    emailField.requestFocus();
                } else if (!Utils.isValidEmail(email)) {
                    String[] propss = {"ui_element_name", "email",
                            "question_id", String.valueOf(questionId),
                            "module", "practice" };
                    AnalyticsHelper.trackError("doubt", propss);
                    emailField.setError(getString(R.string.question_doubts_valid_email));
                    emailField.requestFocus();
                } else if (TextUtils.isEmpty(doubt) || TextUtils.isEmpty(doubt.trim())) {
                    String[] propss = {"ui_element_name", "description",
                            "question_id", String.valueOf(questionId),
                            "module", "practice" };
                    AnalyticsHelper.trackError("doubt", propss);
                    Snackbar.make(footerView, R.string.question_doubts_enter_doubt, Snackbar.LENGTH_SHORT).show();
                    doubtField.requestFocus();
                } else {
                    if(rupAnon) {
                        String[] propss = {"question_id", String.valueOf(questionId), "module", "practice"};
                        AnalyticsHelper.trackTap("doubt", "ask_anonymously", propss);
                    }
                    AnalyticsHelper.trackTap("doubt", "submit", new String[]{"question_id", String.valueOf(questionId), "module", "practice"});
                    postDoubt(questionId, email, doubt, rupAnon);
                }
                break;
        }
    }

    /**
     * Builds form parameters for the submit call, adding email, source and anon only when present.
     * For example, an anonymous footer post of "Why?" with no source sends question_id, doubt
     * "Why?", return_doubts "true" and anon "true".
     */
    private void postDoubt(long questionId, String email, String doubt, boolean rupAnon)
    {
        Map<String, String> params = new androidx.collection.ArrayMap<>();
        params.put("question_id", Long.toString(questionId));
        if (email != null) {
            params.put("email", email);
        }
        params.put("doubt", doubt);
        params.put("return_doubts", "true");
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        if (rupAnon) {
            params.put("anon", "true");
        }

        // SubmitCallback dismisses the dialog shown here on both success and error.
        progressDialog = Utils.showProgressDialog(this);
        ApiClient.createService(ApiService.class, ApiClient.getClient(this,PreferenceDataHelper.getInstance(this)))
                .submitDoubt(questionId, params)
                .enqueue(new SubmitCallback());
    }

    /**
     * Unlike fetchDoubts, this shows no progress dialog; RefreshCallback stops the pull-to-refresh
     * spinner instead.
     */
    @Override
    public void onRefresh() {

        //refresh data from server
        ApiClient.createService(ApiService.class, ApiClient.getClient(appContext,PreferenceDataHelper.getInstance(appContext)))
                .getQuestionDoubts(questionId, true)
                .enqueue(new RefreshCallback(this,questionId));
    }

    @Override
    public void onPause() {
        super.onPause();
        if(leavingByBack) {
            overridePendingTransition(R.anim.abc_fade_in, R.anim.activity_slide_out_bottom);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AnalyticsHelper.trackView("doubt", new String[]{"question_id", String.valueOf(questionId)});
    }

    /**
     * Reports start and stop to Google Analytics, matching this activity's start and stop.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        com.google.android.gms.analytics.GoogleAnalytics.getInstance((Context) this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.android.gms.analytics.GoogleAnalytics.getInstance((Context) this).reportActivityStop(this);
    }

    /**
     * Sets the flag before finishing so onPause picks the reverse animation. It also clears focus
     * on the doubt field, which hides the submit row.
     */
    @Override
    public void onBackPressed() {
        leavingByBack = true;
        doubtTextView.clearFocus();
        super.onBackPressed();
    }
    /**
     * Holds the activity directly. On success it writes the reply to the store under the question
     * id and takes the returned HTML; on either outcome it stops the refresh spinner.
     */
    @EvdezoInclude
    private static class RefreshCallback extends JsonResponseCallback {

        QuestionDoubtActivity activity;
        long questionId;

        public RefreshCallback(QuestionDoubtActivity activity, long questionId) {
            this.activity = activity;
            this.questionId = questionId;
        }

        @Override
        protected void showError(String error)
        {
            activity.refreshLayout.setRefreshing(false);
            Snackbar.make(activity.footerView, R.string.refresh_failure, Snackbar.LENGTH_SHORT).show();
        }

        @Override
        protected void showSuccess(JSONObject response)
        {
            DoubtCacheWriter doubtCacheWriter = new DoubtCacheWriter (new WeakReference<>(activity), String.valueOf(questionId));
            // Replaces any HTML set earlier with the value saveDoubts returns.
            activity.questionHtml= doubtCacheWriter.saveDoubts(response);
            activity.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * An inner class, so it reaches the activity's dialog and views. On success it clears the
     * input, unchecks anonymous and fetches again so the list is requested anew.
     */
    @EvdezoInclude
    private class SubmitCallback extends JsonResponseCallback {

        @Override
        protected void showError(String error) {
            progressDialog.dismiss();
            Snackbar.make(footerView, R.string.question_doubts_submit_failure, Snackbar.LENGTH_SHORT).show();
        }

        @Override
        protected void showSuccess(JSONObject response)
        {
            progressDialog.dismiss();
            // fetchDoubts shows a fresh dialog right after this one is dismissed, and
            // FetchCallback needs that dialog showing to process its reply.
            fetchDoubts();

            doubtTextView.setText("");
            anonymousCheckBox.setChecked(false);

            Snackbar.make(footerView, R.string.question_doubts_submitted, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Guards both outcomes on the activity not finishing and the dialog still showing. If the
     * screen is closing or the dialog is gone, the reply is dropped without writing to the store.
     */
    @EvdezoInclude
    private static class FetchCallback extends JsonResponseCallback {

        QuestionDoubtActivity activity;
        String questionId;

        public FetchCallback(QuestionDoubtActivity activity,String questionId) {
            this.activity = activity;
            this.questionId = questionId;
        }

        @Override
        protected void showError(String error) {

            if (activity.isFinishing() || activity.progressDialog == null || !activity.progressDialog.isShowing())
            {
                return;
            }
            else {
                activity.progressDialog.dismiss();
                // The retry action calls fetchDoubts again, which shows a new dialog and sends a
                // new request.
                activity.showError(activity.getString(R.string.question_doubts_failure), new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        activity.fetchDoubts();
                    }
                }, activity.getString(R.string.retry_text));
            }
        }

        @Override
        protected void showSuccess(JSONObject response) {
            if (activity.isFinishing() || activity.progressDialog == null || !activity.progressDialog.isShowing()) {
                return;
            }
            activity.progressDialog.dismiss();
            DoubtCacheWriter doubtCacheWriter = new DoubtCacheWriter (new WeakReference<>(activity), String.valueOf(questionId));
            // The writer gets only a weak reference to the activity, while this callback holds a
            // strong one.
            activity.questionHtml= doubtCacheWriter.saveDoubts(response);
        }
    }
}
