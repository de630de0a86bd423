/*
 * Shows the messages of one past doubt session. Companion.start packs the session's fields into
 * Intent extras. onCreate reads those extras in initViews, seeds the view model's bookmark state,
 * wires the message list and asks the view model to load the messages. Results return through
 * three LiveData observers: message lists fill the adapter, concept markdown opens a dialog, and
 * bookmark state swaps the icon. Connectivity callbacks from the base class slide a status banner
 * in or out, and a reconnect fetches messages since the last sync.
 */
package drarorex.doubts.library.app.chat.previous.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.base.NetworkAwareActivity;
import drarorex.doubts.library.app.chat.live.ui.ConceptDialog;
import drarorex.doubts.library.app.chat.previous.history.PreviousMessagesViewModel;
import drarorex.doubts.library.app.home.adapter.MessageAdapter;
import drarorex.doubts.library.data.constants.DoubtConstants;
import drarorex.doubts.library.data.db.entities.DoubtMessage;
import drarorex.doubts.library.data.drawable.DrawableHelper;
import drarorex.doubts.library.domain.home.models.BookmarkModel;
import drarorex.doubts.library.domain.home.models.PreviousDoubt;
import drarorex.doubts.library.domain.socket.models.UserRatingDetails;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.analytics.UiEventTracker;

public final class PreviousSessionActivity extends NetworkAwareActivity {
  public static final Companion Companion = new Companion();

  /**
   * Passed unchanged to ViewModelProviders in createViewModel, so it must already be set by
   * PreviousSessionActivityInjector when the view model is first created.
   */
  public ViewModelProvider.Factory viewModelFactory;
  private MessageAdapter adapter;
  private String tutorName;
  /**
   * Zero is the default when the extra is missing. It means the session is unrated and no rating
   * row is appended.
   */
  private int studentRating;
  private int sessionId;
  private ArrayList<UserRatingDetails> userRatingDetails;

  private Animation slideUpAnim;
  private Animation slideDownUpAnim;

  /**
   * The same key is written by Companion.start and read by initViews, so both sides stay in step.
   */
  private static final String SESSION_ID = "session_id";

  @Override
  public PreviousMessagesViewModel createViewModel() {
    // ViewModelProviders keeps one instance per activity scope, so every getViewModel cast below
    // refers to the same PreviousMessagesViewModel.
    return ViewModelProviders.of(this, viewModelFactory).get(PreviousMessagesViewModel.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_previous_chat);
    // initViews sets the bookmark value before observeBookmark subscribes. LiveData hands that
    // current value to the new observer once it is active, so the icon still matches the extra.
    initViews();
    loadAnimations();
    observeBookmark();
  }

  private void observeBookmark() {
    ((PreviousMessagesViewModel) getViewModel())
      .getBookmarkLiveData()
      .observe(this, bookmarkModel -> {
        // Skips null values, which leaves the icon as it was.
        if (bookmarkModel != null) {
          ((AppCompatImageView) findViewById(R.id.iv_bookmark))
            .setImageResource(
              bookmarkModel.isBookmarked() ?
                R.drawable.ic_bookmarked_white :
                R.drawable.ic_unbookmarked_white
            );
        }
      });
  }

  @SuppressWarnings("ConstantConditions")
  private void loadAnimations() {
    // slideUpAnim holds the hide animation and slideDownUpAnim the show animation. The banner
    // methods pick them by that role.
    slideUpAnim = AnimationUtils.loadAnimation(this, R.anim.anim_hide_500);
    slideDownUpAnim = AnimationUtils.loadAnimation(this, R.anim.anim_show_500);
  }

  @SuppressWarnings("ConstantConditions")
  public void initViews() {
    // Missing int extras fall back to 0. A launch without start therefore loads session 0 and
    // shows no rating row.
    sessionId = getIntent().getIntExtra(SESSION_ID, 0);
    studentRating = getIntent().getIntExtra("student_rating", 0);
    userRatingDetails = getIntent().getParcelableArrayListExtra("user_rating_details");
    tutorName = getIntent().getStringExtra("tutor_name");
    ((PreviousMessagesViewModel) getViewModel()).getBookmarkLiveData().setValue(new BookmarkModel(
      sessionId,
      getIntent().getBooleanExtra("is_bookmarked", false)
    ));

    Context context = this;
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    ((RecyclerView) findViewById(R.id.live_recycler)).setLayoutManager(layoutManager);
    // Tapping a message that carries concept data requests that concept, and the markdown comes
    // back through observeConceptRequests. Taps on messages without concept data do nothing.
    adapter = new MessageAdapter(context, new Function1<DoubtMessage, Unit>() {
      @Override
      public Unit invoke(DoubtMessage message) {
        if (message.getConceptData() != null) requestConcept(message.getConceptData().getConceptSuggestionId());
        return Unit.INSTANCE;
      }
    });
    ((RecyclerView) findViewById(R.id.live_recycler)).setAdapter(adapter);

    String subjectName = getIntent().getStringExtra("subject_name");
    String subjectSlug = getIntent().getStringExtra("subject-slug");

    ((TextViewPlus) findViewById(R.id.session_id_tv)).setText("#" + String.valueOf(sessionId));
    ((TextViewPlus) findViewById(R.id.subject)).setText(subjectName);
    loadSubjectWatermark(subjectSlug);

    findViewById(R.id.back_arrow).setOnClickListener(v -> finish());
    setupBookmarkClick();
    // Stays visible until observeChatMessages receives its first non-null list.
    showProgressDialog();
    // Both observers are registered before the load starts, so the first results have a receiver.
    observeConceptRequests();
    observeChatMessages();
    loadSessionMessages(sessionId);
  }

