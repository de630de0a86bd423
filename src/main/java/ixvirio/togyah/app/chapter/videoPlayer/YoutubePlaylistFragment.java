/*
 * Lists a chapter's lectures in a RecyclerView and hands user actions to a PlaylistPresenter.
 * newInstance packs the view model into the arguments; onCreate unpacks it, logs a page view and
 * gives it to the presenter; onCreateView inflates the layout, binds views and installs a fresh
 * adapter; onStart asks the presenter to load the playlist. showPlaylist, showProgress,
 * hideProgress and showError are the callbacks that update the screen. onItemClick forwards a
 * position to the presenter, and showVideo, given a video and a position, refreshes the title row
 * before passing both to openPlayer. The adapter field is shared state, rebuilt by onCreateView
 * and onDetach2.
 */
package ixvirio.togyah.app.chapter.videoPlayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.chapter.videoPlayer.adapters.YoutubePlaylistAdapter;
import ixvirio.togyah.app.chapter.videoPlayer.data.YoutubeApiService;
import ixvirio.togyah.app.chapter.videoPlayer.models.LectureItem;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideo;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeVideoTitle;
import ixvirio.togyah.app.chapter.videoPlayer.models.YoutubeViewModel;
import ixvirio.togyah.app.chapter.videoPlayer.playlist.PlaylistPresenter;
import ixvirio.togyah.app.chapter.videoPlayer.view.VideoItemView;
import ixvirio.togyah.app.chapter.videoPlayer.view.VideoPlayerView;
import ixvirio.togyah.app.common.utils.CleverTapHelper;
import ixvirio.togyah.app.newDesign.storyBoard.decoration.AdapterScrollObserver;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

import drarorex.library.base.BaseToolbarFragment;
import drarorex.library.data.network.ApiClient;
import drarorex.library.data.preferences.PreferenceDataHelper;

/**
 * Shows a chapter's lecture playlist and passes clicks to PlaylistPresenter. Each method first
 * asks EvdezoCrashReporter for a patch. When a patch exists and callSuper() is false, patch.apply
 * runs instead of the body.
 */
@EvdezoInclude
public class YoutubePlaylistFragment extends BaseToolbarFragment<PlaylistPresenter> implements YoutubePlaylistAdapter.OnItemClickListener, VideoPlayerView {
    /**
     * Raw adapter used for item updates; the RecyclerView holds it wrapped in an
     * AdapterScrollObserver, so setItems, getItems and notifyItemChanged go through this field,
     * not through playlistRv.getAdapter().
     */
    private YoutubePlaylistAdapter adapter;
    /**
     * Page-view attributes built in onCreate: screen_name plus the subject and chapter slugs from
     * the view model.
     */
    private HashMap<String, Object> eventParams;

    /**
     * The bound views stay null until ButterKnife.bind in onCreateView fills them through
     * YoutubePlaylistFragment_ViewBinding, and are null again after its unbind().
     */
    @BindView(R.id.error_screen_no_internet)
    AppCompatImageView errorViewIV;

    @BindView(R.id.error_screen_parent_view)
    RelativeLayout errorScreenParentView;

    @BindView(R.id.playlist_recycler_view)
    RecyclerView playlistRv;

    @BindView(R.id.progress_bar)
    ProgressWheel progressWheel;

    @BindView(R.id.refresh_view)
    RelativeLayout refreshView;

    @BindView(R.id.zero_case)
    TextViewPlus zeroCaseTV;

