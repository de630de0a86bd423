/*
 * Opens one question or concept, reached through a deep link or launched from a fragment, and
 * shows it in a JavaScript-enabled web page. onCreate builds the screen from the launching intent,
 * a stored deep-link bundle or the Branch referring parameters. Every path that shows content ends
 * in setupQuestionView, which binds views, loads the page and modal, and requests the item. The
 * response is turned into Base64 JSON and pushed into the page once the page reports that MathJax
 * is ready. From then on the page calls back through JsBridge for bookmarks, answers, feedback and
 * images, and results go back to it as javascript: URLs.
 */
package ixvirio.togyah.app.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.branch.AppSession;
import ixvirio.togyah.app.branch.ConceptDeepLinkResolver;
import ixvirio.togyah.app.bookmarks.BookmarkTypes;
import ixvirio.togyah.app.bookmarks.dialog.RemoveBookmarkSlider;
import ixvirio.togyah.app.bookmarks.model.BookmarkResData;
import ixvirio.togyah.app.chapter.model.QuestionData2;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.dashboard.ApiService;
import ixvirio.togyah.app.newDesign.concepts.ConceptDisplayImageActivity;
import ixvirio.togyah.app.newDesign.errorReport.ErrorReportDialog;
import ixvirio.togyah.app.newDesign.errorReport.FeedbackViewModel;
import ixvirio.togyah.app.newDesign.questionSets.data.QuestionSetsApiService;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetData;
import ixvirio.togyah.app.newDesign.questionSets.models.QuestionSetResponse;
import ixvirio.togyah.app.v3.dashboard.ui.activity.DashboardActivity;
import ixvirio.togyah.app.widget.DrarorexWebView;

import io.branch.referral.Branch;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Displays a deep-linked question or concept in a web view.
 */

@EvdezoInclude
public class BaseBranchDeepLinkActivity extends LoadingErrorActivity implements ConceptDeepLinkResolver.ConceptListener, RemoveBookmarkSlider.RemoveBookmarkCallback {

    //region Members
    @BindView(R.id.webview)
    DrarorexWebView webView;

    /**
     * Overlay shown and hidden together with the modal panel by showMessage and hideModal.
     */
    @BindView(R.id.overlay)
    View mModalOverlay;

    /**
     * Looked up by JsBridge.display_question_options with the id string the page sends; an id with
     * no entry does nothing.
     */
    private Map<String, QuestionData2> questionsById = new ArrayMap<>();
    /**
     * Looked up by JsBridge.display_subjective_question_solution; an id with no entry shows
     * nothing.
     */
    private Map<String, QuestionData2> subjectiveQuestionsById = new ArrayMap<>();

    /**
     * hintClicked and solutionClicked return without effect while this is null.
     */
    private QuestionData2 currentQuestion;
    /**
     * Set true once an answer result is pushed to the page, and returned to the caller as the
     * "statusChanged" extra by onBackPressed.
     */
    private boolean statusChanged;
    /**
     * Chooses cheatsheet.html or question_bank.html, the "concept" or "question" endpoint and the
     * toolbar title; it also hides the options menu.
     */
    private boolean isConceptMode;

    /**
     * Written by JsBridge.mathjax_done on the web view's JavaScript thread and polled by
     * displayQuestions2; questions are never pushed before it turns true.
     */
    private boolean mathJaxDone;
    /**
     * Created in setupWebView, so bookmark and answer calls work only after that method has run.
     */
    private QuestionSetsApiService questionSetsApi;

    private RelativeLayout questionLayout;
    /**
     * Comes from the "question_id" extra or the deep link. It is used in titles and passed to
     * Long.parseLong for "Ask a doubt", so a non-numeric id makes that parse throw
     * NumberFormatException.
     */
    private String questionId;
    private RelativeLayout modalHsLayout;
    private TextView modalTitleView;
    private WebView modalWebView;

    private MenuItem hintMenuItem;
    private MenuItem solutionMenuItem;
    private MenuItem askDoubtMenuItem;
    /**
     * From the "title" extra and reported by getScreenName; it stays null when the extra is
     * absent.
     */
    private String title;
    //endregion

