/*
 * Connects test screens to a started and bound TestDownloadService through two Messengers, and
 * turns view-model LiveData emissions into service messages, toasts and dialogs. onStart builds
 * the client Messenger around a ProgressHandler and binds. onStop sends code 2 and unbinds.
 * Requests that come in before a live service Messenger exists are parked in the view model's
 * pending queue. onServiceConnected flushes that queue right after registering the client with
 * code 1. Replies with code 10 carry download progress back into the view model. The isBound flag
 * and the serviceMessenger field together decide whether a request is sent at once or queued.
 */
package ixvirio.togyah.app.v3.tests.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.base.ViewModelActivity;
import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.offline.tests.models.TestDownloadProgress;
import ixvirio.togyah.app.v3.tests.customtests.TestExamViewModel;
import ixvirio.togyah.app.v3.tests.models.TestDownload;
import ixvirio.togyah.app.v3.tests.services.TestDownloadService;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;

import drarorex.library.app.formatting.CommonDialogFragment;
import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Base for test screens that share one TestDownloadService and talk to it through Messengers. Each
 * method first asks EvdezoCrashReporter for a patch under the key shown. If there is none, or the
 * patch defers with callSuper(), the local body runs. Otherwise the call goes to patch.apply with
 * this object and the same arguments.
 */
@SuppressLint("ActivityFragmentMapping")
@EvdezoInclude
public abstract class BaseTestActivity<V extends TestExamViewModel> extends ViewModelActivity<V> {
    /**
     * Becomes true as soon as bindService is called, before any connection exists. Becomes false
     * after unbindDownloadService or onServiceDisconnected. A direct send needs this flag to be
     * true and serviceMessenger to be non-null; otherwise the request is queued.
     */
    private boolean isBound;

    /**
     * Set from the binder in onServiceConnected and cleared on disconnect. An explicit unbind
     * leaves it as it was, so after onStop it is isBound that forces new requests into the queue.
     */
    private Messenger serviceMessenger;
    /**
     * Rebuilt on every onStart. Sent as replyTo with codes 1 and 2, and its ProgressHandler
     * receives the service's code 10 replies.
     */
    private Messenger clientMessenger;

