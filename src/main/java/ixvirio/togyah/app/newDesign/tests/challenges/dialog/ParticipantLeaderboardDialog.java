/*
 * newInstance copies the participants into the arguments bundle, so the dialog rebuilds its list
 * from its arguments alone. onCreateView reuses the challenges user-list layout: it retitles the
 * layout and hides the appeared-in text. It then feeds the saved participants to a
 * ParticipantLeaderboardAdapter in a vertical list. The SizedDialogFragment base gets the full
 * screen width and 70% of the screen height.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.tests.challenges.adapters.ParticipantLeaderboardAdapter;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.base.SizedDialogFragment;

/**
 * Lists a challenge's participants with their scores, in the challenges user-list layout.
 */
public class ParticipantLeaderboardDialog extends SizedDialogFragment implements OnPageChangedListener {

    /**
     * Arguments key, written in newInstance and read in onCreateView.
     */
    private static final String PARTICIPANTS = "participants";

    public static ParticipantLeaderboardDialog newInstance(List<Creator> participants) {
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList accepts only that type; Creator
        // items must be Parcelable.
        bundle.putParcelableArrayList(PARTICIPANTS, new ArrayList<>(participants));
        ParticipantLeaderboardDialog dialog = new ParticipantLeaderboardDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_challenges_user_list, container, false);
        // Removes the dialog's own title bar, so the layout's header sits at the top.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ((TextView) view.findViewById(R.id.chapter_name_tv)).setText(R.string.challenge_participants);
        view.findViewById(R.id.appeared_in_tv).setVisibility(View.GONE);
        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog itself is the adapter's OnPageChangedListener, and its onPageChanged does
        // nothing, so rows do not react to taps.
        ParticipantLeaderboardAdapter adapter = new ParticipantLeaderboardAdapter(this, getContext());
        List<Creator> participants = getArguments().getParcelableArrayList(PARTICIPANTS);
        adapter.setParticipants(participants);
        RecyclerView participantsRv = view.findViewById(R.id.exams_rv);
        participantsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        participantsRv.setAdapter(adapter);
        return view;
    }

    /**
     * The class's canonical name, the same for every instance of this dialog.
     */
    public String getDialogTag() {
        return getClass().getCanonicalName();
    }

    @Override
    protected int getDialogWidth() {
        return Utils.getScreenWidth(getActivity().getApplicationContext());
    }

    @Override
    protected int getDialogHeight() {
        // For example, a screen height of 2000 pixels gives (int)(2000 * 0.70) = 1400; the cast
        // drops any fraction.
        return (int) (Utils.getScreenHeight(getActivity().getApplicationContext()) * .70);
    }

    /** Rows only show the participants; a tap does nothing. */
    @Override
    public void onPageChanged(int position) {
    }
}
