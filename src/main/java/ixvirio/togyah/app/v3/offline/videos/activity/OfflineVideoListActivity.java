/*
 * Lists the offline videos of one chapter, named by the "chapter_id" and "chapter" intent extras,
 * and lets the user play, cancel, retry or delete them, one at a time or in a multi-select delete
 * mode. Video data comes from OfflineVideosViewModel2 through LiveData observers, which fill
 * OfflineVideosAdapter and switch between the loading, empty, error and list views. Between
 * onStart and onStop the activity starts and binds HlsDownloaderService and sends it Messenger
 * messages. Progress replies arrive on ProgressHandler, which forwards them to the view model.
 * Every non-constructor method first asks EvdezoCrashReporter for a Patch keyed by class, name and
 * parameter types. If one is returned and does not ask for the normal path, the patch runs and the
 * body is skipped. The static helpers that take the activity as their first argument let the inner
 * listener classes reach private members.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import ixvirio.togyah.app.R;
import drarorex.library.base.BaseViewModel;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import ixvirio.togyah.app.v3.domain.offline.videos.models.OfflineVideoItem;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;
import ixvirio.togyah.app.v3.offline.download.OptionPopup;
import ixvirio.togyah.app.v3.offline.download.StatusActionPopup;
import ixvirio.togyah.app.v3.offline.videos.adapter.OfflineVideosAdapter;
import ixvirio.togyah.app.v3.offline.videos.download.OfflineVideosViewModel2;
import ixvirio.togyah.app.v3.offline.videos.services.HlsDownloaderService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.LoadState;
import drarorex.library.utils.StringUtils;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Shows all the offline videos of a particular chapter.
 */
@EvdezoInclude
public final class OfflineVideoListActivity extends ViewModelActivity<OfflineVideosViewModel2> implements OptionPopup.OptionListener, OfflineVideosAdapter.DownloadClickListener, ItemClickListener<OfflineVideoItem> {

    /**
     * The single Companion instance. Its launch method builds the intent with exactly the two
     * extras that setupViews refuses to run without.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Maps view ids to views for findCachedView. It is created on the first lookup and is never
     * cleared anywhere in this class.
     */
    private HashMap viewCache;

    /**
     * Image loader handed to OfflineVideosAdapter in setupViews. It must be assigned before
     * setupViews runs, otherwise setupViews throws UninitializedPropertyAccessException at that
     * point.
     */
    public ImageLoader glideDelegate;

    /**
     * Assigned once in setupViews. Every reader checks it for null and throws
     * UninitializedPropertyAccessException, so no list callback can run before setupViews has
     * created it.
     */
    private OfflineVideosAdapter videoAdapter;

    /**
     * Wraps ProgressHandler. It is set as replyTo on the what 1 and what 2 messages sent to the
     * service, giving the service a Messenger to answer to.
     */
    private Messenger replyMessenger;

    /**
     * Set true by bindDownloaderService before any connection arrives, and again by
     * onServiceConnected. Only unbindDownloaderService clears it. sendMessage reads it to choose
     * between sending a message and starting a binding.
     */
    private boolean serviceBound;

    /**
     * Null until onServiceConnected runs, and null again after a disconnect. Each send checks it,
     * so any message issued while it is null is dropped without an error.
     */
    private Messenger serviceMessenger;

    /**
     * Decides both the "Select All"/"DeSelect All" label and the value passed to
     * adapter.selectAll. toggleSelectAll flips it, and onVideoCheckChanged sets or clears it from
     * the checked count.
     */
    private boolean allSelected;

    /**
     * Built by initPopupMenu at the end of setupViews from the view model's popup options.
     * showPopupMenu throws UninitializedPropertyAccessException if it runs before that.
     */
    private OptionPopup popupMenu;

    /**
     * The same instance is passed to both bindService and unbindService. Android matches an unbind
     * to its binding by this object.
     */
    private final c serviceConnection = new c();

    /**
     * Receives the binder callbacks for HlsDownloaderService. On connect it wraps the IBinder in a
     * Messenger and sends a what 1 message carrying replyMessenger. On disconnect it drops the
     * messenger but keeps the bound flag.
     */
    private final class c implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {

            // The patch is looked up by this class, the method name string and the parameter
            // types. If one comes back and callSuper() is false, the arguments are packed into a
            // join point and the patch runs. The return below then skips the normal body.
            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.c.class, "onServiceConnected", ComponentName.class, IBinder.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{name, iBinder})

