/*
 * Shows a bottom sheet where the viewer picks one rating option for a video from a horizontal
 * list, toggles that option's feedback tags, may type a comment, and submits. setRatingInfo, and
 * setDismissListener if wanted, must be called before the view is built, because onViewCreated
 * hands the stored options to the adapter. The adapter gets this fragment as its selection
 * listener, so onSelectionChanged rebuilds the tag chips and records the chosen value. onClick
 * toggles tags or routes to submit, close or skip. VideoRatingSubmitter sends the rating and
 * answers through onSuccess or onError, and closing tells the dismiss listener whether the last
 * option was chosen. Each method with a body first asks EvdezoCrashReporter for a patch and runs
 * that patch in place of its own body when one is returned.
 */
package ixvirio.togyah.app.newDesign.videoRating;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.videos.VideoPlayingActivity;
import ixvirio.togyah.app.widget.FlowLayout;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class RatingBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener, RatingAdapter.SelectionListener, RatingCallbacks.RatingCallback {

    @BindView(R.id.crossImage)
    ImageView crossImage;
    @BindView(R.id.tagLayout)
    FlowLayout tagLayout;
    @BindView(R.id.ratingSelectedLayout)
    LinearLayout ratingSelectedLayout;
    @BindView(R.id.submitRating)
    TextViewPlus submitRating;
    @BindView(R.id.feedback_comment)
    EditText feedbackEt;
    @BindView(R.id.ratingView)
    RecyclerView recyclerView;
    @BindView(R.id.selected_rating_title)
    TextViewPlus selectedRatingTitle;
    @BindView(R.id.skip_video_tv)
    TextViewPlus skipVideoTv;
    @BindView(R.id.title_Tv)
    TextViewPlus titleTv;
    /**
     * Options given to setRatingInfo. Their indexes are the adapter positions that
     * onSelectionChanged and isLastRating use.
     */
    private List<RatingResponse.RatingData.RatingOption2> ratings;
    private RatingAdapter adapter;
    private String sessionId;
    private int videoId;
    private String source;
    private RatingResponse.RatingData.RatingOption2.FeedbackTag selectedTag = null;
    /**
     * Tags of the currently selected option, which onClick searches when a chip is tapped. Null
     * while no option is selected.
     */
    private List<RatingResponse.RatingData.RatingOption2.FeedbackTag> feedbackTags = null;
    /**
     * Value of the chosen option. Null means nothing is chosen, and submit then shows a toast
     * instead of sending.
     */
    private String selectedRating = null;
    /**
     * Keys of the highlighted tags, sent with the rating. Null until an option is selected and
     * again after deselection.
     */
    private List<String> selectedTagKeys = null;
    /**
     * Created in onCreate, so submit only works once onCreate has run.
     */
    private VideoRatingSubmitter presenter;
    /**
     * Last position reported by the adapter. Deselection does not reset it, and before any report
     * it is 0.
     */
    private int selectedPosition;
    private DismissListener dismissListener;
    private int screenHeight;
    private View rootView;
    private boolean isSubmitted = false;

    /**
     * Only stores references, without running any view code, so it can be called before the
     * fragment is shown. onViewCreated and resetSelections read the list later.
     */
    public void setRatingInfo(String sessionId, int videoId, List<RatingResponse.RatingData.RatingOption2> ratingOption2s, String source) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "a", String.class, int.class,
                List.class, String.class);
        // When a patch is returned and its callSuper() is false, the patch gets this instance and
        // the arguments, with the int boxed, and the method returns without running its own body.
        // Every method below opens with the same gate.
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{sessionId, new Integer(videoId), ratingOption2s, source}).toPatchJoinPoint());
            return;
        }
        this.videoId = videoId;
        this.ratings = ratingOption2s;
        this.source = source;
        this.sessionId = sessionId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "onCreateView",
                LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        // The view is inflated without attaching it to the container, because the framework
        // attaches the returned view itself. ButterKnife.bind then fills the @BindView fields,
        // which onViewCreated relies on.
        rootView = inflater.inflate(R.layout.fragment_video_rating, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "onViewCreated", View.class,
                Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view, savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new RatingAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);
        // Items come straight from the list stored by setRatingInfo.
        adapter.setItems(ratings);
        recyclerView.addItemDecoration(new SpacingItemDecoration(20));

        submitRating.setOnClickListener(this);
        // Pressing the keyboard's Done action in the comment box acts like tapping submit.
        feedbackEt.setOnEditorActionListener(new EditorActionListener());
        skipVideoTv.setOnClickListener(this);
        crossImage.setOnClickListener(this);
        // The skip view starts hidden, and onSelectionChanged also hides it on selection.
        hideSkipButton();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;

        // Tag objects live inside the option list and keep their selected flags. This clears any
        // flags left from an earlier use of the same list, because onSelectionChanged restores
        // highlights from those flags.
        resetSelections();
    }

    public void setDismissListener(DismissListener listener) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "a",
                DismissListener.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{listener})
                    .toPatchJoinPoint());
            return;
        }
        this.dismissListener = listener;
    }

    private void hideSkipButton() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        skipVideoTv.setVisibility(View.GONE);
    }

    private void resetSelections() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // A null list is skipped. Otherwise every tag of every option is unflagged, so each option
        // must return a non-null tag list.
        if (ratings != null) {
            for (RatingResponse.RatingData.RatingOption2 option : ratings)
                for (RatingResponse.RatingData.RatingOption2.FeedbackTag tag : option.getFeedbackTags()) {
                    tag.setSelected(false);
                }
        }
    }

    @Override
    public void onSelectionChanged(Boolean isSelected, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "a", Boolean.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{isSelected, new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        // The keyboard is hidden before the layout below changes.
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity(), feedbackEt);
        }
        selectedPosition = position;
        // A null or empty option list ignores the event apart from the position and keyboard steps
        // above.
        if (ratings != null && ratings.size() > 0) {
            if (isSelected) {
                // Chips of the previously selected option are removed before those of the new one
                // are added.
                tagLayout.removeAllViews();
                // Chosen keys are rebuilt from the tag flags for each newly selected rating.
                selectedTagKeys = new ArrayList<>();
                RatingResponse.RatingData.RatingOption2 option = ratings.get(position);
                selectedRating = option.getValue();
                selectedRatingTitle.setText(option.getTitle());
                ratingSelectedLayout.setVisibility(View.VISIBLE);
                skipVideoTv.setVisibility(View.GONE);
                submitRating.setVisibility(View.VISIBLE);
                feedbackTags = option.getFeedbackTags();
                // Each tag becomes an inflated chip whose view tag holds the tag's key, which
                // onClick uses to find the tag again. Tags already flagged get the green border
                // and their key back in the list. For example, if an option has tags A and B and B
                // was flagged earlier, selectedTagKeys becomes [B].
                for (final RatingResponse.RatingData.RatingOption2.FeedbackTag tag : feedbackTags) {
                    View layout = getLayoutInflater().inflate(R.layout.item_feedback, tagLayout, false);
                    TextViewPlus tv = (TextViewPlus) layout.findViewById(R.id.feedback_tv);
                    tv.setText(tag.getLabel());
                    // A chip's id is none of the three ids checked in onClick, so its taps reach
                    // the toggle branch there.
                    tv.setOnClickListener(this);
                    if (tag.isSelected()) {
                        tv.setBackground(selectedBackground());
                        selectedTagKeys.add(tag.getKey());
                    }
                    tv.setTag(tag.getKey());
                    tagLayout.addView(layout);
                    tagLayout.requestLayout();
                }
            } else {
                // Deselection hides submit and clears all choice state. The flags inside the
                // option's tags are left as they are, so selecting that option again restores its
                // highlights.
                ratingSelectedLayout.setVisibility(View.GONE);
                submitRating.setVisibility(View.GONE);
                tagLayout.removeAllViews();
                feedbackTags = null;
                selectedTag = null;
                selectedRating = null;
                selectedTagKeys = null;
            }
        }
    }

    private Drawable selectedBackground() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Green-bordered drawable for a selected chip, loaded fresh on each call.
        return ContextCompat.getDrawable(getActivity(), R.drawable.shape_selected_border_green);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        super.onCreate(savedInstanceState);

        // The API service comes from ApiClient, built with the activity's preference helper. The
        // presenter reports back to this fragment through the RatingCallback methods onSuccess and
        // onError.
        VideoRatingApiService apiService = ApiClient.createService(VideoRatingApiService.class,
                ApiClient.getClient(getActivity(), PreferenceDataHelper.getInstance(getActivity())));
        presenter = new VideoRatingSubmitter(this, apiService);
    }

    @Override
    public void onClick(View v) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "onClick", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                    .toPatchJoinPoint());
            return;
        }
        // The keyboard is hidden on every click, whichever view was tapped.
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity(), feedbackEt);
        }

        if (v.getId() == R.id.submitRating) {
            submit();
        } else if (v.getId() == R.id.crossImage) {
            closeSheet();
        } else if (v.getId() == R.id.skip_video_tv) {
            skipVideo();
        } else {
            // Any other clicked view is a feedback tag; toggle its selection
            String key = (String) v.getTag();
            if (!selectedTagKeys.contains(key)) {
                for (RatingResponse.RatingData.RatingOption2.FeedbackTag tag : feedbackTags) {
                    if (key.equalsIgnoreCase(tag.getKey())) {
                        tag.setSelected(true);
                        selectedTagKeys.add(tag.getKey());
                        v.setBackground(selectedBackground());
                        return;
                    }
                }
            } else {
                for (RatingResponse.RatingData.RatingOption2.FeedbackTag tag : feedbackTags) {
                    if (key.equalsIgnoreCase(tag.getKey())) {
                        tag.setSelected(false);
                        selectedTagKeys.remove(tag.getKey());
                        v.setBackground(unselectedBackground());
                        return;
                    }
                }
            }
        }
    }

    private void submit() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // With no option chosen, only a toast is shown and nothing is sent.
        if (selectedRating == null) {
            Toast.makeText(getActivity(), getString(R.string.select_rating), Toast.LENGTH_LONG).show();
        } else {
            // Both clickability and the listener are removed so that further taps send nothing
            // while a request is pending. onError restores both. The comment is trimmed, and the
            // tag list may be empty.
            submitRating.setClickable(false);
            submitRating.setOnClickListener(null);
            presenter.submitRating(sessionId, videoId, selectedRating, selectedTagKeys, feedbackEt.getText().toString().trim(), source);
        }
    }

    private void skipVideo() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The sheet closes first, then the host activity, cast to VideoPlayingActivity, is asked
        // to play the next video.
        closeSheet();
        if (getActivity() != null) {
            ((VideoPlayingActivity) getActivity()).playNextVideo();
        }
    }

    private Drawable unselectedBackground() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (Drawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Grey-bordered drawable for an unselected chip.
        return ContextCompat.getDrawable(getActivity(), R.drawable.shape_rect_rounded_corner_grey_border);
    }

    private void closeSheet() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            return;
        }
        // The listener hears of the dismissal first, with isLastRating. The isAdded check keeps
        // dismiss from running on a fragment that is no longer attached.
        if (dismissListener != null) {
            dismissListener.onDismissed(isLastRating());
        }
        if (isAdded()) {
            dismiss();
        }
    }

    // True when the selected rating is the last option in the list
    private boolean isLastRating() {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // For example, with 5 options and selectedPosition 4, this gives 5 == 5, which is true.
        // Because the position defaults to 0, a one-option list counts as last even before any
        // selection.
        return ratings.size() == selectedPosition + 1;
    }

    @Override
    public void onSuccess(String msg) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{msg})
                    .toPatchJoinPoint());
            return;
        }
        // Closes the sheet, then shows the server message unless the last option was the one
        // chosen. closeSheet leaves selectedPosition as it is, so the check after it still sees
        // the submitted option.
        if (getActivity() != null) {
            closeSheet();
            if (!isLastRating()) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onError(String msg) {
        Patch patch = EvdezoCrashReporter.getPatch(RatingBottomSheetFragment.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{msg})
                    .toPatchJoinPoint());
            return;
        }
        if (getActivity() != null) {
            // Shows the error and re-enables submit so the viewer can retry.
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
            submitRating.setClickable(true);
            submitRating.setOnClickListener(this);
        }
    }

    /**
     * Told when the sheet closes, with whether the selected option was the last in the list.
     */
    public interface DismissListener {

        void onDismissed(boolean isLastRating);
    }

    @EvdezoInclude
    private class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
            Patch patch = EvdezoCrashReporter.getPatch(EditorActionListener.class, "onEditorAction",
                    TextView.class, int.class, KeyEvent.class);
            if (patch != null && !patch.callSuper()) {
                return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[]{exampleView, new Integer(actionId), event}).toPatchJoinPoint()));
            }
            // performClick goes through onClick, so the no-rating toast still applies. While a
            // submit is pending, the button has no listener, so the click does nothing.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitRating.performClick();
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            return false;
        }
    }
}
