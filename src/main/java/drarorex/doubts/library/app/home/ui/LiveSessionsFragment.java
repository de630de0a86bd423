package drarorex.doubts.library.app.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.base.ItemSelectionListener;
import drarorex.doubts.library.app.base.SocketStateFragment;
import drarorex.doubts.library.app.chat.live.ui.LiveChatActivity;
import drarorex.doubts.library.app.home.adapter.LiveSessionAdapter;
import drarorex.doubts.library.app.home.viewmodel.LiveSessionListViewModel;
import drarorex.doubts.library.domain.home.models.LiveSessionModel;

/**
 * The open doubt sessions on the doubts home. The host hears whether there are any, how many
 * messages are unread in them, and when the student asks a new doubt; tapping a session opens its
 * live chat.
 */
public final class LiveSessionsFragment extends SocketStateFragment<LiveSessionListViewModel>
        implements ItemSelectionListener<LiveSessionModel> {

    public interface LiveSessionsListener {
        void onSessionsAvailabilityChanged(boolean isAvailable);

        void onUnreadCountChanged(int unreadCount);

        void onAskDoubtClicked();
    }

    /** Set by the fragment's injector. */
    public ViewModelProvider.Factory viewModelFactory;
    private LiveSessionsListener listener;
    private LiveSessionAdapter adapter;

    public static LiveSessionsFragment newInstance() {
        LiveSessionsFragment fragment = new LiveSessionsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setListener(LiveSessionsListener listener) {
        this.listener = listener;
    }

    @Override
    public LiveSessionListViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(LiveSessionListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_sessions, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new LiveSessionAdapter(getContext(), this, Glide.with(this));
        RecyclerView recycler = view.findViewById(R.id.rv_live_sessions);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        view.findViewById(R.id.btn_ask_doubt).setOnClickListener(v -> {
            if (listener != null) {
                listener.onAskDoubtClicked();
            }
        });
        getBaseViewModel().getLiveSessions().observe(getViewLifecycleOwner(), this::showSessions);
        getBaseViewModel().loadLiveSessions();
        getBaseViewModel().observeSessionUpdates();
    }

    private void showSessions(List<LiveSessionModel> sessions) {
        adapter.setSessions(sessions);
        int unread = 0;
        for (LiveSessionModel session : sessions) {
            unread += session.getUnreadCount();
        }
        if (listener != null) {
            listener.onSessionsAvailabilityChanged(!sessions.isEmpty());
            listener.onUnreadCountChanged(unread);
        }
    }

    @Override
    public void onItemSelected(int view, LiveSessionModel session) {
        Intent intent = new Intent(getContext(), LiveChatActivity.class);
        intent.putExtra("session_id", session.getSessionId());
        intent.putExtra("subject", (Parcelable) session.getSubject());
        intent.putExtra("session_state", session.getState());
        startActivity(intent);
    }
}