    @Override
    public PlaylistPresenter getPresenter() {
        // Key "b" with no parameter types; onItemClick and loadPlaylist also use "b" but pass int
        // and YoutubeViewModel, so the types are what tell these lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "b", null);
        // Each call returns a new presenter built by createPresenter().
        return (patch == null || patch.callSuper()) ? createPresenter() : (PlaylistPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    /**
     * Only the view model goes into the arguments, wrapped with Parcels under youtube_view_model,
     * the key onCreate reads back, so renaming one side means renaming both.
     */
    public static YoutubePlaylistFragment newInstance(YoutubeViewModel viewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "a", YoutubeViewModel.class);
        if (patch != null && !patch.callSuper()) {
            // A static method has no instance, so the patch target is the class itself.
            return (YoutubePlaylistFragment) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(YoutubePlaylistFragment.class).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
        }
        Bundle args = new Bundle();
        args.putParcelable("youtube_view_model", Parcels.wrap(viewModel));
        YoutubePlaylistFragment fragment = new YoutubePlaylistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "onCreate", Bundle.class);
        if (patch == null) {
            super.onCreate(savedInstanceState);
            // getArguments() is non-null only for fragments made by newInstance, and the unwrapped
            // view model must be non-null because its slugs are read right away.
            YoutubeViewModel viewModel = (YoutubeViewModel) Parcels.unwrap(getArguments().getParcelable("youtube_view_model"));
            this.eventParams = new HashMap<>();
            this.eventParams.put("screen_name", "chapter.lectures");
            this.eventParams.put("subject", viewModel.getSubjectSlug());
            this.eventParams.put("chapter", viewModel.getChapterSlug());
            CleverTapHelper.trackPageView(getContext(), this.eventParams);
            // Presenter access goes through getPresenter3(); calling getPresenter() here would
            // build a separate presenter via createPresenter().
            getPresenter3().setViewModel((YoutubeViewModel) Parcels.unwrap(getArguments().getParcelable("youtube_view_model")));
        } else if (patch.callSuper()) {
            super.onCreate(savedInstanceState);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "onCreateView", LayoutInflater.class, ViewGroup.class, Bundle.class);
        if (patch != null && !patch.callSuper()) {
            return (View) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{inflater, container, savedInstanceState}).toPatchJoinPoint());
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_youtube_playlist, container, false);
        // Binding must come before the lines below, which dereference the bound fields.
        ButterKnife.bind(this, view);
        // The refresh and error views start hidden and take no space.
        this.refreshView.setVisibility(View.GONE);
        this.errorScreenParentView.setVisibility(View.GONE);
        // getActivity() must be non-null here, and again in createPresenter() and onDetach2().
        this.adapter = new YoutubePlaylistAdapter(getActivity().getApplicationContext(), this);
        this.playlistRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterScrollObserver scrollObserver = new AdapterScrollObserver<>(this.adapter, this.playlistRv);
        this.playlistRv.setAdapter(scrollObserver);
        return view;
    }

    @Override
    public void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "onStart", null);
        if (patch == null || patch.callSuper()) {
            super.onStart();
            // Runs on every start, so returning to the fragment requests the playlist again.
            getPresenter3().loadPlaylist();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void showPlaylist(List<LectureItem> items) {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "a", List.class);
        if (patch == null || patch.callSuper()) {
            // Prepend a title row when the list does not start with one
            if ((getActivity() instanceof YoutubeActivity) && items.get(0).getItemType() != 2) {
                // Requires a non-empty, mutable list. Example from YoutubeActivity with [lecture
                // A, lecture B]: the list becomes [title(A's title, activity video title, activity
                // description), A, B], so every lecture's adapter position shifts up by one. Hosts
                // other than YoutubeActivity get the list unchanged.
                items.add(0, new YoutubeVideoTitle(items.get(0).getTitle(), ((YoutubeActivity) getActivity()).getVideoTitle(), ((YoutubeActivity) getActivity()).getVideoDescription()));
            }
            this.adapter.setItems(items);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{items}).toPatchJoinPoint());
    }

    public PlaylistPresenter createPresenter() {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "a", null);
        // Builds the API service from ApiClient.getClient with the application context and the
        // activity's PreferenceDataHelper; every getPresenter() call lands here, so each needs an
        // attached activity.
        return (patch == null || patch.callSuper()) ? new PlaylistPresenter(ApiClient.getClient(getActivity().getApplicationContext(), PreferenceDataHelper.getInstance(getActivity())).create(YoutubeApiService.class)) : (PlaylistPresenter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onDetach2() {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "ax_", null);
        if (patch == null || patch.callSuper()) {
            // This repeats the reset in onCreateView. The new adapter starts empty, so earlier
            // items are gone until showPlaylist runs again.
            this.refreshView.setVisibility(View.GONE);
            this.errorScreenParentView.setVisibility(View.GONE);
            this.adapter = new YoutubePlaylistAdapter(getActivity().getApplicationContext(), this);
            this.playlistRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            AdapterScrollObserver scrollObserver = new AdapterScrollObserver<>(this.adapter, this.playlistRv);
            this.playlistRv.setAdapter(scrollObserver);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onItemClick(int adapterPosition) {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "b", Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // The position is passed unchanged, so when showPlaylist prepended a title row,
            // lecture positions include that row.
            getPresenter3().playVideoAt(adapterPosition);
        } else {
            // The int is boxed because patch arguments travel as an Object array.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{new Integer(adapterPosition)}).toPatchJoinPoint());
        }
    }

    @Override
    public void showVideo(YoutubeVideo video, int adapterPosition) {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "a", YoutubeVideo.class, Integer.TYPE);
        if (patch == null || patch.callSuper()) {
            // A VideoItemView host keeps the position and rewrites row 0; any other host sends the
            // position plus one to openPlayer, e.g. 3 becomes 4.
            if (getActivity() instanceof VideoItemView) {
                this.adapter.getItems().remove(0);
                // Trace with [T, A, B]: remove(0) leaves [A, B], so get(0) is A, and the new row 0
                // combines A's title with the video's title and description, giving [T', A, B].
                // This needs at least two items and replaces row 0 whatever it holds.
                this.adapter.getItems().add(0, new YoutubeVideoTitle(this.adapter.getItems().get(0).getTitle(), video.getTitle(), video.getDescription()));
                // Only row 0 changed, so only that row is rebound.
                this.adapter.notifyItemChanged(0);
            } else {
                adapterPosition++;
            }
            getPresenter3().openPlayer(video, adapterPosition);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{video, new Integer(adapterPosition)}).toPatchJoinPoint());
    }

    public void loadPlaylist(YoutubeViewModel viewModel) {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "b", YoutubeViewModel.class);
        if (patch == null || patch.callSuper()) {
            // Delegates to applyViewModel; unlike onCreate, no page view is tracked here.
            getPresenter3().applyViewModel(viewModel);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{viewModel}).toPatchJoinPoint());
        }
    }

    public void refreshPlaylist() {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "d", null);
        if (patch == null || patch.callSuper()) {
            // Calls the presenter's playNextVideo; nothing in this method reloads the list itself.
            getPresenter3().playNextVideo();
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public Activity getActivity2() {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "e", null);
        // Returns getActivity(), which is null while the fragment is detached.
        return (patch == null || patch.callSuper()) ? getActivity() : (Activity) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void showProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "g", null);
        if (patch == null || patch.callSuper()) {
            this.progressWheel.setVisibility(View.VISIBLE);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void hideProgress() {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "h", null);
        if (patch == null || patch.callSuper()) {
            // The wheel keeps its layout space while hidden.
            this.progressWheel.setVisibility(View.INVISIBLE);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }

    @Override
    public void showError() {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "i", null);
        if (patch == null || patch.callSuper()) {
            // Only shows the error container; the playlist and progress wheel are left as they
            // are, and the container is hidden again only by onCreateView and onDetach2.
            this.errorScreenParentView.setVisibility(View.VISIBLE);
            // Glide loads the drawable resource id into errorViewIV; getContext() must be
            // non-null, so this needs an attached fragment.
            Glide.with(getContext()).load(Integer.valueOf(R.drawable.something_went_wrong)).into(this.errorViewIV);
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }

    @Override
    public void onBackPressed() {
        Patch patch = EvdezoCrashReporter.getPatch(YoutubePlaylistFragment.class, "j", null);
        if (patch == null || patch.callSuper()) {
            // Only reveals the zero-case text; no back navigation happens here, and nothing in
            // this class hides that text again.
            this.zeroCaseTV.setVisibility(View.VISIBLE);
        } else {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
    }
}