  private void observeChatMessages() {
    ((PreviousMessagesViewModel) getViewModel())
      .getMessagesLiveData()
      .observe(this, list -> {
        if (list != null) {
          hideProgressDialog();
          // An empty list skips both the loading flag change and the rating row, and is still
          // handed to the adapter below.
          if (list.size() > 0) {
            adapter.setLoading(false);
            // A rated session ends with a synthetic message that shows the student's rating
            if (studentRating > 0) {
              // Appended to a copy of the emitted list. The rating row always lands last, after the
              // real messages.
              list = new ArrayList<>(list);
              // Only the text, the rating type, the "rating-view" value and the rating details
              // carry data. For example, a rating of 4 becomes the text "4" under the tutor's
              // name.
              list.add(new DoubtMessage(0, 0, "android", String.valueOf(tutorName), DoubtConstants.MessageType.RATING.getValue(), String.valueOf(studentRating), 0, "", "rating-view", 0, 0, null, null, 0, 0, null, null, null, userRatingDetails));
            }
          }
          adapter.setMessages(list);
        }
      });
  }

  private void requestConcept(Long conceptSuggestion) {
    ((PreviousMessagesViewModel) getViewModel()).loadConceptDetails(conceptSuggestion);
  }

  private void loadSessionMessages(int sessionId) {
    ((PreviousMessagesViewModel) getViewModel()).loadPreviousMessages(sessionId, 0);
  }

  private void observeConceptRequests() {
    ((PreviousMessagesViewModel) getViewModel())
      .getConceptDetailLiveData()
      .observe(this, markdown -> {
        if (markdown != null) {
          showConceptDialog(markdown);
        }
      });
  }

  @SuppressWarnings("ConstantConditions")
  private void setupBookmarkClick() {
    // throttleFirst drops clicks within 200 ms of an accepted click, so a double tap toggles only
    // once. Stream errors go to ErrorLogger.
    RxView.clicks(findViewById(R.id.iv_bookmark))
      .throttleFirst(200L, TimeUnit.MILLISECONDS)
      .subscribe(onClickObj -> ((PreviousMessagesViewModel) getViewModel()).toggleBookmark(), ErrorLogger.INSTANCE);
  }

  @SuppressWarnings("ConstantConditions")
  private void loadSubjectWatermark(String subjectSlug) {
    ((AppCompatImageView) findViewById(R.id.subject_water_mark)).setImageDrawable(
      DrawableHelper.INSTANCE.loadDrawable(this, subjectSlug)
    );
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The tracker takes its extra data as a flat array of alternating keys and values, ending with
    // the session id.
    UiEventTracker.trackView(this, "chat", new String[]{"ui_context", "previous_session", "doubt_session_id", String.valueOf(sessionId)});
  }

  private void showConceptDialog(String markdown) {
    // The fragment manager shows the dialog under the "ConceptDialog" tag.
    ConceptDialog.Factory.newInstance(markdown).show(getSupportFragmentManager(), "ConceptDialog");
  }

  @Override
  public void onConnecting() {
    super.onConnecting();
    // Uses the same banner as showNoInternet, with its own background and text, and slides it in
    // with the show animation.
    showConnecting();
  }

  @SuppressWarnings("ConstantConditions")
  private void hideInternetBanner() {
    ((RelativeLayout) findViewById(R.id.internet_layout)).startAnimation(slideUpAnim);
  }

  @SuppressWarnings("ConstantConditions")
  private void showConnecting() {
    ((RelativeLayout) findViewById(R.id.internet_layout)).setBackgroundColor(Color.parseColor("#F5A623"));
    ((TextViewPlus) findViewById(R.id.internet_txt)).setText(getString(R.string.waiting_internet));
    ((RelativeLayout) findViewById(R.id.internet_layout)).startAnimation(slideDownUpAnim);
  }

  @SuppressWarnings("ConstantConditions")
  private void showNoInternet() {
    ((RelativeLayout) findViewById(R.id.internet_layout)).setBackgroundColor(Color.parseColor("#F54423"));
    ((TextViewPlus) findViewById(R.id.internet_txt)).setText(getString(R.string.no_internet_connection));
    ((RelativeLayout) findViewById(R.id.internet_layout)).startAnimation(slideDownUpAnim);
  }

  @Override
  public void onConnected() {
    super.onConnected();
    // Slides the banner out, then fetches any messages added while the connection was down.
    hideInternetBanner();
    ((PreviousMessagesViewModel) getViewModel()).loadMessagesSinceLastSync(sessionId);
  }

  @Override
  public void onNoInternet() {
    super.onNoInternet();
    showNoInternet();
  }

  public static final class Companion {
    private Companion() {}

    /**
     * Each extra key here must match the key that initViews reads back. For example,
     * "subject-slug" is spelled with a hyphen on both sides.
     */
    public final void start(@NotNull Context context, @NotNull PreviousDoubt previousDoubt) {
      Intent intent = new Intent(context, PreviousSessionActivity.class);
      intent.putExtra(SESSION_ID, previousDoubt.getSessionId());
      intent.putExtra("subject_name", previousDoubt.getSubjectName());
      intent.putExtra("subject-slug", previousDoubt.getIconIdentifier());
      intent.putExtra("student_rating", previousDoubt.getStudentRating());
      intent.putExtra("tutor_name", previousDoubt.getTutorName());
      intent.putExtra("is_bookmarked", previousDoubt.isBookmarked());
      intent.putParcelableArrayListExtra("user_rating_details", previousDoubt.getUserRatingDetails());
      context.startActivity(intent);
    }
  }
}