    //region Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the branch below so getScreenName has it on every path.
        title = getIntent().getStringExtra("title");
        // When hasNoSession reports true, the screen is built from the intent or a stored
        // deep-link bundle; otherwise the Branch referring parameters decide what is shown.
        if (hasNoSession()) {
            loadFromIntent();
            return;
        }
        handleDeepLink();
    }

    private void setupQuestionView() {
        // The inflated layout is placed between the header and footer_view and replaces the
        // activity's content, so the question views exist only after this method runs.
        questionLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.p_question_concept, null, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.BELOW, R.id.header);
        lp.addRule(RelativeLayout.ABOVE, R.id.footer_view);
        questionLayout.setLayoutParams(lp);
        replaceContent(questionLayout);
        // Binds webView and mModalOverlay from the inflated layout. This must run before
        // setupWebView, which dereferences webView at once.
        ButterKnife.bind(BaseBranchDeepLinkActivity.this, questionLayout);

        if (isConceptMode) {
            setupActionBar(true, "Concept #" + questionId);
        } else {
            // setStatusBarColor exists only from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
            // set for the window to paint that color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // finally change the color
                window.setStatusBarColor(ContextCompat.getColor(getAppContext(), R.color.question_sets_bg));
            }
            getToolbar().setBackgroundColor(ContextCompat.getColor(getAppContext(), R.color.question_sets_bg));
            setupActionBar(true, "Question #" + questionId);
        }

        // The page and the bridge are set up before loadQuestionData, so the bridge is in place by
        // the time the response arrives; displayQuestions2 still waits for MathJax.
        setupWebView();
        setupModal(questionLayout);

        loadQuestionData();
    }

    @Override
    public void onDestroy() {
        // resetSession runs first. The null checks below cover screens that were left before
        // setupQuestionView bound or created the web views.
        resetSession();
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        if (modalWebView != null) {
            modalWebView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    //endregion

    //region Setup


    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearHistory();
        // Bridge methods are called on a web view background thread, not the main thread, which is
        // why the bridge sends view work through runOnUiThread.
        webView.addJavascriptInterface(new JsBridge(), "jsObject");
        questionSetsApi = ApiClient.createService(QuestionSetsApiService.class,
                ApiClient.getClient(this, PreferenceDataHelper.getInstance(this)));
        // Software rendering is applied to the page on every API level above 18.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2)
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Both pages come from the app's assets folder; the mode set before setupQuestionView
        // picks which one.
        if (!isConceptMode)
            webView.loadUrl("file:///android_asset/" + "question_bank.html");
        else
            webView.loadUrl("file:///android_asset/" + "cheatsheet.html");
    }

    /**
     * Prepares text for a single-quoted JavaScript string. Backslashes are doubled first so the
     * backslashes added before quotes are not doubled again, and raw line breaks are dropped
     * because they would end the literal. Example: x\y 'z' becomes x\\y \'z\'.
     */
    private String escapeForJs(String s) {
        return s.replace("\\", "\\\\").replace("\n", "").replace("\r", "").replace("'", "\\'");
    }

    //endregion

    //region Question

    public static void launch(Fragment fragment, int requestCode, String title, String questionId, boolean isHabits) {
        // Started for a result so the fragment receives statusChanged through onBackPressed.
        final Intent i = new Intent(fragment.getContext(), BaseBranchDeepLinkActivity.class);
        i.putExtra("question_id", questionId);
        i.putExtra("title", title);
        i.putExtra("is_from_habits", isHabits);
        fragment.startActivityForResult(i, requestCode);
    }

    /**
     * Asks the user to confirm removal through RemoveBookmarkSlider with the Habits source; the
     * outcome comes back through onBookmarkRemoved.
     */
    public void showBookmarkDialog(String questionId) {
        RemoveBookmarkSlider b = new RemoveBookmarkSlider();
        if (getSupportFragmentManager() == null)
            return;
        b.setBookmarkData("question", questionId, BookmarkTypes.BookmarkType.Habits.getValue());
        b.show(getSupportFragmentManager(), b.getTag());
    }


    //endregion

    //region Bookmark Question

    private void updateBookmark(String question_id, boolean isBookmark) {
        // Add and remove use the same endpoint. Only removal adds "action"="remove", and the
        // callback chosen decides how the page is updated.
        Map<String, String> details = new ArrayMap<>();
        details.put("question_id", question_id);
        details.put("source", BookmarkTypes.BookmarkType.Habits.getValue());

        if (!isBookmark) {
            details.put("action", "remove");
            questionSetsApi.sendBookmarkStatus(details).enqueue(new BookmarkRemoveCallback(question_id));
        } else {
            questionSetsApi.sendBookmarkStatus(details).enqueue(new BookmarkAddCallback(question_id));
        }
    }

    @Override
    public void onBookmarkRemoved(boolean status, long questionid) {
        // A true status puts the page into the bookmarked state and a false one into the
        // non-bookmarked state. The id is a long, so it inserts only digits into the script.
        if (status) {
            final PreferenceDataHelper data = PreferenceDataHelper.getInstance(this);
            // The flag is cleared before the toast is shown, so the toast appears only once.
            if (data.isLongPressToastPending()) {
                data.setLongPressToastPending(false);
                Toast.makeText(BaseBranchDeepLinkActivity.this, R.string.bookmark_longpress_toast, Toast.LENGTH_SHORT).show();
            }
            webView.loadUrl("javascript:displayBookmarked('" + questionid + "');");
        } else
            webView.loadUrl("javascript:displayNonBookmarked('" + questionid + "');");
    }

    private void notifyBookmarked(final String id) {
        // Posted to the UI thread because web view calls must run there and callers may be on
        // another thread.
        runOnUiThread(() -> webView.loadUrl(String.format("javascript:displayBookmarked('%1$s');", id)));
    }

    private void notifyNonBookmarked(final String id) {
        runOnUiThread(() -> webView.loadUrl(String.format("javascript:displayNonBookmarked('%1$s');", id)));
    }



    /**
     * After a removal request, the page shows not bookmarked only when the body says so. A null
     * body, a body still marked bookmarked or a network failure all restore the bookmarked state.
     */
    private class BookmarkRemoveCallback implements Callback<BookmarkResData> {

        private String questionId;

        public BookmarkRemoveCallback(String questionId) {
            this.questionId = questionId;
        }

        @Override
        public void onResponse(@NonNull Call<BookmarkResData> call,
                               @NonNull Response<BookmarkResData> response) {
            // A finishing activity's web view is not touched.
            if (isFinishing()) {
                return;
            }

            BookmarkResData res = response.body();
            if (res != null && !res.getData().isBookmarked()) {
                notifyNonBookmarked(questionId);
            } else {
                notifyBookmarked(questionId);
            }
        }

        @Override
        public void onFailure(@NonNull Call<BookmarkResData> call, @NonNull Throwable t) {
            if (isFinishing()) {
                return;
            }

            notifyBookmarked(questionId);
        }
    }

    /**
     * After an add request, the page shows bookmarked only when the body confirms it; anything
     * else, including a failure, shows not bookmarked.
     */
    private class BookmarkAddCallback implements Callback<BookmarkResData> {

        private String questionId;

        public BookmarkAddCallback(String questionId) {
            this.questionId = questionId;
        }

        @Override
        public void onResponse(@NonNull Call<BookmarkResData> call,
                               @NonNull Response<BookmarkResData> response) {
            if (isFinishing()) {
                return;
            }

            BookmarkResData res = response.body();
            if (res != null && res.getData().isBookmarked()) {
                notifyBookmarked(questionId);
            } else {
                notifyNonBookmarked(questionId);
            }
        }

        @Override
        public void onFailure(@NonNull Call<BookmarkResData> call, @NonNull Throwable t) {
            if (isFinishing()) {
                return;
            }

            notifyNonBookmarked(questionId);
        }
    }

    /**
     * Handles the load of the question or concept. A successful response's questions are
     * serialised with Gson and passed on Base64-encoded.
     */
    private class QuestionSetCallback implements Callback<QuestionSetResponse> {

        @Override
        public void onResponse(Call<QuestionSetResponse> call, Response<QuestionSetResponse> response) {
            // Only a successful response with non-null data updates the page. An unsuccessful
            // response is handled as a failure; null data leaves the loading state as it is.
            if (response.isSuccessful()) {
                QuestionSetData result = response.body().getData();
                if (result != null) {
                    // The string holds JSON text; it is Base64-encoded in the call below, whose
                    // alphabet has no quote characters to break the single-quoted script argument.
                    String base64Questions = new Gson().toJson(result.getQuestions());
                    if (BaseBranchDeepLinkActivity.this.isFinishing()) {
                        return;
                    }
                    hideError();
                    displayQuestions2(Utils.encodeBase64(base64Questions));
                }
            } else {
                // Unsuccessful HTTP codes take the same error-and-retry path as network failures.
                onFailure(call, new Exception("HTTP " + response.code()));
            }
        }


        @Override
        public void onFailure(Call<QuestionSetResponse> call, Throwable t) {
            if (BaseBranchDeepLinkActivity.this.isFinishing()) {
                return;
            }
            // Retry calls loadQuestionData, which shows loading again and sends a new request.
            showError(getString(R.string.previous_paper_questions_failure), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadQuestionData();
                }
            }, getString(R.string.retry_text));
            hideLoading();
        }
    }
    //endregion

    //region Hints / Solutions

    public void showSolution(final QuestionData2 q) {
        // Called from the bridge for subjective questions. A non-empty image is wrapped in an img
        // div placed before the text, and the result is escaped for JavaScript.
        final String id = q.questionId;
        String text = q.solutionText;
        String image = q.solutionImage;
        if (!TextUtils.isEmpty(image))
            image = String.format("<div class='img'><img src='%1$s'/></div>", image);

        final String html = escapeForJs(image + text);
        // Posted to the UI thread because this runs on the bridge's thread.
        runOnUiThread(() -> showMessage("Solution for Question #" + id, html));
    }

    public void showQuestionOptions(QuestionData2 q) {
        final String id = q.questionId;
        // "Ask a doubt" is always listed, while hint and solution appear only when their flags are
        // set. Example: hasHint false and hasSolution true gives ["Ask a doubt", "Show Solution"],
        // and which=1 shows the solution.
        final ArrayList<String> items = new ArrayList<>();
        items.add("Ask a doubt");
        if (q.hasHint) {
            items.add("Show Hint");
        }
        if (q.hasSolution) {
            items.add("Show Solution");
        }

        CharSequence[] arr = items.toArray(new CharSequence[items.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(BaseBranchDeepLinkActivity.this);
        builder.setTitle("Question #" + id)
                .setItems(arr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Clicks are dispatched by comparing the label text, so these strings must
                        // match the ones added above.
                        String item = items.get(which);
                        if (item.equalsIgnoreCase("Ask a doubt")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final Intent intent = new Intent(BaseBranchDeepLinkActivity.this, QuestionDoubtActivity.class);
                                    // A non-numeric id makes Long.parseLong throw here.
                                    intent.putExtra("question_id", Long.parseLong(id));
                                    intent.putExtra("source","question bank");
                                    startActivity(intent);
                                }
                            });
                        } else if (item.equalsIgnoreCase("Show Hint")) {
                            String text = q.hintText;
                            String image = q.hintImage;
                            if (!TextUtils.isEmpty(image))
                                image = String.format("<div class='img'><img src='%1$s'/></div>", image);

                            final String html = escapeForJs(image + text);
                            runOnUiThread(() -> showMessage("Hint for Question #" + id, html));
                        } else if (item.equalsIgnoreCase("Show Solution")) {
                            String text = q.solutionText;
                            String image = q.solutionImage;
                            if (!TextUtils.isEmpty(image))
                                image = String.format("<div class='img'><img src='%1$s'/></div>", image);

                            final String html = escapeForJs(image + text);
                            runOnUiThread(() -> showMessage("Solution for Question #" + id, html));
                        }
                    }
                });
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch, including the default after delegating to super, reports the item as
        // handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.hint:
                hintClicked();
                return true;
            case R.id.solution:
                solutionClicked();
                return true;
            case R.id.ask_doubt:
                final Intent intent = new Intent(BaseBranchDeepLinkActivity.this, QuestionDoubtActivity.class);
                intent.putExtra("question_id", Long.parseLong(questionId));
                intent.putExtra("source","question bank");
                startActivity(intent);
                return true;
            default:
                super.onOptionsItemSelected(item);
                return true;
        }
    }

    /**
     * Uses the field questionId for the title, unlike showQuestionOptions, which uses the
     * question's own id.
     */
    private void hintClicked() {
        if (currentQuestion == null)
            return;
        String text = currentQuestion.hintText;
        String image = currentQuestion.hintImage;
        if (!TextUtils.isEmpty(image))
            image = String.format("<div class='img'><img src='%1$s'/></div>", image);

        final String html = escapeForJs(image + text);
        runOnUiThread(() -> showMessage("Hint for Question #" + questionId, html));
    }

    private void solutionClicked() {
        if (currentQuestion == null)
            return;
        String text = currentQuestion.solutionText;
        String image = currentQuestion.solutionImage;
        if (!TextUtils.isEmpty(image))
            image = String.format("<div class='img'><img src='%1$s'/></div>", image);

        final String html = escapeForJs(image + text);
        runOnUiThread(() -> showMessage("Solution for Question #" + questionId, html));
    }

    //endregion

    //region Question Bank

    private void loadQuestionData() {
        // Shows loading before the request; hideLoading comes from displayQuestions2 or the
        // failure path.
        showLoading();

        Map<String, String> params = new ArrayMap<>();
        // Only concepts ask for the "app_html" format; questions send no parameters.
        if (isConceptMode)
            params.put("format", "app_html");
        ApiClient.createService(ApiService.class, ApiClient.getClient(this, PreferenceDataHelper.getInstance(this)))
                .getData(isConceptMode ? "concept" : "question", questionId, params)
                .enqueue(new QuestionSetCallback());
    }


    /**
     * Retries every 1000 ms until MathJax reports ready. Example: if MathJax finishes 2.5 s after
     * the response, the questions are pushed on the third retry. A null web view or empty data
     * returns without hiding loading.
     */
    private void displayQuestions2(final String base64Questions) {
        // wait until MathJax has finished loading in the web view
        if (!mathJaxDone) {
            loadingView.postDelayed(new Runnable() {
                public void run() {
                    displayQuestions2(base64Questions);
                }
            }, 1000);
            return;
        }

        if (webView == null || TextUtils.isEmpty(base64Questions))
            return;

        // The Base64 text goes straight into the single-quoted argument of the page's
        // displayQuestions function.
        webView.loadUrl(String.format("javascript:displayQuestions('%1$s');", base64Questions));
        hideLoading();
    }

    //endregion

    //region Modal

    private void setupModal(RelativeLayout layout) {
        // The modal panel, title and web view all come from the question layout, so this must run
        // after that layout is inflated.
        modalHsLayout = (RelativeLayout) layout.findViewById(R.id.modal_hs);
        modalTitleView = layout.findViewById(R.id.modal_hs_title);
        modalWebView = (WebView) layout.findViewById(R.id.modal_hs_webview);

        modalWebView.getSettings().setJavaScriptEnabled(true);
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            modalWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The modal has its own page, separate from the main web view.
        modalWebView.loadUrl("file:///android_asset/" + "modal_hs.html");
        View cv = layout.findViewById(R.id.modal_hs_close);
        cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideModal();
            }
        });
    }

    /**
     * Every caller reaches this through runOnUiThread, since it changes view visibility.
     */
    private void showMessage(String title, String message) {
        modalTitleView.setText(title);
        modalHsLayout.setVisibility(View.VISIBLE);
        mModalOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * Run from the modal's close button.
     */
    private void hideModal() {
        modalHsLayout.setVisibility(View.GONE);
        mModalOverlay.setVisibility(View.GONE);
    }

    //endregion

    private void loadFromIntent() {
        // When shouldSync reports false, the question id comes from the intent. Otherwise the
        // stored deep-link bundle goes through ConceptDeepLinkResolver, which calls back
        // onDeepLink or onNoDeepLink.
        if (!shouldSync()) {
            questionId = getIntent().getStringExtra("question_id");
            setupQuestionView();
        } else {
            startDeepLinkRouting(AppSession.getInstance().getDeepLinkBundle());
        }
    }

    //region Branch

    private void handleDeepLink() {

        // The Branch parameters are stored in AppSession so a later loadFromIntent can route them.
        Bundle data = getBranchParams();
        AppSession.getInstance().setDeepLinkBundle(data);

        if (!hasActiveSession()) {
            // super.onBackPressed skips this class's override, so no dashboard is started and no
            // result is set.
            super.onBackPressed();
            return;
        }
        try {
            // optString returns an empty id when the key is absent. getString throws when a flag
            // is missing, and the catch then leaves the screen. Example: id "123", is_concept
            // "false", qn_concept_deeplink "true" opens question 123 in question mode; any flag
            // text other than "true" parses as false.
            String qId = Branch.getInstance(this).getLatestReferringParams().optString("id");
            boolean isBlogPost = Boolean.parseBoolean(Branch.getInstance(this).getLatestReferringParams().getString("is_concept"));
            boolean isQnConcept = Boolean.parseBoolean(Branch.getInstance(this).getLatestReferringParams().getString("qn_concept_deeplink"));
            if (!TextUtils.isEmpty(qId)) {
                onDeepLink(qId, isQnConcept, isBlogPost);
                return;
            }
        } catch (Exception ignore) {
        }
        super.onBackPressed();
    }

    private void startDeepLinkRouting(Bundle bundle) {
        // This activity is the listener, so resolve ends in onDeepLink or onNoDeepLink.
        ConceptDeepLinkResolver resolver = new ConceptDeepLinkResolver(bundle, this);
        resolver.resolve();
    }

    @Override
    public void onDeepLink(String id, boolean qnConceptDeeplink, boolean isConcept) {
        // Links not flagged qn_concept_deeplink are not shown here, and the screen is left for them.
        if (!qnConceptDeeplink) {
            onBackPressed();
            return;
        }
        // Both fields must be set before setupQuestionView, which reads them for the title, page
        // and endpoint.
        questionId = id;
        isConceptMode = isConcept;
        setupQuestionView();
    }

    @Override
    public void onNoDeepLink() {
        // The session is cleared before leaving, so a stored bundle is not routed again.
        resetSession();
        onBackPressed();
    }

    //endregion

    //region Menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_question_uri, menu);
        // Items are taken by position, so index 0 must stay solution, 1 hint and 2 ask doubt in
        // the menu resource.
        hintMenuItem     = menu.getItem(1);
        solutionMenuItem = menu.getItem(0);
        askDoubtMenuItem = menu.getItem(2);
        // Returning false in concept mode keeps the menu from being shown.
        return !isConceptMode;
    }
    //endregion

    //region Activity

    @Override
    public void onBackPressed() {
        // When nothing lies below this screen in the task, as when it is opened straight from a
        // link, the user is sent to the dashboard. Otherwise the caller gets RESULT_OK with
        // statusChanged.
        if (isTaskRoot()) {
            final Intent i = new Intent(this, DashboardActivity.class);
            startActivity(i);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("statusChanged", statusChanged);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public String getScreenName() {
        // May return null when the activity was opened without a "title" extra.
        return title;
    }

    //endregion

    //region AnswerData

    private void submitAnswer2(String id, String choices) {
        recordAnswer(id, choices);
    }

    private void recordAnswer(String id, String choices) {

        Map<String, String> details = new ArrayMap<>();
        details.put("question_id", id);

        // The page sends choice ids joined by commas. Example: "12,15" gives ["12", "15"], and an
        // empty string gives a single empty entry.
        List<String> answer = Arrays.asList(choices.split(","));

        // Both type and source are sent as "habits".
        details.put("test_type", "habits");
        details.put("test_source", "habits");
        questionSetsApi.recordAnwser(details, answer).enqueue(new AnswerCallback(id));
    }

    private void onAnswerSubmitted2(String questionId, String correct, String incorrect) {
        statusChanged = true;
        // Arguments are placed inside single quotes; a null argument is joined as the text null,
        // so the page receives the string 'null'.
        webView.loadUrl("javascript:onAnswerSubmitted('" + questionId + "', '" + correct + "', '" + incorrect + "');");
    }


    /**
     * Only a successful response updates the page: its "data" object is serialised, Base64-encoded
     * and passed as the correct argument. Failures leave the page unchanged.
     */
    private class AnswerCallback implements Callback<JsonObject> {
        private String questionId;

        public AnswerCallback(String questionId) {
            this.questionId = questionId;
        }

        @Override
        public void onResponse(@NonNull Call<JsonObject> call,
                               @NonNull Response<JsonObject> response) {
            if (isFinishing()) {
                return;
            }

            if (!response.isSuccessful()) {
                return;
            }

            // Expects the body to hold a "data" object.
            String data = response.body().getAsJsonObject("data").toString();
            onAnswerSubmitted2(questionId, Utils.encodeBase64(data), null);
        }

        @Override
        public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
            t.toString();
        }
    }

    //endregion

    //region JavaScript Bridge
    private class JsBridge {
        /**
         * Exposed to the page as "jsObject". Its methods run on the web view's JavaScript thread,
         * so view work inside them is posted to the UI thread.
         */
        public JsBridge() {
        }

        @JavascriptInterface
        public void mathjax_done() {
            // Releases the polling loop in displayQuestions2.
            mathJaxDone = true;
        }

        @JavascriptInterface
        public void display_question_options(String identifier) {
            final QuestionData2 q = questionsById.get(String.valueOf(identifier));
            if (null != q) {
                showQuestionOptions(q);
            }
        }

        @JavascriptInterface
        public void display_subjective_question_solution(String identifier) {
            final QuestionData2 q = subjectiveQuestionsById.get(String.valueOf(identifier));
            if (null != q) {
                showSolution(q);
            }
        }

        @JavascriptInterface
        public void displayImage(String url) {
            if (!TextUtils.isEmpty(url)) {
                // A WeakReference to this activity is passed to ConceptDisplayImageActivity.start;
                // an empty url opens nothing.
                ConceptDisplayImageActivity.start(new WeakReference<Activity>(BaseBranchDeepLinkActivity.this), url);
            }
        }

        @JavascriptInterface
        public void addBookmark(String questionId) {
            // Only enqueues a network request, so it is called directly without switching to the
            // UI thread.
            updateBookmark(questionId, true);
        }

        @JavascriptInterface
        public void addFeedback(String questionId) {
            runOnUiThread(() -> {
                // Fragment transactions must run on the UI thread, hence the runOnUiThread
                // wrapper. The dialog is tagged with the Habits source, the question feature and
                // the question id.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                Bundle data = new Bundle();
                data.putString("feedback_source", FeedbackViewModel.ContentType.Habits.getValue());
                data.putString("feedback_feature", FeedbackViewModel.FeatureType.QUESTION.getValue());
                data.putString("object_id", questionId);
                ErrorReportDialog dialog = ErrorReportDialog.newInstance(data);
                    dialog.setCancelable(true);
                    dialog.show(transaction, ErrorReportDialog.class.getSimpleName());


            });
        }

        @JavascriptInterface
        public void removeBookmark(String questionId) {
            // Opens the confirmation slider instead of removing the bookmark directly.
            runOnUiThread(() -> showBookmarkDialog(questionId));
        }

        @JavascriptInterface
        public void submitAnswer(String id, String correctIds) {
            // correctIds is the comma-separated choice list that recordAnswer splits.
            submitAnswer2(id, correctIds);
        }
    }
    //endregion
}
