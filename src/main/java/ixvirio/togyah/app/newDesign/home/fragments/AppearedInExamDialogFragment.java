/*
 * A dialog that lists either the past exams a chapter appeared in or the chapter's top performers,
 * picked by a type string. newInstance packs the subject, chapter and type into the fragment
 * arguments, and onCreate reads them back before onCreateView builds the list. The header text
 * takes the subject's color, and the dialog spans the full screen width and half its height.
 */
package ixvirio.togyah.app.newDesign.home.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.activityFeed.adapter.FeedLikerAdapter;
import ixvirio.togyah.app.newDesign.home.adapters.LikerAdapter;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.base.SizedDialogFragment;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public class AppearedInExamDialogFragment extends SizedDialogFragment implements OnPageChangedListener {

    @BindView(R.id.chapter_name_tv)
    TextView chapterNameTv;
    @BindView(R.id.appeared_in_tv)
    TextView appearedInTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.exams_rv)
    RecyclerView examsRv;


    private Bundle arguments;
    private LikerAdapter examsAdapter;
    private Subject2 subject;
    private Chapter chapter;
    private String dialogType;
    private FeedLikerAdapter performersAdapter;

    /**
     * Create the dialog through this method, because onCreate reads these exact keys. A fragment
     * built without arguments gets null from getArguments and fails there.
     */
    public static AppearedInExamDialogFragment newInstance(Subject2 subject, Chapter chapter, String dialogType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject", subject);
        bundle.putSerializable("chapter", chapter);
        bundle.putString("dialog_type", dialogType);
        AppearedInExamDialogFragment dialogFragment = new AppearedInExamDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        subject = (Subject2) arguments.getSerializable("subject");
        chapter = (Chapter) arguments.getSerializable("chapter");
        dialogType = arguments.getString("dialog_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_appeared_in_exam, container, false);
        // requestFeature must run before the dialog's content is set, which is why the title bar
        // is removed here during view creation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        chapterNameTv.setText(chapter.getName());
        // Color.parseColor throws IllegalArgumentException if the color string for this slug
        // cannot be parsed.
        appearedInTv.setTextColor(Color.parseColor(AppUtils.getSubjectColor(subject.getSlug())));
        // The match ignores case, so "appeared in" also selects this branch. Any other type leaves
        // the header with its layout text and the list without an adapter.
        if (dialogType.equalsIgnoreCase("APPEARED IN")) {
            appearedInTv.setText("APPEARED IN");
            examsAdapter = new LikerAdapter(getContext(), chapter.getPreviousExamQuestions());
            examsRv.setLayoutManager(new LinearLayoutManager(getContext()));
            examsRv.setAdapter(examsAdapter);
        } else if (dialogType.equalsIgnoreCase("TOP PERFORMERS")) {
            appearedInTv.setText("TOP PERFORMERS");
            // The dialog passes itself as the page-change listener, which is why it implements
            // onPageChanged.
            performersAdapter= new FeedLikerAdapter(getContext(), chapter.getTopPerformers(),this);
            examsRv.setLayoutManager(new LinearLayoutManager(getContext()));
            examsRv.setAdapter(performersAdapter);
        }
        // The close icon is always hidden, so onClickCloseDialog is bound but cannot be reached by
        // tapping it.
        closeIv.setVisibility(View.GONE);
        return view;
    }

    @OnClick(R.id.close_iv)
    void onClickCloseDialog() {
        dismiss();
    }

    @Override
    protected int getDialogWidth() {
        return Utils.getScreenWidth(getActivity().getApplicationContext()) * 1;
    }

    @Override
    protected int getDialogHeight() {
        // For example, a screen height of 1920 px gives a dialog height of 960 px.
        return (int) (0.5 * Utils.getScreenHeight(getActivity().getApplicationContext()));
    }

    public String getClassName() {
        return getClass().getCanonicalName();
    }

    @Override
    public void onPageChanged(int position) {
        // Nothing to do when a page changes in this dialog.
    }
}
