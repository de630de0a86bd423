/*
 * Shows a titled dialog that lists likers and opens a liker's profile when a row is tapped.
 * newInstance packs the title and list into the arguments bundle, onCreate keeps that bundle in
 * args, and onCreateView binds the views with ButterKnife, sets the title and attaches a
 * FeedLikerAdapter with this fragment as its click listener. onPageChanged reads the list from
 * args again and opens the profile of the liker at the tapped position. The dialog is sized to 90%
 * of the screen width and half the screen height through the SizedDialogFragment hooks, and each
 * method first checks EvdezoCrashReporter for a patch that replaces it.
 */
package ixvirio.togyah.app.newDesign.activityFeed.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.activityFeed.adapter.FeedLikerAdapter;
import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactDto;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.Serializable;
import java.util.List;

import drarorex.library.base.SizedDialogFragment;

@EvdezoInclude
public class FeedLikerDialogFragment extends SizedDialogFragment implements OnPageChangedListener {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.users_rv)
    RecyclerView usersRv;

    private Bundle args;
    private FeedLikerAdapter adapter;

    public static FeedLikerDialogFragment newInstance(String title, List<ContactDto> likers) {
        // The patch key here is the string "a" with String and List parameter types; getClassName
        // also uses "a" but with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(FeedLikerDialogFragment.class, "a", String.class, List.class);
        if (patch != null && !patch.callSuper()) {
            return (FeedLikerDialogFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                    .setTarget(FeedLikerDialogFragment.class).setArguments(new Object[]{title, likers}).toPatchJoinPoint());
        }
        Bundle args = new Bundle();
        args.putString("dialog_title", title);
        // The cast throws ClassCastException unless the List implementation is Serializable, so
        // callers must pass one such as ArrayList.
        args.putSerializable("users", (Serializable) likers);

        FeedLikerDialogFragment fragment = new FeedLikerDialogFragment();
        // Kept in the arguments so the title and list are restored if the system recreates the
        // fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedLikerDialogFragment.class, "onCreate", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState})
                    .toPatchJoinPoint());
            return;
        }
        super.onCreate(savedInstanceState);
        // onCreateView and onPageChanged both read args and rely on onCreate having run first,
        // which the fragment lifecycle ensures.
        args = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedLikerDialogFragment.class, "onCreateView", LayoutInflater.class,
                ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        View view = inflater.inflate(R.layout.dialog_feed_liker, container, false);
        // dialogTitle and usersRv stay null until this bind, so it must come before either is
        // used.
        ButterKnife.bind(this, view);
        dialogTitle.setText(args.getString("dialog_title"));
        // Raw cast of the stored list; the element type is not checked here.
        List<ContactDto> items = (List)args.getSerializable("users");
        adapter = new FeedLikerAdapter(getContext(), items, this);
        // LinearLayoutManager defaults to a vertical list.
        usersRv.setLayoutManager(new LinearLayoutManager(getContext()));
        usersRv.setAdapter(adapter);
        return view;
    }

    @Override
    protected int getDialogWidth() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedLikerDialogFragment.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // For example, a screen 1080 pixels wide gives 972, and the int cast drops any fraction.
        // getActivity() must be non-null, so this only works while the fragment is attached.
        return (int) (Utils.getScreenWidth(getActivity().getApplicationContext()) * 0.90);
    }

    @Override
    protected int getDialogHeight() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedLikerDialogFragment.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // For example, a screen 1920 pixels high gives 960.
        return (int) (Utils.getScreenHeight(getActivity().getApplicationContext()) * 0.5);
    }

    public String getClassName() {
        Patch patch = EvdezoCrashReporter.getPatch(FeedLikerDialogFragment.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Uses the runtime class, so a subclass reports its own name.
        return this.getClass().getCanonicalName();
    }

    @Override
    public void onPageChanged(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(FeedLikerDialogFragment.class, "d_", int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(position)})
                    .toPatchJoinPoint());
            return;
        }
        // The adapter was built from this same bundle entry, so the tapped row's position picks
        // the same liker in the same order; a position outside the list makes get throw.
        List<ContactDto> likers = (List)args.getSerializable("users");
        // The numeric id is turned into a String for openProfile.
        Utils.openProfile(getContext(), String.valueOf(likers.get(position).getId()));
    }
}
