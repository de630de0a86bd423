/*
 * Shows a screen for a doubt that got no suggestions: it previews the question image and offers
 * opening it full screen, asking a different question, connecting to a tutor, or going back.
 * onViewCreated copies the arguments bundle into a fragment-scoped AskDoubtSessionViewModel, then
 * wires click streams and a LiveData observer whose outcomes reach the host through
 * OnInteractionListener. The host context must implement that listener, and the view model factory
 * and scheduler provider must be injected before the view is created. Views are found through a
 * per-fragment cache that is emptied in onDestroyView.
 */
package drarorex.doubts.library.app.askdoubt.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.askdoubt.viewmodel.AskDoubtSessionViewModel;
import drarorex.doubts.library.app.base.SocketStateFragment;
import drarorex.doubts.library.app.common.ChatImageActivity;
import drarorex.library.analytics.UiEventTracker;
import drarorex.library.navigation.SchedulerProvider;
import drarorex.library.ui.base.BaseViewModel;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.StringUtils;

public final class NoSuggestionsFragment extends SocketStateFragment {

    /**
     * Callbacks the host receives; onAttach requires the attaching context to implement this
     * interface.
     */
    public interface OnInteractionListener {

        void onConnectToTutor();

        void onClose();

    }

    /**
     * Injected through NoSuggestionsFragmentInjector and passed to ViewModelProviders, so it must
     * be set before the view model is first requested.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Also injected; bindClicks reads its main-thread scheduler, so it must be set before
     * onViewCreated runs.
     */
    public SchedulerProvider schedulerProvider;

    /**
     * Created in onAttach from the attaching context and used by updateImagePreview to load the
     * image.
     */
    public ImageLoader glideDelegate;

    /**
     * Set in onAttach from the context; every use checks for null before calling it.
     */
    private OnInteractionListener interactionListener;

