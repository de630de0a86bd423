/*
 * Shows a dialog with a subject and chapter header above a two-row list of challenge difficulties,
 * and reports the chosen row back to the hosting activity. Arguments go in through newInstance,
 * onAttach then requires the host to implement DifficultyListener, onCreate reads subject and
 * chapter, and onCreateView binds the views and builds the list. The adapter receives this dialog
 * as its OnPageChangedListener, and the position it passes to onPageChanged is forwarded with the
 * chapter as the level, after which the dialog closes itself.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.ChallengeDifficultyAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.ChallengeDifficultyItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.SizedDialogFragment;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class ChallengeDifficultyLevelDialog extends SizedDialogFragment implements OnPageChangedListener {
    /**
     * Filled from the arguments in onCreate and read in onCreateView, so newInstance must have
     * supplied both before the view is built.
     */
    private String subject;
    private Chapter chapter;

    private Bundle arguments;
    private DifficultyListener listener;
    private ChallengeDifficultyAdapter adapter;

    @BindView(R.id.subject)
    TextViewPlus subjectTv;

    @BindView(R.id.chapter)
    TextViewPlus chapterNameTv;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_challenge_difficulty_level, container, false);
        // Removes the title bar, and must run before the dialog's content is set, since
        // Window.requestFeature throws once content exists.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        chapterNameTv.setText(chapter.getName());
        subjectTv.setText(subject);
        // The key returned for the subject is parsed as a colour, so it has to be a string
        // Color.parseColor accepts, such as "#RRGGBB"; anything else throws
        // IllegalArgumentException.
        subjectTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(subject)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        loadDifficultyLevels();
        return view;
    }

    /**
     * Builds the list in a fixed order, easy first at index 0 and hard second at index 1, and
     * hands it to a new adapter.
     */
    private void loadDifficultyLevels() {
        List<ChallengeDifficultyItem> items = new ArrayList<>();
        ChallengeDifficultyItem item = new ChallengeDifficultyItem();
        // The title is an HTML fragment with two font spans: a fixed-colour "Start" followed by
        // the difficulty name in a second colour.
        item.setTitle("<font color='#000000'>" + "Start" + "</font><font color='#93C57C'>" + " Easy Challenge" + "</font>" );
        item.setDescription(getContext().getString(R.string.easy_challenge_txt));
        item.setIcon(R.drawable.ic_easy_challenge_48);
        items.add(item);
        ChallengeDifficultyItem difficultyItem = new ChallengeDifficultyItem();
        difficultyItem.setDescription(getContext().getString(R.string.hard_challenge_txt));
        difficultyItem.setTitle("<font color='#000000'>" + "Start" + "</font><font color='#EC7C7C'>" + " Hard Challenge");
        difficultyItem.setIcon(R.drawable.ic_hard_challenge_48);
        items.add(difficultyItem);
        // This dialog is passed as the callback, so a row selection arrives in onPageChanged.
        adapter = new ChallengeDifficultyAdapter(items, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Contract the host activity must implement; level is the value the adapter reported, and
     * chapter is the one this dialog was opened for.
     */
    public interface DifficultyListener {
        void onDifficultySelected(int level, Chapter chapter);
    }

    /**
     * Values travel in the arguments Bundle so the framework can restore them when it re-creates
     * the fragment; subject is read back with getString, which works because a String is what is
     * stored.
     */
    public static ChallengeDifficultyLevelDialog newInstance(String subject, Chapter chapter) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subject);
        bundle.putSerializable("chapter", chapter);
        ChallengeDifficultyLevelDialog dialog = new ChallengeDifficultyLevelDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        subject = arguments.getString("subject");
        chapter = (Chapter) arguments.getSerializable("chapter");
    }

    /**
     * listener was set in onAttach, so it is present while the fragment is attached; the callback
     * runs before dismiss, so the host sees the choice first.
     */
    @Override
    public void onPageChanged(int position) {
        listener.onDifficultySelected(position, chapter);
        dismiss();
    }

    @Override
    protected int getDialogWidth() {
        return Utils.getScreenWidth(getActivity().getApplicationContext()) * 1;
    }


    @Override
    protected int getDialogHeight() {
        Utils.getScreenHeight(getActivity().getApplicationContext());
        // WRAP_CONTENT lets the height follow the header and the two rows instead of a fixed pixel
        // size.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The fully qualified class name, suitable as a fragment transaction tag.
     */
    public String getTagName() {
        return this.getClass().getCanonicalName();
    }


    @OnClick(R.id.close_icon)
    public void closeDialog() {
        dismiss();
    }

    /**
     * Throwing here fails fast at attach time, instead of with a NullPointerException later when
     * onPageChanged calls the listener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChallengeDifficultyLevelDialog.DifficultyListener) {
            listener = (ChallengeDifficultyLevelDialog.DifficultyListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement DifficultyDialogClickListener");
        }
    }
}
