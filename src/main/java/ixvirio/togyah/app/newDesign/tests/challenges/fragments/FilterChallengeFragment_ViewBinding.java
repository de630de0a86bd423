/*
 * Wires FilterChallengeFragment to its inflated layout: the constructor looks up each view by id,
 * stores the cast view into the fragment's package-visible fields, and installs listeners that
 * forward to the fragment's handlers. The invite checkbox and both difficulty toggles get
 * checked-change listeners; the apply bar, close icon, two row layouts and reset button get
 * debounced click listeners; the friends checkbox is only assigned. The fragment keeps this object
 * as its Unbinder and calls unbind from onDestroyView, which clears the fields and detaches every
 * listener set here.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class FilterChallengeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private FilterChallengeFragment target;

    /**
     * Views that got listeners are kept so unbind can remove those listeners; the friends checkbox
     * has none, so it has no field here.
     */
    private View inviteCheckBoxView;
    private View easyToggleView;
    private View hardToggleView;
    private View applyFilterView;
    private View crossView;
    private View onlyInviteLayoutView;
    private View friendsLayoutView;
    private View resetView;

    public FilterChallengeFragment_ViewBinding(FilterChallengeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.invited_checkbox, "field 'inviteCheckBox' and method 'inviteCheckBoxChange'");
        target.inviteCheckBox = Utils.castView(view, R.id.invited_checkbox, "field 'inviteCheckBox'", AppCompatCheckBox.class);
        inviteCheckBoxView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // castParam converts the callback's CompoundButton to the AppCompatCheckBox type
                // that inviteCheckBoxChange declares; the index arguments identify the parameters
                // involved if that cast fails.
                target.inviteCheckBoxChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "inviteCheckBoxChange", 0, AppCompatCheckBox.class), isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.easy_toggle, "field 'easyToggle' and method 'easyStateChange'");
        target.easyToggle = Utils.castView(view, R.id.easy_toggle, "field 'easyToggle'", ToggleButton.class);
        easyToggleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.easyStateChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "easyStateChange", 0, ToggleButton.class), isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.hard_toggle, "field 'hardToggle' and method 'hardStateChange'");
        target.hardToggle = Utils.castView(view, R.id.hard_toggle, "field 'hardToggle'", ToggleButton.class);
        hardToggleView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.hardStateChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "hardStateChange", 0, ToggleButton.class), isChecked);
            }
        });
        // Only the field is bound; taps on its row reach toggleFriendsCheck through friends_layout
        // instead.
        target.friendCheckbox = Utils.findRequiredViewAsType(source, R.id.friends_checkbox, "field 'friendCheckbox'", AppCompatCheckBox.class);
        view = Utils.findRequiredView(source, R.id.apply_filter, "field 'applyFilterLayout' and method 'applyFilter'");
        target.applyFilterLayout = Utils.castView(view, R.id.apply_filter, "field 'applyFilterLayout'", RelativeLayout.class);
        applyFilterView = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // double tap runs applyFilter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyFilter();
            }
        });
        // Bound for its click only; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.ic_cross, "method 'backClicked'");
        crossView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.only_invite_layout, "method 'toggleInviteCheck'");
        onlyInviteLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleInviteCheck();
            }
        });
        view = Utils.findRequiredView(source, R.id.friends_layout, "method 'toggleFriendsCheck'");
        friendsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggleFriendsCheck();
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_btn, "method 'resetFilters'");
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetFilters();
            }
        });
    }

    @Override
    public void unbind() {
        FilterChallengeFragment target = this.target;
        // A second unbind fails here, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared first, so the fragment holds no view references once its view
        // hierarchy is destroyed.
        target.inviteCheckBox = null;
        target.easyToggle = null;
        target.hardToggle = null;
        target.friendCheckbox = null;
        target.applyFilterLayout = null;

        ((CompoundButton) inviteCheckBoxView).setOnCheckedChangeListener(null);
        inviteCheckBoxView = null;
        ((CompoundButton) easyToggleView).setOnCheckedChangeListener(null);
        easyToggleView = null;
        ((CompoundButton) hardToggleView).setOnCheckedChangeListener(null);
        hardToggleView = null;
        applyFilterView.setOnClickListener(null);
        applyFilterView = null;
        crossView.setOnClickListener(null);
        crossView = null;
        onlyInviteLayoutView.setOnClickListener(null);
        onlyInviteLayoutView = null;
        friendsLayoutView.setOnClickListener(null);
        friendsLayoutView = null;
        resetView.setOnClickListener(null);
        resetView = null;
    }
}