    /**
     * Replaces the listener that onAttach set; a later attach overwrites it again.
     */
    public final void setInteractionListener(OnInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context without the listener fails at attach with a RuntimeException rather than
        // silently dropping clicks later.
        if (context instanceof OnInteractionListener) {
            this.interactionListener = (OnInteractionListener) context;
            this.glideDelegate = new ImageLoader(context);
        } else {
            throw new RuntimeException(context + " must implement OnInteractionListener");
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        return getViewModelInstance();
    }

    public AskDoubtSessionViewModel getViewModelInstance() {
        // Scoped to this fragment, so repeated calls return the same instance, built by
        // viewModelFactory only on the first request.
        return ViewModelProviders.of(this, viewModelFactory).get(AskDoubtSessionViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the inflated layout to the container to the fragment
        // machinery.
        return inflater.inflate(R.layout.layout_upgrade_plan_no_suggestion, container, false);
    }

    private final String getSourceName() {
        // Screen name attached to every analytics event this fragment sends.
        return "no_suggestions_found";
    }


    private final void bindClicks() {
        // Records the screen view before any click stream is set up.
        UiEventTracker.trackView(this.getContext(), this.getSourceName());
        // Preview taps open the full image. throttleFirst lets the first tap through and drops the
        // rest for 1000 ms: taps at 0, 400 and 1100 ms trigger at 0 and 1100 only. Errors go to a
        // handler that ignores them.
        Disposable disposable = RxView.clicks(this.findCachedView(R.id.iv_preview)).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(this.schedulerProvider.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit it) {
                this.handleClick(it);
            }

            private final void handleClick(Unit it) {
                openChatImage();
            }
        }, (Consumer) PreviewErrorConsumer.INSTANCE);
        CompositeDisposable compositeDisposable;
        // Each subscription joins the composite disposable so they can all be disposed together.
        if (disposable != null) {
            compositeDisposable = this.getDisposables();
            if (compositeDisposable != null) {
                compositeDisposable.add(disposable);
            }
        }

        // The top button has no throttle, so every tap tracks an event and asks the view model to
        // exit the session.
        disposable = RxView.clicks(this.findCachedView(R.id.btv_top)).observeOn(this.schedulerProvider.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit it) throws JSONException {
                this.handleClick(it);
            }

            private final void handleClick(Unit it) throws JSONException {
                askOtherDoubt();
            }
        }, (Consumer) TopButtonErrorConsumer.INSTANCE);
        compositeDisposable = this.getDisposables();
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }

        // The bottom button uses a shorter 500 ms throttle before calling connectToTutor.
        disposable = RxView.clicks(this.findCachedView(R.id.btv_bottom)).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(this.schedulerProvider.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit it) {
                this.handleClick(it);
            }

            private final void handleClick(Unit it) {
                connectToTutor();
            }
        }, (Consumer) BottomButtonErrorConsumer.INSTANCE);
        compositeDisposable = this.getDisposables();
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }

        // The back arrow closes the screen through the listener, doing nothing when none is set.
        disposable = RxView.clicks(this.findCachedView(R.id.back_arrow)).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(this.schedulerProvider.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit it) {
                this.handleClick(it);
            }

            private final void handleClick(Unit it) {
                OnInteractionListener listener = NoSuggestionsFragment.this.interactionListener;
                if (listener != null) {
                    listener.onClose();
                }

            }
        }, (Consumer) BackArrowErrorConsumer.INSTANCE);
        compositeDisposable = this.getDisposables();
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }

    }

    private final void openChatImage() {
        // Without an image URL there is nothing to open, so a short toast is shown instead.
        if (TextUtils.isEmpty((CharSequence) ((AskDoubtSessionViewModel) this.getBaseViewModel()).getImageUrl())) {
            Toast.makeText(this.getContext(), (CharSequence) "Unable to load Image", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this.getContext(), ChatImageActivity.class);
            // ChatImageActivity receives the URL under the media_link extra.
            intent.putExtra("media_link", ((AskDoubtSessionViewModel) this.getBaseViewModel()).getImageUrl());
            this.startActivity(intent);
        }

    }

    private final void updateImagePreview() {
        // Skipped once the fragment is detached, since the loader and view lookups need a live
        // context and view.
        if (this.getContext() != null && this.isAdded()) {
            if (!StringUtils.isEmpty(((AskDoubtSessionViewModel) this.getBaseViewModel()).getImageUrl())) {
                ImageLoader imageLoader = this.glideDelegate;
                // Loads the URL into the preview, showing the placeholder drawable until the image
                // arrives.
                imageLoader.loadWithPlaceholder((AppCompatImageView) this.findCachedView(R.id.iv_preview), ((AskDoubtSessionViewModel) this.getBaseViewModel()).getImageUrl(), R.drawable.ic_doc_image_placeholder);
            } else {
                AppCompatImageView imageView = (AppCompatImageView) this.findCachedView(R.id.iv_preview);
                // With no image, the preview and its zoom icon become INVISIBLE, which keeps their
                // layout space.
                imageView.setVisibility(View.INVISIBLE);
                imageView = (AppCompatImageView) this.findCachedView(R.id.iv_zoom_in);
                imageView.setVisibility(View.INVISIBLE);
            }
        }

    }

    private final void askOtherDoubt() throws JSONException {
        // Tracks the tap, then asks the view model to exit with the reason string; the screen
        // closes only when observeCloseSignal sees the exit status become true.
        UiEventTracker.trackTap(this.getContext(), this.getSourceName(), "try_different_question", new String[0]);
        ((AskDoubtSessionViewModel) this.getBaseViewModel()).exitSession(this.getString(R.string.doc_ask_other_doubt_reason));
    }

    private final void connectToTutor() {
        // The tap is tracked before the host is told, and the call is skipped when no listener is
        // set.
        UiEventTracker.trackTap(this.getContext(), this.getSourceName(), "connect_to_tutor", new String[0]);
        OnInteractionListener listener = this.interactionListener;
        if (listener != null) {
            listener.onConnectToTutor();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // Session info must reach the view model before updateImagePreview reads its image URL; a
        // missing session_id becomes -1.
        if (arguments != null) {
            ((AskDoubtSessionViewModel) this.getBaseViewModel()).setSessionInfo(arguments.getString("imageUrl"), arguments.getString("text"), arguments.getInt("session_id", -1));
        }

        // Runs here because findCachedView returns null while getView() is still null.
        this.bindClicks();
        this.observeCloseSignal();
        this.updateImagePreview();
    }


    private final void observeCloseSignal() {
        ((AskDoubtSessionViewModel) this.getBaseViewModel()).getExitStatus().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                // areEqual treats null like false, so only an explicit true closes the screen.
                if (Intrinsics.areEqual(it, true)) {
                    OnInteractionListener listener = NoSuggestionsFragment.this.interactionListener;
                    if (listener != null) {
                        listener.onClose();
                    }
                }

            }
        });
    }

    /**
     * Maps a view id to its found view; created lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Shared entry point for creating instances with an arguments bundle.
     */
    public static final NoSuggestionsFragment.Factory factory = new NoSuggestionsFragment.Factory((DefaultConstructorMarker) null);

    @Override
    public void clearViewCache() {
        // The map may never have been created if no view was looked up.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    // Looks up views by id once and caches them until the view is destroyed
    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            // An id that isn't found is stored as null, so the next lookup searches the tree
            // again.
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so views from the destroyed hierarchy aren't handed out after the view is
        // recreated.
        this.clearViewCache();
    }

    public static final class Factory {
        /**
         * The bundle should carry imageUrl, text and session_id, the keys onViewCreated reads.
         */
        public final NoSuggestionsFragment newInstance(Bundle bundle) {
            NoSuggestionsFragment fragment = new NoSuggestionsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor; the static factory
         * field passes null.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
