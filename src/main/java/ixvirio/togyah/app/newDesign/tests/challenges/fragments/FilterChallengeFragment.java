/*
 * Lets the user edit a working copy of the shared challenge filter (easy, hard and only-invited
 * flags) and hand it to the host activity. onCreate clones ChallengeFilter.getInstance() into the
 * static filter and loads two slide animations, and onCreateView binds the views and copies the
 * filter's flags onto them. Each toggle or checkbox change writes into the copy and calls
 * updateApplyLayoutVisibility, which slides the apply bar in while the copy differs from the
 * shared instance and out once they match. Applying passes the copy and screen type to the host's
 * FilterFragmentListener, then goes back.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeFilter;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link FilterChallengeFragment#newInstance()} factory method to
 * create an instance of this fragment.
 */
@EvdezoInclude
public class FilterChallengeFragment extends Fragment {

    @BindView(R.id.easy_toggle)
    ToggleButton easyToggle;

    @BindView(R.id.hard_toggle)
    ToggleButton hardToggle;

    @BindView(R.id.friends_checkbox)
    AppCompatCheckBox friendCheckbox;

    @BindView(R.id.invited_checkbox)
    AppCompatCheckBox inviteCheckBox;

    @BindView(R.id.apply_filter)
    RelativeLayout applyFilterLayout;

    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    private FilterFragmentListener listener;

    private Unbinder unbinder;

    /**
     * Static, so all instances of this fragment share one working copy, and each onCreate
     * overwrites it; null when cloning fails.
     */
    private static ChallengeFilter filter;

    /**
     * Read from the "screen_type" argument, otherwise 1, and sent back with the filter in
     * applyFilter.
     */
    private int screenType;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     */
    public static FilterChallengeFragment newInstance() {
        // No arguments are set here, so a fragment made this way gets screenType 1 in onCreate.
        FilterChallengeFragment fragment = new FilterChallengeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().containsKey("screen_type"))
            screenType = getArguments().getInt("screen_type");
        else
            screenType = 1;

        super.onCreate(savedInstanceState);

        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.activity_slide_in_bottom);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                applyFilterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                applyFilterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.activity_slide_out_bottom);
        // Slide-out hides the bar only when it ends, so the bar still reports VISIBLE while
        // sliding out, which updateApplyLayoutVisibility accounts for.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                applyFilterLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Clone a new filter to perform all the operations
        try {
            // The clone is edited instead of the singleton, so changes stay local until
            // applyFilter and can be compared against the unchanged original.
            filter = (ChallengeFilter) ChallengeFilter.getInstance().clone();
        } catch (CloneNotSupportedException e) {
            filter = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_challenge, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must follow bind because it writes to the bound views; each setChecked that changes a
        // view fires that view's change handler, which writes the same value back into filter.
        restoreFilterState();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        unbinder = null;
    }

    private void restoreFilterState() {
        if (filter == null)
            return;
        easyToggle.setChecked(filter.isEasy());
        hardToggle.setChecked(filter.isHard());
        inviteCheckBox.setChecked(filter.isOnlyInvited());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a context that does not implement FilterFragmentListener throws.
        if (context instanceof FilterFragmentListener)
            listener = (FilterFragmentListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFilterFragmentInteractionListener");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The tag passed is the simple class name, "FilterChallengeFragment".
        listener.onFragmentDetached(getClass().getSimpleName());
        listener = null;
    }

    @OnClick(R.id.ic_cross)
    public void backClicked() {
        getActivity().onBackPressed();
    }

    @OnClick({R.id.only_invite_layout})
    public void toggleInviteCheck() {
        // Toggling fires inviteCheckBoxChange, so a click on the row also updates the filter.
        inviteCheckBox.toggle();
    }

    @OnClick({R.id.friends_layout})
    public void toggleFriendsCheck() {
        friendCheckbox.toggle();
    }

    @OnCheckedChanged(R.id.invited_checkbox)
    public void inviteCheckBoxChange(AppCompatCheckBox inviteCheckBox, boolean isChecked) {
        filter.setOnlyInvited(isChecked);
        updateApplyLayoutVisibility();
    }

    @OnCheckedChanged(R.id.easy_toggle)
    public void easyStateChange(ToggleButton button, boolean isChecked) {
        filter.setEasy(isChecked);
        updateApplyLayoutVisibility();

        // Easy and hard exclude each other: checking easy while hard is on calls
        // hardToggle.setChecked(false), which runs hardStateChange(false), clearing hard in the
        // filter and restoring its text color.
        if (isChecked) {
            hardToggle.setChecked(false);
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.challenge_diff_level_color));
        }
    }

    @OnCheckedChanged(R.id.hard_toggle)
    public void hardStateChange(ToggleButton button, boolean isChecked) {
        filter.setHard(isChecked);
        updateApplyLayoutVisibility();

        // Mirrors easyStateChange; checking hard unchecks easy through easyStateChange(false).
        if (isChecked) {
            easyToggle.setChecked(false);
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            button.setTextColor(ContextCompat.getColor(getContext(), R.color.challenge_diff_level_color));
        }
    }

    private void updateApplyLayoutVisibility() {
        // Equal to the shared instance and shown: slide out. Different and either hidden or still
        // sliding out: slide in, which reverses a slide-out midway because the bar stays VISIBLE
        // until slideOutAnimation ends.
        if (filter.equals(ChallengeFilter.getInstance()) &&
                applyFilterLayout.getVisibility() == View.VISIBLE) {
            applyFilterLayout.startAnimation(slideOutAnimation);
        } else if (!filter.equals(ChallengeFilter.getInstance()) &&
                (applyFilterLayout.getVisibility() == View.INVISIBLE ||
                        applyFilterLayout.getAnimation() == slideOutAnimation)) {
            applyFilterLayout.startAnimation(slideInAnimation);
        }
    }

    @OnClick(R.id.apply_filter)
    public void applyFilter() {
        // The listener receives the edited copy, not the shared instance.
        listener.onFilterApplied(filter, screenType);
        getActivity().onBackPressed();
    }

    @OnClick(R.id.reset_btn)
    public void resetFilters() {
        filter.setEasy(false);
        filter.setOnlyInvited(false);
        filter.setHard(false);

        // Each view that was checked fires its handler again, writing false into filter; the final
        // call then slides the bar out if the copy now matches the shared instance.
        easyToggle.setChecked(false);
        hardToggle.setChecked(false);
        inviteCheckBox.setChecked(false);

        updateApplyLayoutVisibility();
    }

    public interface FilterFragmentListener {
        void onFilterApplied(ChallengeFilter filter, int screenType);

        void onFragmentDetached(String tag);
    }
}