    /**
     * Both connection callbacks write the field through this setter. If a patch takes over, the
     * field is not written here, and sends that read the field keep queueing until something sets
     * it.
     */
    public final void setServiceMessenger(final Messenger messenger) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "a", Messenger.class);
        if (patch == null || patch.callSuper()) {
            this.serviceMessenger = messenger;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{messenger})
                .toPatchJoinPoint());
    }

    /**
     * Only onServiceConnected reads through this getter. sendBundleToService and sendTestMessage
     * read the field directly, so a patch here changes only the connect-time sends.
     */
    public final Messenger getServiceMessenger() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "f", null);
        if (patch == null || patch.callSuper()) {
            return this.serviceMessenger;
        }
        return (Messenger) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{})
                .toPatchJoinPoint());
    }


    /**
     * Only wires the observers. Each call adds a fresh set of anonymous observers, so a second
     * call would handle every emission twice and send duplicate service requests.
     */
    @Override
    public void setupViews() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "e", null);
        if (patch == null || patch.callSuper()) {
            observeLiveData();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{})
                .toPatchJoinPoint());
    }

    /**
     * Registers one observer per view-model stream, with this activity as lifecycle owner.
     * LiveData then delivers only while the activity is started and drops the observers when it is
     * destroyed. Each observer casts the raw value to its expected type, so a value of another
     * type throws ClassCastException. Each handler then skips null, except handleFinish.
     */
    private void observeLiveData() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "h", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }
        V presenter = getViewModel();
        LifecycleOwner owner = this;

        // A download emission is parcelled under the key test_data and sent as message code 3
        // through sendBundleToService. It is queued when the service is not yet connected.
        presenter.getTestDownloadLiveData().observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Here this is the anonymous observer, so the lookup key is scoped to the
                // observer's own class and not to BaseTestActivity. The parameter types passed
                // with the key tell apart the many methods named a.
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    handleDownload((TestDownload) o);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{o})
                        .toPatchJoinPoint());
            }

            // The TestDownload is cast to Parcelable so it can go into the Bundle. A null emission
            // sends nothing.
            public final void handleDownload(@Nullable TestDownload testDownload) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", TestDownload.class);
                if (patch == null || patch.callSuper()) {
                    if (testDownload != null) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("test_data", (Parcelable) testDownload);
                        sendBundleToService(bundle);
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{testDownload})
                        .toPatchJoinPoint());
            }
        });

        // A Test emission becomes message code 5, keyed by the test's parent id if it has one and
        // otherwise by its own id.
        presenter.getTestLiveData().observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    handleTest((Test) o);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{o})
                        .toPatchJoinPoint());
            }

            public final void handleTest(@Nullable Test test) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Test.class);
                if (patch == null || patch.callSuper()) {
                    if (test != null) {
                        sendTestUpdateRequest(test);
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{test})
                        .toPatchJoinPoint());
            }
        });
        // A next-test emission becomes message code 7, using the same parent-id-first rule through
        // sendDownloadRequest.
        presenter.getNextTestLiveData().observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    handleNextTest((Test) o);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{o})
                        .toPatchJoinPoint());
            }

            public final void handleNextTest(@Nullable Test test) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Test.class);
                if (patch == null || patch.callSuper()) {
                    if (test != null) {
                        sendDownloadRequest(test);
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{test})
                        .toPatchJoinPoint());
            }
        });
        // Delete results become a toast. True and false get different texts, and null is ignored.
        presenter.getTestRemovedLiveData().observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    handleDeleteResult((Boolean) o);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{o})
                        .toPatchJoinPoint());
            }

            public final void handleDeleteResult(@Nullable Boolean result) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Boolean.class);
                if (patch == null || patch.callSuper()) {
                    if (result != null) {
                        showDeleteResult(result);
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{result})
                        .toPatchJoinPoint());
            }
        });
        // Error strings are shown as a toast. Null messages are skipped.
        presenter.getErrorMessageLiveData().observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    handleErrorMessage((String) o);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{o})
                        .toPatchJoinPoint());
            }

            public final void handleErrorMessage(@Nullable String message) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", String.class);
                if (patch == null || patch.callSuper()) {
                    if (message != null) {
                        // BaseTestActivity.this is needed because a plain this here would be the
                        // observer, which is not a Context.
                        ExtensionsKt.showToast(BaseTestActivity.this, message);
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{message})
                        .toPatchJoinPoint());
            }
        });
        // Any finish emission opens the internet-required dialog.
        presenter.getFinishEvent().observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    handleFinish((Boolean) o);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{o})
                        .toPatchJoinPoint());
            }

            // The value of finish is not read. Any emission, including null or false, opens the
            // dialog.
            public final void handleFinish(@Nullable Boolean finish) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Boolean.class);
                if (patch == null || patch.callSuper()) {
                    showInternetDialog();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{finish})
                        .toPatchJoinPoint());
            }
        });
        // A test event opens the report dialog. Confirming it posts the same test back to the view
        // model through postValidTest.
        presenter.getTestEvent().observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Object.class);
                if (patch == null || patch.callSuper()) {
                    handleTestEvent((Test) o);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{o})
                        .toPatchJoinPoint());
            }

            public final void handleTestEvent(@Nullable Test test) {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", Test.class);
                if (patch == null || patch.callSuper()) {
                    if(test != null) {
                        showReportGeneratingDialog(test);
                    }
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{test})
                        .toPatchJoinPoint());
            }
        });
    }

    /**
     * The patch receives the flag boxed as a Boolean. True toasts the string resource, and false
     * toasts a fixed literal.
     */
    private void showDeleteResult(boolean result) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{Boolean.valueOf(result)})
                    .toPatchJoinPoint());
            return;
        }
        if (result) {
            String string = this.getString(R.string.offline_test_deleted_success);
            ExtensionsKt.showToast(this, string);
        } else {
            ExtensionsKt.showToast(this, "Unable to delete test, try after sometime");
        }
    }

    /**
     * Sends the bundle as message code 3. If the service is not ready, it stores the pair (3,
     * bundle) for onServiceConnected to replay.
     */
    private final void sendBundleToService(Bundle bundle) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "b", Bundle.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{bundle})
                    .toPatchJoinPoint());
            return;
        }
        // Bound with a null messenger means the connection is still pending, so the message is
        // queued.
        if (isBound && serviceMessenger != null) {
            try {
                // The message is taken from the pool with no target Handler. The Messenger routes
                // it to the service, and setData attaches the bundle as is.
                Message msg = Message.obtain(null, 3);
                msg.setData(bundle);
                if (serviceMessenger != null)
                    serviceMessenger.send(msg);
            } catch (RemoteException e) {
                // The send failure is passed to Timber.d and the request is not retried.
                timber.log.Timber.d(e);
            }
        } else {
            // Queued until the service connection is established
            V presenter = this.getViewModel();
            // bindDownloadService runs again even when a bind is already pending. The queued
            // bundle goes out only when onServiceConnected drains the queue.
            presenter.getPendingPageRequests().add(new Pair<>(3, bundle));
            bindDownloadService();
        }
    }


    /**
     * A single field instance, because unbindService must get the same ServiceConnection that was
     * passed to bindService.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onServiceConnected", ComponentName.class, IBinder.class);
            if (patch == null || patch.callSuper()) {
                // Set here as well as in bindDownloadService, because onServiceDisconnected clears
                // it and the system may connect again on its own.
                isBound = true;
                setServiceMessenger(new Messenger(iBinder));

                try {
                    // Code 1 registers clientMessenger as the reply target. It is sent before the
                    // queue is drained, so the queued requests are sent after the registration.
                    Message msg = Message.obtain(null, 1);
                    msg.replyTo = clientMessenger;
                    getServiceMessenger().send(msg);
                } catch (final RemoteException e) {
                    timber.log.Timber.d(e);
                }

                // Send pending requests
                while (!getViewModel().getPendingPageRequests().isEmpty()) {
                    try {
                        Pair<Integer, Bundle> command =
                                getViewModel().getPendingPageRequests().pop();
                        // The first value of each pair is the message code and the second is its
                        // bundle. The codes this class queues are 3, 5 and 7.
                        Message msg = Message.obtain(null, command.first);
                        msg.setData(command.second);
                        if (getServiceMessenger() != null)
                            getServiceMessenger().send(msg);
                    } catch (final RemoteException e) {
                        timber.log.Timber.d(e);
                    }
                }

                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{name, iBinder})
                    .toPatchJoinPoint());

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the messenger cleared and isBound false, later requests queue and call
            // bindDownloadService again instead of sending to a binder that is gone.
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "onServiceDisconnected", ComponentName.class);
            if (patch == null || patch.callSuper()) {
                setServiceMessenger(null);
                isBound = false;
                return;
            }
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{name})
                    .toPatchJoinPoint());

        }
    };

    /**
     * Compared only in onRequestPermissionsResult below.
     */
    private final int permissionRequestCode = 230;

    /**
     * Results always go to super first. For code 230, an empty grantResults array, which Android
     * gives for a cancelled request, skips reading the first entry.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "onRequestPermissionsResult", Integer.TYPE, String[].class, int[].class);
        if (patch == null || patch.callSuper()) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == permissionRequestCode) {
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{Integer.valueOf(requestCode), permissions, grantResults})
                .toPatchJoinPoint());

    }

    /**
     * Chooses the id to send with code 5. Example: parentId 42 sends test_id 42. A null parentId
     * with id 17 sends test_id 17.
     */
    private final void sendTestUpdateRequest(Test test) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "b", Test.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{test})
                    .toPatchJoinPoint());
            return;
        }
        Long parentId = test.getParentId();
        sendTestMessage(parentId != null ? parentId : test.getId(), 5);
    }

    /**
     * Protected so subclasses can send any action code for one test. The bundle holds only
     * test_id. Example: sendTestMessage(42, 5) sends what=5 with test_id=42, or queues the pair
     * (5, bundle) and binds if the service is not ready.
     */
    protected final void sendTestMessage(long testId, int action) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "a", long.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{Long.valueOf(testId), Integer.valueOf(action)})
                    .toPatchJoinPoint());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("test_id", testId);

        // Same gate as sendBundleToService. Bound alone is not enough, because isBound turns true
        // before the service Messenger arrives.
        if (isBound && serviceMessenger != null) {
            try {
                Message msg = Message.obtain(null, action);
                msg.setData(bundle);
                if (serviceMessenger != null)
                    serviceMessenger.send(msg);
            } catch (RemoteException e) {
                // The failed message is logged and not queued for a retry.
                timber.log.Timber.d(e);
            }
        } else {
            V presenter = this.getViewModel();
            presenter.getPendingPageRequests().add(new Pair<>(action, bundle));
            bindDownloadService();
        }
    }

    /**
     * Same id rule as sendTestUpdateRequest, but with code 7. Example: parentId null and id 9
     * sends test_id 9 with what=7.
     */
    private final void sendDownloadRequest(Test test) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "a", Test.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{test})
                    .toPatchJoinPoint());
            return;
        }
        Long parentId = test.getParentId();
        sendTestMessage(parentId != null ? parentId : test.getId(), 7);
    }

    /**
     * Creates clientMessenger before binding, so the code 1 registration in the later
     * onServiceConnected callback carries a non-null replyTo. The handler captures the current
     * view model.
     */
    @Override
    protected void onStart() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "onStart", null);
        if (patch == null || patch.callSuper()) {
            super.onStart();
            clientMessenger = new Messenger(new BaseTestActivity.ProgressHandler(this.getViewModel()));
            bindDownloadService();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{})
                .toPatchJoinPoint());

    }

    /**
     * Unbinds before super.onStop, mirroring the bind in onStart. The service was also started
     * with startService, so the binding ending does not by itself stop it.
     */
    @Override
    protected void onStop() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "onStop", null);
        if (patch == null || patch.callSuper()) {
            this.unbindDownloadService();
            super.onStop();
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{})
                .toPatchJoinPoint());

    }

    /**
     * startService keeps the service alive past the binding. BIND_AUTO_CREATE creates it if it is
     * not running. This runs on every onStart and on every send made while the service is not
     * ready.
     */
    private final void bindDownloadService() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "i", null);
        if (patch == null || patch.callSuper()) {
            Context context = this;
            context.startService(new Intent(context, TestDownloadService.class));
            context.bindService(new Intent(context, TestDownloadService.class),
                    serviceConnection, Context.BIND_AUTO_CREATE);
            // Set here, before onServiceConnected arrives, so an unbind in that gap still releases
            // the binding.
            isBound = true;
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{})
                .toPatchJoinPoint());


    }

    /**
     * Does nothing unless isBound is true, so a repeated call does nothing. Code 2 goes out only
     * when a service Messenger exists, and it carries the same clientMessenger that code 1
     * registered. unbindService runs either way.
     */
    private final void unbindDownloadService() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "l", null);
        if (patch == null || patch.callSuper()) {
            if (isBound) {
                try {
                    Message msg = Message.obtain(null, 2);
                    msg.replyTo = clientMessenger;
                    if (serviceMessenger != null)
                        serviceMessenger.send(msg);
                } catch (RemoteException e) {
                    timber.log.Timber.d(e);
                }
                // Android does not call onServiceDisconnected for an explicit unbind, so isBound
                // is cleared here by hand while serviceMessenger keeps its old value.
                unbindService(serviceConnection);
                isBound = false;
            }
            return;
        }
        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch())
                .setMethod(patch.getMethodForPatch())
                .setTarget(this)
                .setArguments(new Object[]{})
                .toPatchJoinPoint());


    }

    /**
     * Builds a CommonDialogFragment from an empty bundle and fills in its text only when
     * onViewReady fires. Confirming dismisses the dialog, and cancelling does nothing.
     */
    private final void showInternetDialog() {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "m", null);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{})
                    .toPatchJoinPoint());
            return;
        }
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final Bundle bundle = new Bundle();
        final CommonDialogFragment commonDialog = CommonDialogFragment.companion.newInstance(bundle);

        Dialog dialog = commonDialog.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }

        commonDialog.setListener(new CommonDialogFragment.CommonDialogInterface() {
            @Override
            public void onConfirmed() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "b", null);
                if (patch == null || patch.callSuper()) {
                    // The allowing-state-loss variant does not throw if the activity has already
                    // saved its state.
                    commonDialog.dismissAllowingStateLoss();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());

            }

            @Override
            public void onCancelled() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "c", null);
                if (patch == null || patch.callSuper()) {
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());

            }

            // Hides the dismiss and negative controls, leaving one positive button, and sets the
            // internet-required header, description, label and image from resources.
            @Override
            public void onViewReady() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", null);
                if (patch == null || patch.callSuper()) {
                    commonDialog.setDismissVisibility(View.GONE);
                    CommonDialogFragment commonDialogFragment = commonDialog;
                    String string = getResources().getString(R.string.internet_required_for_report);
                    commonDialogFragment.setHeader(string);
                    CommonDialogFragment commonDialogFragment2 = commonDialog;
                    String string2 = getResources().getString(R.string.please_connect_to_internet);
                    commonDialogFragment2.setDescription(string2, 1);
                    CommonDialogFragment commonDialogFragment3 = commonDialog;
                    String string3 = getResources().getString(R.string.got_it);
                    commonDialogFragment3.setPositiveText(string3);
                    commonDialog.setNegativeVisibility(View.GONE);
                    commonDialog.setImageResource(R.drawable.ic_internet_connection_required);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());

            }
        });

        // show commits the transaction. Both dialogs in this class use the class's simple name as
        // the fragment tag.
        commonDialog.show(transaction, CommonDialogFragment.class.getSimpleName());
    }

    /**
     * Same dialog setup as showInternetDialog, with report-pending texts. The difference is that
     * confirming hands the test to the view model before dismissing.
     */
    private final void showReportGeneratingDialog(Test test) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "c", Test.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{test})
                    .toPatchJoinPoint());
            return;
        }
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final Bundle bundle = new Bundle();
        final CommonDialogFragment commonDialog = CommonDialogFragment.companion.newInstance(bundle);

        Dialog dialog = commonDialog.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }

        commonDialog.setListener(new CommonDialogFragment.CommonDialogInterface() {
            @Override
            public void onConfirmed() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "b", null);
                if (patch == null || patch.callSuper()) {
                    // test is the captured method parameter, posted before the dialog is
                    // dismissed.
                    getViewModel().postValidTest(test);
                    commonDialog.dismissAllowingStateLoss();
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());

            }

            @Override
            public void onCancelled() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "c", null);
                if (patch == null || patch.callSuper()) {
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());

            }

            @Override
            public void onViewReady() {
                Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "a", null);
                if (patch == null || patch.callSuper()) {
                    commonDialog.setDismissVisibility(View.GONE);
                    CommonDialogFragment commonDialogFragment = commonDialog;
                    String string = getResources().getString(R.string.report_being_gen);
                    commonDialogFragment.setHeader(string);
                    CommonDialogFragment commonDialogFragment2 = commonDialog;
                    String string2 = getResources().getString(R.string.please_check_after_sometime);
                    commonDialogFragment2.setDescription(string2, 1);
                    CommonDialogFragment commonDialogFragment3 = commonDialog;
                    String string3 = getResources().getString(R.string.got_it);
                    commonDialogFragment3.setPositiveText(string3);
                    commonDialog.setNegativeVisibility(View.GONE);
                    commonDialog.setImageResource(R.drawable.ic_internet_connection_required);
                    return;
                }
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{})
                        .toPatchJoinPoint());

            }
        });

        commonDialog.show(transaction, CommonDialogFragment.class.getSimpleName());
    }

    /**
     * With no patch, it caches findViewById results by id. Example: the first call for an id looks
     * up the view and stores it, and later calls return the stored view. A patch that defers uses
     * super's lookup rather than this cache.
     */
    @Override
    public View findCachedView(int viewId) {
        Patch patch = EvdezoCrashReporter.getPatch(BaseTestActivity.class, "a", Integer.TYPE);
        if (patch != null) {
            return (View) (patch.callSuper() ? super.findCachedView(viewId) : patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[]{Integer.valueOf(viewId)})
                    .toPatchJoinPoint()));
        } else {
            // The map is created lazily on the first lookup.
            if (viewCache == null)
                viewCache = new HashMap();

            View view = (View) viewCache.get(viewId);
            if (view == null) {
                view = findViewById(viewId);
                // A null result is stored too, but it fails the null check on the next call, so
                // missing views are looked up again each time.
                viewCache.put(viewId, view);
            }

            return view;
        }
    }


    /**
     * Raw map from boxed view id to View, owned by this activity. It stays null until
     * findCachedView first runs.
     */
    private HashMap viewCache;

    /**
     * Static, so it holds the view model and not the activity. Handler() binds to the calling
     * thread's Looper, and onStart builds it on the main thread, so progress is delivered there.
     */
    @EvdezoInclude
    public static final class ProgressHandler extends Handler {
        /**
         * Fixed at construction. Each onStart makes a new handler with the view model current at
         * that time.
         */
        private TestExamViewModel presenter;

        public ProgressHandler(TestExamViewModel presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void handleMessage(Message msg) {
            Patch patch = EvdezoCrashReporter.getPatch(this.getClass(), "handleMessage", Message.class);
            if (patch == null || patch.callSuper()) {
                // Only what=10 is handled here. Others go to Handler's default, which does
                // nothing. The same applies when a patch exists but defers.
                if (msg.what != 10) {
                    super.handleMessage(msg);
                } else {
                    Bundle reply = msg.getData();
                    ClassLoader loader = TestDownloadProgress.class.getClassLoader();
                    // The class loader must be set before the bundle is first read, because
                    // containsKey and getParcelable unparcel it. Without it the bundle cannot
                    // resolve TestDownloadProgress.
                    reply.setClassLoader(loader);
                    if (msg.getData().containsKey("test_progress")) {
                        // Read only when the key is present. Code 10 bundles without test_progress
                        // are ignored.
                        TestDownloadProgress progress = (TestDownloadProgress) msg.getData().getParcelable("test_progress");
                        TestExamViewModel presenter = this.presenter;
                        presenter.onTestDownloadProgress(progress);
                    }

                }
            } else if (patch.callSuper()) {
                super.handleMessage(msg);
            } else {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[]{msg})
                        .toPatchJoinPoint());


            }
        }
    }


}