                        .toPatchJoinPoint());

                return;

            }

            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(iBinder, "iBinder");
            // The bound flag is set here as well as in bindDownloaderService, so it is true
            // however the connection came about.
            setServiceBound(OfflineVideoListActivity.this, true);
            // Messenger(IBinder) is the client side of a Messenger-based service. Every later send
            // from sendMessage and unbindDownloaderService goes through this object.
            setServiceMessenger(OfflineVideoListActivity.this, new Messenger(iBinder));
            try {
                // Message.obtain(null, 1) takes a pooled message with what 1 and no target
                // Handler. replyTo is filled next so the service can send messages back to
                // ProgressHandler.
                Message msg = Message.obtain(null, 1);
                // getReplyMessenger throws UninitializedPropertyAccessException if setupViews has
                // not assigned replyMessenger. That exception is not a RemoteException, so the
                // catch below does not stop it.
                msg.replyTo = getReplyMessenger(OfflineVideoListActivity.this);
                Messenger it = getServiceMessenger(OfflineVideoListActivity.this);
                if (it != null) {
                    it.send(msg);
                }
            } catch (RemoteException e) {
                // A RemoteException is only logged through Timber. The bound flag and the
                // messenger set above stay in place.
                timber.log.Timber.d((Throwable) e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.c.class, "onServiceDisconnected", ComponentName.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{name})

                        .toPatchJoinPoint());

                return;

            }

            Intrinsics.checkParameterIsNotNull(name, "name");
            // Clearing the messenger makes every later send skip its null check. The binding is
            // still held after a disconnect, so serviceBound stays true and onStop still unbinds.
            setServiceMessenger(OfflineVideoListActivity.this, (Messenger) null);
            setServiceBound(OfflineVideoListActivity.this, true);

        }
    }

    /**
     * Static bridge through which the inner classes t, p and i reach getViewModel(). The patch
     * target is the class object, because the call has no instance receiver.
     */
    public static final OfflineVideosViewModel2 viewModelOf(OfflineVideoListActivity offlineVideoListActivity) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", OfflineVideoListActivity.class);

        if (patch != null && !patch.callSuper()) {

            return (OfflineVideosViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity})

                    .toPatchJoinPoint());

        }

        return offlineVideoListActivity.getViewModel();

    }

    /**
     * Static bridge called by the app bar listener u, passing the bar's total scroll range and its
     * current vertical offset.
     */
    public static final void updateHeaderAlpha(OfflineVideoListActivity offlineVideoListActivity, int maxHeight, int verticalOffset) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", OfflineVideoListActivity.class, int.class, int.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity, new Integer(maxHeight), new Integer(verticalOffset)})

                    .toPatchJoinPoint());

            return;

        }

        offlineVideoListActivity.updateHeaderAlpha(maxHeight, verticalOffset);
    }

    /**
     * Static setter used by the connection callbacks. Passing null is how a disconnect is
     * recorded, which makes later sends skip.
     */
    public static final void setServiceMessenger(OfflineVideoListActivity offlineVideoListActivity, Messenger messenger) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", OfflineVideoListActivity.class, Messenger.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity, messenger})

                    .toPatchJoinPoint());

            return;
        }

        offlineVideoListActivity.serviceMessenger = messenger;
    }

    /**
     * Bridge used by t.onPlay. The caller has already checked expiry; openVideo still requires
     * COMPLETED status before it launches the player.
     */
    public static final void openVideoOf(OfflineVideoListActivity offlineVideoListActivity, OfflineVideoItem offlineVideoItem) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", OfflineVideoListActivity.class, OfflineVideoItem.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity, offlineVideoItem})

                    .toPatchJoinPoint());

            return;

        }

        offlineVideoListActivity.openVideo(offlineVideoItem);
    }

    /**
     * Writes the flag only. Binding and unbinding are done in bindDownloaderService and
     * unbindDownloaderService, not here.
     */
    public static final void setServiceBound(OfflineVideoListActivity offlineVideoListActivity, boolean z) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", OfflineVideoListActivity.class, boolean.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity, new Boolean(z)})

                    .toPatchJoinPoint());

            return;

        }
        offlineVideoListActivity.serviceBound = z;
    }

    /**
     * Reached from the click consumer d on the menu icon.
     */
    public static final void showPopupMenuOf(OfflineVideoListActivity offlineVideoListActivity) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "b", OfflineVideoListActivity.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity})

                    .toPatchJoinPoint());

            return;

        }

        offlineVideoListActivity.showPopupMenu();
    }

    /**
     * Bridge used by t for action codes 5 and 7. It behaves exactly like sendMessage, including
     * starting a binding instead of sending when the service is not bound.
     */
    public static final void sendVideoMessageOf(OfflineVideoListActivity offlineVideoListActivity, int videoId, int action) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "b", OfflineVideoListActivity.class, int.class, int.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity, new Integer(videoId), new Integer(action)})

                    .toPatchJoinPoint());

            return;

        }

        offlineVideoListActivity.sendMessage(videoId, action);
    }

    /**
     * Bridge for the cancel-icon consumer n. It leaves delete mode without deleting anything.
     */
    public static final void onCancelClicked(OfflineVideoListActivity offlineVideoListActivity) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "c", OfflineVideoListActivity.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity})

                    .toPatchJoinPoint());

            return;


        }

        offlineVideoListActivity.exitDeleteMode();
    }

    /**
     * Bridge for the select-all consumer e. The selection state flips inside toggleSelectAll.
     */
    public static final void onSelectAllClicked(OfflineVideoListActivity offlineVideoListActivity) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "d", OfflineVideoListActivity.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity})

                    .toPatchJoinPoint());

            return;

        }

        offlineVideoListActivity.toggleSelectAll();
    }

    /**
     * Bridge for the delete-button consumer g. It runs deleteSelected over whatever the adapter
     * currently reports as selected.
     */
    public static final void onDeleteClicked(OfflineVideoListActivity offlineVideoListActivity) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "e", OfflineVideoListActivity.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity})

                    .toPatchJoinPoint());

            return;

        }

        offlineVideoListActivity.deleteSelected();
    }

    /**
     * Static getter used by the observers q and r. It throws instead of returning null, so any
     * observer callback that fires before setupViews creates the adapter fails at once.
     */
    public static final OfflineVideosAdapter getVideoAdapter(OfflineVideoListActivity offlineVideoListActivity) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "f", OfflineVideoListActivity.class);

        if (patch != null && !patch.callSuper()) {

            return (OfflineVideosAdapter) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity})

                    .toPatchJoinPoint());

        }

        // The local copy keeps the null check and the return on the same reference.
        OfflineVideosAdapter offlineVideosAdapter = offlineVideoListActivity.videoAdapter;
        if (offlineVideosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
        }
        return offlineVideosAdapter;
    }

    /**
     * May return null before a connection exists or after a disconnect, so every caller
     * null-checks the result before sending.
     */
    public static final Messenger getServiceMessenger(OfflineVideoListActivity offlineVideoListActivity) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "g", OfflineVideoListActivity.class);

        if (patch != null && !patch.callSuper()) {

            return (Messenger) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity})

                    .toPatchJoinPoint());

        }

        return offlineVideoListActivity.serviceMessenger;
    }

    /**
     * Throws with the label "messenger" while replyMessenger is unset, which is the whole time
     * before setupViews assigns it.
     */
    public static final Messenger getReplyMessenger(OfflineVideoListActivity offlineVideoListActivity) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "h", OfflineVideoListActivity.class);

        if (patch != null && !patch.callSuper()) {

            return (Messenger) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(OfflineVideoListActivity.class)

                    .setArguments(new Object[]{offlineVideoListActivity})

                    .toPatchJoinPoint());

        }

        Messenger messenger = offlineVideoListActivity.replyMessenger;
        if (messenger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messenger");
        }
        return messenger;
    }

    /**
     * ItemClickListener callback for a tapped row. It forwards to onVideoClicked, which checks
     * expiry before anything opens.
     */
    @Override
    public void onItemClick(int adapterPosition, OfflineVideoItem data) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", int.class, Object.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{new Integer(adapterPosition), data})

                    .toPatchJoinPoint());

            return;

        }

        onVideoClicked(adapterPosition, data);
    }

    /**
     * Returns whatever obtainViewModel gives, which is the ViewModelProviders-scoped
     * OfflineVideosViewModel2 for this activity.
     */
    @Override
    public OfflineVideosViewModel2 getViewModel2() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "g", null);

        if (patch != null && !patch.callSuper()) {

            return (OfflineVideosViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

        }

        return (OfflineVideosViewModel2) obtainViewModel();
    }

    /**
     * OptionListener callback from popupMenu. Only index 0 has an effect, and it switches into
     * delete mode; every other index is ignored. Which label sits at index 0 depends on the order
     * of getPopupOptions.
     */
    @Override
    public void onOptionSelected(int position) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "b", int.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{new Integer(position)})

                    .toPatchJoinPoint());

            return;

        }

        if (position == 0) {
            enterDeleteMode();
        }
    }

    /**
     * Called by the adapter with the new number of checked videos. It enables the delete button
     * only when at least one video is checked. It then rewrites the delete label with that count
     * and resets the select-all label from allSelected.
     */
    @Override
    public void onVideoCheckChanged(int count, OfflineVideoItem item) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", int.class, OfflineVideoItem.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{new Integer(count), item})

                    .toPatchJoinPoint());

            return;

        }

        TextViewPlus deleteVideoTv = (TextViewPlus) findCachedView(R.id.deleteVideoTv);
        Intrinsics.checkExpressionValueIsNotNull(deleteVideoTv, "deleteVideoTv");
        // A count of zero disables the button, so deleteSelected cannot be triggered with nothing
        // selected through this button.
        deleteVideoTv.setEnabled(count > 0);
        if (count > 0) {
            OfflineVideosAdapter offlineVideosAdapter = videoAdapter;
            if (offlineVideosAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
            }
            // Reaching the adapter's item count sets allSelected, so the select-all control then
            // offers "DeSelect All".
            if (count == offlineVideosAdapter.getItemCount()) {
                allSelected = true;
            }
            TextViewPlus deleteVideoTv2 = (TextViewPlus) findCachedView(R.id.deleteVideoTv);
            Intrinsics.checkExpressionValueIsNotNull(deleteVideoTv2, "deleteVideoTv");
            StringCompanionObject sVar = StringCompanionObject.INSTANCE;
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ENGLISH");
            Object[] objArr = {Integer.valueOf(count), getResources().getQuantityString(R.plurals.videos_pluarl, count)};
            // Example: a count of 3 gives "Delete 3 " followed by the plural resource's quantity
            // string for 3. Locale.ENGLISH fixes how %d is formatted whatever the device locale
            // is.
            String format = String.format(locale, "Delete %d %s", Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
            deleteVideoTv2.setText(format);
        } else {
            // With nothing checked the flag is cleared and the label loses its number, becoming
            // "Delete " plus the plural text chosen for a quantity of 0.
            allSelected = false;
            TextViewPlus deleteVideoTv3 = (TextViewPlus) findCachedView(R.id.deleteVideoTv);
            Intrinsics.checkExpressionValueIsNotNull(deleteVideoTv3, "deleteVideoTv");
            StringCompanionObject sVar2 = StringCompanionObject.INSTANCE;
            Locale locale2 = Locale.ENGLISH;
            Intrinsics.checkExpressionValueIsNotNull(locale2, "Locale.ENGLISH");
            Object[] objArr2 = {getResources().getQuantityString(R.plurals.videos_pluarl, count)};
            String format2 = String.format(locale2, "Delete %s", Arrays.copyOf(objArr2, objArr2.length));
            Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(locale, format, *args)");
            deleteVideoTv3.setText(format2);
        }
        TextViewPlus selectAllTv = (TextViewPlus) findCachedView(R.id.selectAllTv);
        Intrinsics.checkExpressionValueIsNotNull(selectAllTv, "selectAllTv");
        // Runs after either branch, so the select-all label always matches the flag as it stands
        // after this update.
        selectAllTv.setText(allSelected ? "DeSelect All" : "Select All");
    }

    /**
     * Handles a tapped row. An expired item only shows a toast. A non-expired item goes to
     * openVideo, which still refuses anything that has not finished downloading.
     */
    public void onVideoClicked(int adapterPosition, OfflineVideoItem data) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "b", int.class, OfflineVideoItem.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{new Integer(adapterPosition), data})

                    .toPatchJoinPoint());

            return;

        }

        // Kotlin's Intrinsics check throws at once if the adapter passes a null item.
        Intrinsics.checkParameterIsNotNull(data, "data");
        if (!data.isExpired()) {
            openVideo(data);
        } else {
            ExtensionsKt.showToast$default(this, "Video is Expired Please Delete And Download Again", 0, 2, null);
        }
    }

    /**
     * Reads and validates the chapter extras, then wires the view model, adapter, header, empty
     * view, observers, click listeners, scroll listener and popup. If either extra is missing or
     * blank, for example "  ", the activity finishes and returns before anything is wired.
     */
    @Override
    public void setupViews() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "e", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;

        }

        applyStatusBarColor(R.color.black);
        // These keys must match the ones Companion.launch writes; an intent from anywhere else
        // needs the same two extras.
        String chapterId = getIntent().getStringExtra("chapter_id");
        String chapterName = getIntent().getStringExtra("chapter");
        CharSequence charSequence = (CharSequence) chapterId;
        // StringsKt.isBlank treats an all-whitespace string as blank, so only an id with at least
        // one visible character gets past this check.
        if (charSequence == null || StringsKt.isBlank(charSequence)) {
            finish();
            return;
        }
        String str = chapterName;
        if (str == null || StringsKt.isBlank(str)) {
            finish();
            return;
        }
        // ProgressHandler holds the view model, not the activity. replyMessenger is assigned here,
        // so onServiceConnected and unbindDownloaderService throw if they read it before this line
        // has run.
        ProgressHandler progressHandler = new ProgressHandler(getViewModel());
        this.replyMessenger = new Messenger(progressHandler);
        // The chapter id stored here is the one openVideo later passes to the player activity.
        getViewModel().setChapterId(chapterId);
        getViewModel().setChapterName(chapterName);
        TextViewPlus title_text = (TextViewPlus) findCachedView(R.id.title_text);
        Intrinsics.checkExpressionValueIsNotNull(title_text, "title_text");
        title_text.setText(chapterName);
        TextViewPlus videosHeaderNameTv = (TextViewPlus) findCachedView(R.id.videosHeaderNameTv);
        Intrinsics.checkExpressionValueIsNotNull(videosHeaderNameTv, "videosHeaderNameTv");
        videosHeaderNameTv.setText(chapterName);
        ImageLoader imageLoader = this.glideDelegate;
        if (imageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("glideDelegate");
        }
        // This activity is passed for two listener parameters because it implements both the
        // adapter's download-click and item-click interfaces.
        this.videoAdapter = new OfflineVideosAdapter(imageLoader, this, this);
        RecyclerView videosList = (RecyclerView) findCachedView(R.id.videosList);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // the size of the RecyclerView itself.
        videosList.setHasFixedSize(true);
        videosList.setLayoutManager(new LinearLayoutManager(this));
        // 30 dp converted to pixels for this screen's density becomes the first SectionDecoration
        // argument. The adapter is passed as the decoration's SectionCallback.
        int dpToPx = ExtensionsKt.dpToPx(this, 30.0f);
        OfflineVideosAdapter offlineVideosAdapter = this.videoAdapter;
        if (offlineVideosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
        }
        videosList.addItemDecoration(new SectionDecoration(dpToPx, false, (SectionDecoration.SectionCallback) offlineVideosAdapter, true, 0));
        OfflineVideosAdapter offlineVideosAdapter2 = this.videoAdapter;
        if (offlineVideosAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
        }
        videosList.setAdapter(offlineVideosAdapter2);
        ((AppBarLayout) findCachedView(R.id.appbarLayout)).addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) new u());

        // The empty-state image and texts are filled once here. The load-state observer only shows
        // or hides this layout afterwards.
        View layoutEmpty = findCachedView(R.id.layoutEmpty);
        ((AppCompatImageView) layoutEmpty.findViewById(R.id.iv_empty_logo)).setImageResource(R.drawable.ic_download_empty);
        TextViewPlus textViewPlus = (TextViewPlus) layoutEmpty.findViewById(R.id.tv_empty_title);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus, "tv_empty_title");
        textViewPlus.setText("No downloads");
        TextViewPlus textViewPlus2 = (TextViewPlus) layoutEmpty.findViewById(R.id.tv_empty_description);
        Intrinsics.checkExpressionValueIsNotNull(textViewPlus2, "tv_empty_description");
        textViewPlus2.setText("Your downloads will appear here");
        // The observers are registered only after the adapter exists, because their callbacks read
        // it through getVideoAdapter, which throws while it is unset.
        observeLoadState();
        observeVideoList();
        observeDownloadProgress();
        bindClickListeners();
        setupScrollListener();
        // initPopupMenu runs last and reads getPopupOptions from the view model, which is already
        // configured with the chapter by this point.
        initPopupMenu();
    }

    /**
     * Fades the header and the collapsed title as the app bar scrolls. With f = |offset| / range,
     * the header alpha is 1 - 1.5f and the name alpha is 2f - 1. Example: range 300 and offset
     * -150 give f = 0.5, header 0.25, name 0. Offset -300 gives header -0.5 and name 1. Offset 0
     * gives header 1 and name -1. The values are passed on without clamping.
     */
    private final void updateHeaderAlpha(int maxHeight, int verticalOffset) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", int.class, int.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{new Integer(maxHeight), new Integer(verticalOffset)})

                    .toPatchJoinPoint());

            return;

        }

        // Math.abs is needed because AppBarLayout reports zero or negative offsets as it
        // collapses. A maxHeight of 0 makes this float division yield NaN or infinity rather than
        // throw.
        float f = ((float) Math.abs(verticalOffset)) / ((float) maxHeight);
        ConstraintLayout headerLayout = (ConstraintLayout) findCachedView(R.id.headerLayout);
        Intrinsics.checkExpressionValueIsNotNull(headerLayout, "headerLayout");
        // The 1.5 factor makes the header reach zero alpha at two thirds of the scroll range, for
        // example at offset -200 of 300.
        headerLayout.setAlpha(1 - (f * ((float) 1.5d)));
        TextViewPlus videosHeaderNameTv = (TextViewPlus) findCachedView(R.id.videosHeaderNameTv);
        Intrinsics.checkExpressionValueIsNotNull(videosHeaderNameTv, "videosHeaderNameTv");
        // The name stays at or below zero alpha until halfway through the range and reaches 1 only
        // when the bar is fully collapsed.
        videosHeaderNameTv.setAlpha((2 * f) - 1);
    }

    /**
     * App bar offset listener. Each change is passed to updateHeaderAlpha with getTotalScrollRange
     * as the range.
     */
    private final class u implements AppBarLayout.OnOffsetChangedListener {

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.u.class, "onOffsetChanged", AppBarLayout.class, int.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{appBarLayout, new Integer(i)})

                        .toPatchJoinPoint());

                return;

            }

            OfflineVideoListActivity offlineVideoListActivity = OfflineVideoListActivity.this;
            Intrinsics.checkExpressionValueIsNotNull(appBarLayout, "appBarLayout");
            // The range is read fresh on every callback, so a layout change that alters the bar's
            // height is picked up on the next scroll.
            OfflineVideoListActivity.updateHeaderAlpha(offlineVideoListActivity, appBarLayout.getTotalScrollRange(), i);

        }
    }

    /**
     * Observes the view model's download progress for as long as this activity's lifecycle allows,
     * giving each value to observer p.
     */
    private final void observeDownloadProgress() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "h", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;

        }

        getViewModel().getDownloadProgress().observe(this, new p());
    }

    /**
     * Receives download progress messages from the downloader service.
     */
    @EvdezoInclude
    private static final class ProgressHandler extends Handler {
        /**
         * The only state the handler has. Progress is written straight to the view model and never
         * touches views.
         */
        private final OfflineVideosViewModel2 viewModel;

        /**
         * Handler's no-argument constructor attaches to the Looper of the thread that creates it,
         * so replies from the service are handled on that thread.
         */
        public ProgressHandler(OfflineVideosViewModel2 offlineVideosViewModel2) {
            super();
            Intrinsics.checkParameterIsNotNull(offlineVideosViewModel2, "viewModel");
            this.viewModel = offlineVideosViewModel2;
        }

        /**
         * Turns what 10 messages that carry a "video_progress" parcelable into updateProgress
         * calls on the view model. Other message codes go to Handler's default handling, which
         * does nothing.
         */
        @Override
        public void handleMessage(Message message) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.ProgressHandler.class, "handleMessage", Message.class);

            if (patch != null) {

                if (!patch.callSuper()) {

                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                            .setClassOfMethod(patch.getClassForPatch())

                            .setMethod(patch.getMethodForPatch())

                            .setTarget(this)

                            .setArguments(new Object[]{message})

                            .toPatchJoinPoint());

                    return;

                }

                // If a patch exists but asks for callSuper(), only Handler's default handling runs
                // and the progress branch below is not reached.
                super.handleMessage(message);
                return;

            }

            Intrinsics.checkParameterIsNotNull(message, "msg");
            // Only code 10 is read. Any other what value is handed to the base Handler and has no
            // effect.
            if (message.what != 10) {
                super.handleMessage(message);
                return;
            }
            Bundle data = message.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "msg.data");
            // The class loader has to be set before containsKey, because containsKey already
            // unparcels the bundle, and VideoDownloadProgress must be resolvable at that moment.
            data.setClassLoader(VideoDownloadProgress.class.getClassLoader());
            // A code 10 message without the key is ignored.
            if (message.getData().containsKey("video_progress")) {
                VideoDownloadProgress videoDownloadProgress = (VideoDownloadProgress) message.getData().getParcelable("video_progress");
                OfflineVideosViewModel2 offlineVideosViewModel2 = this.viewModel;
                // A key that holds null makes this Kotlin check throw IllegalStateException on the
                // handler's thread.
                Intrinsics.checkExpressionValueIsNotNull(videoDownloadProgress, "progress");
                offlineVideosViewModel2.updateProgress(videoDownloadProgress);
            }
        }
    }

    /**
     * Shows a StatusActionPopup for the tapped item's download status, placed at the row's
     * position on screen. The action the user picks comes back to a t built for this item.
     */
    @Override
    public void onDownloadClick(View itemView, int position, OfflineVideoItem item) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", View.class, int.class, OfflineVideoItem.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{itemView, new Integer(position), item})

                    .toPatchJoinPoint());

            return;

        }

        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(item, "item");
        StatusActionPopup popup = new StatusActionPopup(item.getVideoStatus(), this, itemView, new t(this, item));
        // getLocationOnScreen fills the array with the x and y of the view's top-left corner in
        // screen pixels.
        int[] iArr = new int[2];
        itemView.getLocationOnScreen(iArr);
        popup.showAt(iArr[0], iArr[1], itemView);
    }

    /**
     * Handles the actions chosen in a row's StatusActionPopup. Cancel sends code 5 and retry sends
     * code 7 through sendMessage. Play checks expiry and then opens the video. Delete asks the
     * view model to delete the item.
     */
    private final class t implements StatusActionPopup.ActionListener {
        /**
         * Both fields are captured when the popup opens. The item is the snapshot from that tap
         * and is not refreshed afterwards.
         */
        final OfflineVideoListActivity activity;
        final OfflineVideoItem item;

        @Override
        public void onCancel() {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.t.class, "d", null);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{})

                        .toPatchJoinPoint());

                return;

            }

            // The id travels as the "video_id" string. If the service is not bound at this moment,
            // the cancel is not delivered and a binding starts instead.
            OfflineVideoListActivity.sendVideoMessageOf(activity, item.getVideoId(), 5);
        }

        @Override
        public void onPlay() {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.t.class, "f", null);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{})

                        .toPatchJoinPoint());

                return;

            }

            // Same expiry rule as onVideoClicked. openVideo then also requires COMPLETED status.
            if (!item.isExpired()) {
                OfflineVideoListActivity.openVideoOf(activity, item);
            } else {
                ExtensionsKt.showToast$default(activity, "Video is Expired Please Delete And Download Again", 0, 2, null);
            }
        }

        @Override
        public void onRetry() {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.t.class, "b", null);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{})

                        .toPatchJoinPoint());

                return;


            }

            // Retry follows the same rule as cancel: nothing is delivered while the service is not
            // bound.
            OfflineVideoListActivity.sendVideoMessageOf(activity, item.getVideoId(), 7);
        }

        @Override
        public void onDelete() {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.t.class, "a", null);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{})

                        .toPatchJoinPoint());

                return;


            }

            // Deletes through the view model with no status check. deleteSelected, in contrast,
            // sends active downloads to the service as code 5.
            OfflineVideoListActivity.viewModelOf(activity).deleteVideo(item);
        }

        @Override
        public void onContinue() {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.t.class, "c", null);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{})

                        .toPatchJoinPoint());

                return;


            }

        }

        @Override
        public void onDownload() {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.t.class, "e", null);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{})

                        .toPatchJoinPoint());

                return;


            }

        }

        /**
         * Called only from onDownloadClick, with the activity and the tapped item.
         */
        t(OfflineVideoListActivity offlineVideoListActivity, OfflineVideoItem offlineVideoItem) {
            this.activity = offlineVideoListActivity;
            this.item = offlineVideoItem;
        }
    }

    /**
     * LiveData observer on the view model's download progress. onChanged forwards each value to
     * dispatchProgress, which passes it to applyProgress.
     */
    private final class p implements Observer<VideoDownloadProgress> {

        @Override
        public void onChanged(VideoDownloadProgress videoDownloadProgress) {

            // The key uses Object.class because the generic onChanged(T) takes Object after
            // erasure; dispatchProgress uses the concrete type.
            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.p.class, "a", Object.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{videoDownloadProgress})

                        .toPatchJoinPoint());

                return;


            }

            dispatchProgress(videoDownloadProgress);
        }

        public final void dispatchProgress(VideoDownloadProgress videoDownloadProgress) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.p.class, "a", VideoDownloadProgress.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{videoDownloadProgress})

                        .toPatchJoinPoint());

                return;


            }

            // The bridge is needed because this inner class cannot call the activity's protected
            // getViewModel directly.
            OfflineVideosViewModel2 viewModelOf = OfflineVideoListActivity.viewModelOf(OfflineVideoListActivity.this);

            viewModelOf.applyProgress(videoDownloadProgress);
        }
    }

    /**
     * Opens the player only for items whose status is COMPLETED. Anything else, for example a
     * QUEUED item, gets a toast. The player is launched with a WeakReference to this activity, the
     * item and the chapter id saved in setupViews.
     */
    private final void openVideo(OfflineVideoItem data) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", OfflineVideoItem.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{data})

                    .toPatchJoinPoint());

            return;

        }

        if (data.getVideoStatus() == DownloadStatus.COMPLETED) {
            OfflineVideoPlayerActivity.companion.launch(new WeakReference<>(this), data, getViewModel().getChapterId());
        } else {
            ExtensionsKt.showToast$default(this, "Video not available. Try after downloading is complete.", 0, 2, null);
        }
    }

    /**
     * ViewModelProviders.of(this, factory).get returns the same OfflineVideosViewModel2 for this
     * activity across configuration changes. The factory comes from getViewModelFactory.
     */
    public OfflineVideosViewModel2 obtainViewModel() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "f", null);

        if (patch != null && !patch.callSuper()) {

            return (OfflineVideosViewModel2) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

        }

        // The factory is needed because OfflineVideosViewModel2 is not built through a no-argument
        // constructor here.
        ViewModel viewModel = ViewModelProviders.of(this, getViewModelFactory()).get(OfflineVideosViewModel2.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026istViewModel::class.java]");
        return (OfflineVideosViewModel2) viewModel;
    }

    /**
     * Binds the downloader service every time the activity starts. Through bindDownloaderService
     * this also reloads the video list on each start.
     */
    @Override
    protected void onStart() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "onStart", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        // The super call comes first, so the base class finishes its start handling before the
        // service is bound.
        super.onStart();
        bindDownloaderService();
    }

    /**
     * Unbinds before super.onStop, while the activity and its connection are still fully valid.
     */
    @Override
    protected void onStop() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "onStop", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        unbindDownloaderService();
        super.onStop();
    }

    /**
     * Starts and binds HlsDownloaderService and triggers loadVideos on the view model. Callers are
     * onStart and sendMessage when the bound flag is false.
     */
    private final void bindDownloaderService() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "i", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        // startService puts the service in the started state, which lasts past unbindService. The
        // service therefore keeps running after this activity stops.
        startService(new Intent(this, HlsDownloaderService.class));
        // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not already
        // running.
        bindService(new Intent(this, HlsDownloaderService.class), this.serviceConnection, 1);
        // The flag is set before the connection callback arrives. Until then, sendMessage finds
        // serviceMessenger null and drops its message.
        serviceBound = true;
        // Reloads on every bind, so returning to the screen or binding from sendMessage both
        // refresh the list.
        getViewModel().loadVideos();
    }

    /**
     * Sends a what 2 message carrying replyMessenger and then unbinds. If the bound flag is false
     * it does nothing, so a second call in a row has no effect.
     */
    private final void unbindDownloaderService() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "l", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        if (serviceBound) {
            try {
                // The what 2 message goes out through the still-live messenger before
                // unbindService runs. It is skipped if serviceMessenger is null.
                Message msg = Message.obtain(null, 2);
                Messenger messenger = this.replyMessenger;
                if (messenger == null) {
                    // Throws if setupViews never assigned replyMessenger, even though the bound
                    // flag is true.
                    Intrinsics.throwUninitializedPropertyAccessException("messenger");
                }
                msg.replyTo = messenger;
                Messenger it = this.serviceMessenger;
                if (it != null) {
                    it.send(msg);
                }
            } catch (RemoteException e) {
                timber.log.Timber.d((Throwable) e);
            }
            // Guarded by serviceBound so that only a bind made by bindDownloaderService is undone.
            // A disconnect leaves the flag true, so the binding is still released here.
            unbindService(this.serviceConnection);
            serviceBound = false;
        }
    }

    /**
     * Sends action as the message's what, with the video id in a Bundle, when the service is
     * bound. Otherwise it only starts a binding.
     */
    private final void sendMessage(int videoId, int action) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "b", int.class, int.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{new Integer(videoId), new Integer(action)})

                    .toPatchJoinPoint());

            return;


        }

        if (serviceBound) {
            Bundle bundle = new Bundle();
            // The id is written as a decimal string, so 42 becomes "42" under the key "video_id".
            bundle.putString("video_id", String.valueOf(videoId));
            try {
                // The action code becomes what; from this class that is 5 or 7.
                Message message = Message.obtain(null, action);
                message.setData(bundle);
                Messenger it = this.serviceMessenger;
                if (it != null) {
                    it.send(message);
                }
            } catch (RemoteException e) {
                timber.log.Timber.d((Throwable) e);
            }
        } else {
            // The requested action is not queued or retried after the binding; only the bind and
            // reload happen.
            bindDownloaderService();
        }
    }

    /**
     * Creates the options popup with this activity as its listener. The selection comes back
     * through onOptionSelected.
     */
    private final void initPopupMenu() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "m", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        this.popupMenu = new OptionPopup(this, this, getViewModel().getPopupOptions());
    }

    /**
     * Adds the NestedScrollView listener that changes the app bar's elevation as the content
     * scrolls.
     */
    private final void setupScrollListener() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "n", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        // View.setElevation exists only from API 21 (LOLLIPOP), so on older devices no listener is
        // set and the bar keeps its elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((NestedScrollView) findCachedView(R.id.nestedScrollView)).setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) new s());
        }
    }

    /**
     * Gives the app bar no shadow while the content is at its top and a 4 dp shadow once it has
     * scrolled down.
     */
    private final class s implements NestedScrollView.OnScrollChangeListener {

        @Override
        public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.s.class, "a", NestedScrollView.class, int.class, int.class, int.class, int.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{nestedScrollView, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)})

                        .toPatchJoinPoint());

                return;


            }

            // canScrollVertically(-1) is false exactly when the view cannot scroll further up,
            // meaning it is at the top. A null view is treated the same way.
            if (nestedScrollView == null || !nestedScrollView.canScrollVertically(-1)) {
                AppBarLayout appbarLayout = (AppBarLayout) findCachedView(R.id.appbarLayout);
                Intrinsics.checkExpressionValueIsNotNull(appbarLayout, "appbarLayout");
                appbarLayout.setElevation(0);
                return;
            }
            AppBarLayout appbarLayout2 = (AppBarLayout) findCachedView(R.id.appbarLayout);
            Intrinsics.checkExpressionValueIsNotNull(appbarLayout2, "appbarLayout");
            // 4 dp is converted to pixels for the current screen density before being applied.
            appbarLayout2.setElevation(ExtensionsKt.dpToPx(OfflineVideoListActivity.this, 4.0f));
        }
    }

    /**
     * Switches the list into selection mode. It adds 90 dp of bottom padding, turns on adapter
     * selection and shows deleteModeLayout. exitDeleteMode undoes all three.
     */
    private final void enterDeleteMode() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "v", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        RecyclerView videosList = (RecyclerView) findCachedView(R.id.videosList);
        // The padding is converted to pixels. exitDeleteMode sets it back to 0, not to any earlier
        // value.
        videosList.setPadding(0, 0, 0, ExtensionsKt.dpToPx(this, 90.0f));
        OfflineVideosAdapter offlineVideosAdapter = this.videoAdapter;
        if (offlineVideosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
        }
        offlineVideosAdapter.setSelectionMode(true);
        ConstraintLayout deleteModeLayout = (ConstraintLayout) findCachedView(R.id.deleteModeLayout);
        Intrinsics.checkExpressionValueIsNotNull(deleteModeLayout, "deleteModeLayout");
        ExtensionsKt.show2(deleteModeLayout);
    }

    /**
     * Leaves selection mode: it zeroes the list padding, removes deleteModeLayout and turns off
     * adapter selection. allSelected and the button labels are left as they are.
     */
    private final void exitDeleteMode() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "w", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        RecyclerView videosList = (RecyclerView) findCachedView(R.id.videosList);
        videosList.setPadding(0, 0, 0, 0);
        ConstraintLayout deleteModeLayout = (ConstraintLayout) findCachedView(R.id.deleteModeLayout);
        Intrinsics.checkExpressionValueIsNotNull(deleteModeLayout, "deleteModeLayout");
        ExtensionsKt.remove(deleteModeLayout);
        OfflineVideosAdapter offlineVideosAdapter = this.videoAdapter;
        if (offlineVideosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
        }
        offlineVideosAdapter.setSelectionMode(false);
    }

    /**
     * Opens popupMenu at the menu icon's screen position, anchored to that icon.
     */
    private final void showPopupMenu() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "x", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        int[] iArr = new int[2];
        AppCompatImageView menuIv = (AppCompatImageView) findCachedView(R.id.menuIv);
        // The array receives the icon's top-left x and y in screen pixels, which showAt takes as
        // its first two arguments.
        menuIv.getLocationOnScreen(iArr);
        OptionPopup optionPopup = this.popupMenu;
        if (optionPopup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupMenu");
        }
        int i = iArr[0];
        int i2 = iArr[1];
        AppCompatImageView menuIv2 = (AppCompatImageView) findCachedView(R.id.menuIv);
        Intrinsics.checkExpressionValueIsNotNull(menuIv2, "menuIv");
        optionPopup.showAt(i, i2, menuIv2);
    }

    /**
     * Subscribes to clicks on the menu icon, back button, cancel icon, select-all text, delete
     * text and retry layout. Each stream keeps only the first click in any 500 ms window. Errors
     * are logged through Timber, and every subscription is added to getDisposables().
     */
    private final void bindClickListeners() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "y", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        AppCompatImageView menuIv = (AppCompatImageView) findCachedView(R.id.menuIv);
        // throttleFirst(500, MILLISECONDS) passes the first click and drops any others for the
        // next 500 ms, so a quick double tap opens the popup once.
        Disposable subscribe = com.jakewharton.rxbinding2.view.RxView.clicks(menuIv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new d(), error -> timber.log.Timber.d(error));
        getDisposables().add(subscribe);
        AppCompatImageView back_button = (AppCompatImageView) findCachedView(R.id.back_button);
        Disposable subscribe2 = com.jakewharton.rxbinding2.view.RxView.clicks(back_button).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new l(), error -> timber.log.Timber.d(error));
        getDisposables().add(subscribe2);
        AppCompatImageView cancelIv = (AppCompatImageView) findCachedView(R.id.cancelIv);
        Disposable subscribe3 = com.jakewharton.rxbinding2.view.RxView.clicks(cancelIv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new n(), error -> timber.log.Timber.d(error));
        getDisposables().add(subscribe3);
        TextViewPlus selectAllTv = (TextViewPlus) findCachedView(R.id.selectAllTv);
        Disposable subscribe4 = com.jakewharton.rxbinding2.view.RxView.clicks(selectAllTv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new e(), error -> timber.log.Timber.d(error));
        getDisposables().add(subscribe4);
        TextViewPlus deleteVideoTv = (TextViewPlus) findCachedView(R.id.deleteVideoTv);
        Disposable subscribe5 = com.jakewharton.rxbinding2.view.RxView.clicks(deleteVideoTv).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new g(), error -> timber.log.Timber.d(error));
        getDisposables().add(subscribe5);
        // The clickable area is offline_refresh_layout inside retry_layout_videos, which showError
        // makes visible on a FAILED load.
        View offlineRefreshLayout = findCachedView(R.id.retry_layout_videos).findViewById(R.id.offline_refresh_layout);
        Disposable subscribe6 = com.jakewharton.rxbinding2.view.RxView.clicks(offlineRefreshLayout).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new i(), error -> timber.log.Timber.d(error));
        getDisposables().add(subscribe6);
    }

    /**
     * Menu icon click: opens the options popup.
     */
    private final class d implements Consumer<Object> {

        @Override
        public final void accept(Object o) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.d.class, "accept", Object.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{o})

                        .toPatchJoinPoint());

                return;

            }

            OfflineVideoListActivity.showPopupMenuOf(OfflineVideoListActivity.this);
        }
    }

    /**
     * Back button click: behaves like the system back press.
     */
    private final class l implements Consumer<Object> {

        @Override
        public final void accept(Object o) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.l.class, "accept", Object.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{o})

                        .toPatchJoinPoint());

                return;

            }

            OfflineVideoListActivity.this.onBackPressed();
        }
    }

    /**
     * Cancel icon click: leaves delete mode without deleting anything.
     */
    private final class n implements Consumer<Object> {

        @Override
        public final void accept(Object o) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.n.class, "accept", Object.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{o})

                        .toPatchJoinPoint());

                return;

            }

            OfflineVideoListActivity.onCancelClicked(OfflineVideoListActivity.this);
        }
    }

    /**
     * Select-all click: flips the selection of every item.
     */
    private final class e implements Consumer<Object> {

        @Override
        public final void accept(Object o) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.e.class, "accept", Object.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{o})

                        .toPatchJoinPoint());

                return;

            }

            OfflineVideoListActivity.onSelectAllClicked(OfflineVideoListActivity.this);
        }
    }

    /**
     * Delete click: deletes or cancels every selected video, then leaves delete mode.
     */
    private final class g implements Consumer<Object> {

        @Override
        public final void accept(Object o) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.g.class, "accept", Object.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{o})

                        .toPatchJoinPoint());

                return;

            }

            OfflineVideoListActivity.onDeleteClicked(OfflineVideoListActivity.this);
        }
    }

    /**
     * Retry click: asks the view model to load the videos again. The result comes back through the
     * load-state and list observers.
     */
    private final class i implements Consumer<Object> {

        @Override
        public final void accept(Object o) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.i.class, "accept", Object.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{o})

                        .toPatchJoinPoint());

                return;

            }

            // Only the reload is requested here; the retry layout is hidden when the LOADING state
            // arrives.
            OfflineVideoListActivity.viewModelOf(OfflineVideoListActivity.this).loadVideos();
        }
    }

    /**
     * Handles each selected video by its status, then leaves delete mode. The selection is read
     * from the adapter before exitDeleteMode turns selection off.
     */
    private final void deleteSelected() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "z", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        OfflineVideosAdapter offlineVideosAdapter = this.videoAdapter;
        if (offlineVideosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
        }
        List<OfflineVideoItem> selectedVideos = offlineVideosAdapter.getSelectedVideos();
        // videos still downloading are cancelled through the service instead of deleted
        ArrayList<DownloadStatus> activeStatuses = CollectionsKt.arrayListOf(new DownloadStatus[]{DownloadStatus.DOWNLOADING, DownloadStatus.QUEUED, DownloadStatus.STARTED});
        for (OfflineVideoItem videoItem : selectedVideos) {
            if (activeStatuses.contains(videoItem.getVideoStatus())) {
                // Uses sendMessage with code 5, so if the service is not bound these items are not
                // cancelled and only a binding starts.
                sendMessage(videoItem.getVideoId(), 5);
            } else {
                // Any status outside the three active ones, such as COMPLETED, is deleted through
                // the view model.
                getViewModel().deleteVideo(videoItem);
            }
        }
        exitDeleteMode();
    }

    /**
     * Flips allSelected, relabels the control and applies the new value to every adapter item.
     * Example: with the flag false, one call makes it true, shows "DeSelect All" and calls
     * selectAll(true).
     */
    private final void toggleSelectAll() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "A", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        allSelected = !allSelected;
        TextViewPlus selectAllTv = (TextViewPlus) findCachedView(R.id.selectAllTv);
        Intrinsics.checkExpressionValueIsNotNull(selectAllTv, "selectAllTv");
        selectAllTv.setText(allSelected ? "DeSelect All" : "Select All");
        OfflineVideosAdapter offlineVideosAdapter = this.videoAdapter;
        if (offlineVideosAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoAdapter");
        }
        offlineVideosAdapter.selectAll(allSelected);
    }

    /**
     * Subscribes observer q to the view model's load state through CommonUtilsKt.reObserve, using
     * this activity as the lifecycle owner.
     */
    private final void observeLoadState() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "B", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        CommonUtilsKt.reObserve(getViewModel().getLoadState(), this, new q());
    }

    /**
     * Renders each load state by showing or hiding the menu icon, list, empty layout and retry
     * layout. A null state is ignored.
     */
    private final class q implements Observer<LoadState> {

        @Override
        public void onChanged(LoadState loadState) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.q.class, "a", Object.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{loadState})

                        .toPatchJoinPoint());

                return;


            }

            renderLoadState(loadState);
        }

        public final void renderLoadState(LoadState loadState) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.q.class, "a", LoadState.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{loadState})

                        .toPatchJoinPoint());

                return;


            }

            if (loadState != null) {
                switch (loadState) {
                    // SUCCESS only shows the menu and the list. The empty and retry layouts stay
                    // hidden from the LOADING step.
                    case SUCCESS:
                        AppCompatImageView menuIv = (AppCompatImageView) findCachedView(R.id.menuIv);
                        Intrinsics.checkExpressionValueIsNotNull(menuIv, "menuIv");
                        ExtensionsKt.show2(menuIv);
                        RecyclerView videosList = (RecyclerView) findCachedView(R.id.videosList);
                        Intrinsics.checkExpressionValueIsNotNull(videosList, "videosList");
                        ExtensionsKt.show2(videosList);
                        return;
                    // LOADING hides everything except the list and empties the adapter, so old
                    // rows vanish while the reload runs.
                    case LOADING:
                        AppCompatImageView menuIv2 = (AppCompatImageView) findCachedView(R.id.menuIv);
                        Intrinsics.checkExpressionValueIsNotNull(menuIv2, "menuIv");
                        ExtensionsKt.remove(menuIv2);
                        View layoutEmpty = findCachedView(R.id.layoutEmpty);
                        Intrinsics.checkExpressionValueIsNotNull(layoutEmpty, "layoutEmpty");
                        ExtensionsKt.remove(layoutEmpty);
                        View retry_layout_videos = findCachedView(R.id.retry_layout_videos);
                        Intrinsics.checkExpressionValueIsNotNull(retry_layout_videos, "retry_layout_videos");
                        ExtensionsKt.remove(retry_layout_videos);
                        RecyclerView videosList2 = (RecyclerView) findCachedView(R.id.videosList);
                        Intrinsics.checkExpressionValueIsNotNull(videosList2, "videosList");
                        ExtensionsKt.show2(videosList2);
                        // Goes through getVideoAdapter, so a LOADING state that arrives before
                        // setupViews creates the adapter throws here.
                        OfflineVideosAdapter videoAdapter = getVideoAdapter(OfflineVideoListActivity.this);
                        videoAdapter.setItems(CollectionsKt.emptyList());
                        return;
                    // FAILED hides the list, the menu and the empty layout, then shows the retry
                    // layout with the default error text, because showError gets null.
                    case FAILED:
                        AppCompatImageView menuIv3 = (AppCompatImageView) findCachedView(R.id.menuIv);
                        Intrinsics.checkExpressionValueIsNotNull(menuIv3, "menuIv");
                        ExtensionsKt.remove(menuIv3);
                        RecyclerView videosList3 = (RecyclerView) findCachedView(R.id.videosList);
                        Intrinsics.checkExpressionValueIsNotNull(videosList3, "videosList");
                        ExtensionsKt.remove(videosList3);
                        View layoutEmpty2 = findCachedView(R.id.layoutEmpty);
                        Intrinsics.checkExpressionValueIsNotNull(layoutEmpty2, "layoutEmpty");
                        ExtensionsKt.remove(layoutEmpty2);
                        showError(null);
                        return;
                    // EMPTY shows only the empty-state layout filled in setupViews.
                    case EMPTY:
                        AppCompatImageView menuIv4 = (AppCompatImageView) findCachedView(R.id.menuIv);
                        Intrinsics.checkExpressionValueIsNotNull(menuIv4, "menuIv");
                        ExtensionsKt.remove(menuIv4);
                        RecyclerView videosList4 = (RecyclerView) findCachedView(R.id.videosList);
                        Intrinsics.checkExpressionValueIsNotNull(videosList4, "videosList");
                        ExtensionsKt.remove(videosList4);
                        View layoutEmpty3 = findCachedView(R.id.layoutEmpty);
                        Intrinsics.checkExpressionValueIsNotNull(layoutEmpty3, "layoutEmpty");
                        ExtensionsKt.show2(layoutEmpty3);
                        return;
                    default:
                        // Any other LoadState value leaves every view unchanged.
                        break;
                }
            }
        }
    }

    /**
     * Shows the retry layout with a message. A null or empty message is replaced by the
     * something_wentwrong string. It also hides connection_error_msg_tv and
     * tv_watch_offline_videos inside that layout. Each lookup is null-checked, so a layout without
     * one of these children still shows what it has.
     */
    public final void showError(String str) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", String.class);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{str})

                    .toPatchJoinPoint());

            return;


        }

        // StringUtils.isNullOrEmpty covers both null and the empty string, so FAILED's
        // showError(null) always shows the resource text.
        if (StringUtils.isNullOrEmpty(str)) {
            String string = getResources().getString(R.string.something_wentwrong);
            Intrinsics.checkExpressionValueIsNotNull(string, "resources.getString(topp\u2026ring.something_wentwrong)");
            str = string;
        } else if (str == null) {
            Intrinsics.throwNpe();
        }
        View findCachedView = findCachedView(R.id.retry_layout_videos);
        if (findCachedView != null) {
            View findViewById = findCachedView.findViewById(R.id.connection_error_msg_tv);
            if (findViewById != null) {
                ExtensionsKt.remove(findViewById);
            }
        }
        View findCachedView2 = findCachedView(R.id.retry_layout_videos);
        if (findCachedView2 != null) {
            TextViewPlus textViewPlus = (TextViewPlus) findCachedView2.findViewById(R.id.offline_tv);
            if (textViewPlus != null) {
                textViewPlus.setText(str);
            }
        }
        View findCachedView3 = findCachedView(R.id.retry_layout_videos);
        if (findCachedView3 != null) {
            View findViewById2 = findCachedView3.findViewById(R.id.tv_watch_offline_videos);
            if (findViewById2 != null) {
                ExtensionsKt.remove(findViewById2);
            }
        }
        View findCachedView4 = findCachedView(R.id.retry_layout_videos);
        if (findCachedView4 != null) {
            // The layout is shown only after its children are set, so it appears with the final
            // text.
            ExtensionsKt.show2(findCachedView4);
        }
    }

    /**
     * Subscribes observer r to the view model's video list through CommonUtilsKt.reObserve, using
     * this activity as the lifecycle owner.
     */
    private final void observeVideoList() {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "C", null);

        if (patch != null && !patch.callSuper()) {

            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint());

            return;


        }

        CommonUtilsKt.reObserve(getViewModel().getVideoList(), this, new r());
    }

    /**
     * Puts each non-null list of videos into the adapter; a null list leaves the adapter as it
     * was.
     */
    private final class r implements Observer<List<OfflineVideoItem>> {

        @Override
        public void onChanged(List<OfflineVideoItem> list) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.r.class, "a", Object.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{list})

                        .toPatchJoinPoint());

                return;


            }

            renderVideos(list);
        }

        public final void renderVideos(List<OfflineVideoItem> list) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.r.class, "a", List.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{list})

                        .toPatchJoinPoint());

                return;


            }

            if (list != null) {
                OfflineVideosAdapter videoAdapter2 = OfflineVideoListActivity.getVideoAdapter(OfflineVideoListActivity.this);
                // setItems takes the whole list each time. A LOADING state clears it again with an
                // empty list.
                videoAdapter2.setItems(list);
            }
        }
    }

    /**
     * Returns a view by id, calling findViewById only when the cache has no view for that id.
     * Example: the first call for videosList calls findViewById and stores the result; later calls
     * return the stored view. A null result is also stored, but because get then returns null,
     * each later call looks the id up again.
     */
    @Override
    public View findCachedView(int id) {

        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "a", int.class);

        if (patch != null) {

            return (View) (!patch.callSuper() ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{new Integer(id)})

                    .toPatchJoinPoint()) : super.findCachedView(id));

        }

        // The map is created only on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Supplies the layout resource this activity inflates. Conversions.intValue unboxes a patch's
     * Object result to int.
     */
    @Override
    public int getLayoutResId() {


        Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.class, "d", null);

        if (patch != null && !patch.callSuper()) {

            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                    .setClassOfMethod(patch.getClassForPatch())

                    .setMethod(patch.getMethodForPatch())

                    .setTarget(this)

                    .setArguments(new Object[]{})

                    .toPatchJoinPoint()));


        }
        return R.layout.activity_offline_video_list;
    }

    /**
     * Holds launch, the static entry point that starts this activity for a chapter.
     */
    @EvdezoInclude
    public static final class Companion {
        private Companion() {
        }

        /**
         * Called with null by the companion field initializer; it only delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Starts this activity with the chapter name under "chapter" and the id under
         * "chapter_id", the two extras setupViews checks. Kotlin's Intrinsics checks throw at once
         * if any argument is null.
         */
        public final void launch(Context context, String chapterName, String chapterId) {

            Patch patch = EvdezoCrashReporter.getPatch(OfflineVideoListActivity.Companion.class, "a", Context.class, String.class, String.class);

            if (patch != null && !patch.callSuper()) {

                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()

                        .setClassOfMethod(patch.getClassForPatch())

                        .setMethod(patch.getMethodForPatch())

                        .setTarget(this)

                        .setArguments(new Object[]{context, chapterName, chapterId})

                        .toPatchJoinPoint());

                return;


            }

            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(chapterName, "chapterName");
            Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
            Intent intent = new Intent(context, OfflineVideoListActivity.class);
            intent.putExtra("chapter", chapterName);
            intent.putExtra("chapter_id", chapterId);
            // Any Context can be passed. A context that is not an Activity may need
            // FLAG_ACTIVITY_NEW_TASK for startActivity to succeed, and this method does not add
            // it.
            context.startActivity(intent);
        }
    }
}
