/*
 * Shows alert dialogs that patches describe, one at a time, from a static queue shared by every
 * instance. onJoinPoint computes the dialog's id, drops it when its occurrence is already
 * notanymore, enqueues it, and then shows the queue head at once, posts the show to the main
 * looper, or leaves it waiting, depending on the join point. show builds the AlertDialog and marks
 * once and oncepersession dialogs as spent. Button clicks and cancel go through handleAction,
 * which dismisses the dialog and may advance the queue. dismissCurrent and allowAndShow switch
 * showing off and on around this flow.
 */
package io.evdezo.pebbletracesdk.codepatch.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.crypto.CryptoHelper;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.common.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queue of patch dialogs shown one at a time; only the head of pendingDialogs is ever shown. How
 * often each dialog may appear is tracked per dialog id in patchStore, and "once" records are also
 * persisted under "evdezo_patch_list_messages".
 */
public class PatchDialog
{
    private static final String TAG = "a";
    /**
     * Per-id records keyed by buildId(), each holding "current" (the mode that applies now) and
     * "actual" (the configured mode). The first getOccurrence or recordOccurrence call loads it
     * from the persisted string.
     */
    private static EvdezoJsonObject patchStore;

    private static ConcurrentLinkedQueue<PatchDialog> pendingDialogs = new ConcurrentLinkedQueue<PatchDialog>();
    /**
     * Weak reference to the AlertDialog on screen. show sets it, and dismissCurrent and
     * handleAction clear it.
     */
    private static WeakReference<AlertDialog> currentDialog = null;
    /**
     * While true, showNext does nothing. dismissCurrent sets it and allowAndShow clears it.
     */
    private static boolean suppressed;

    /**
     * Set by show and cleared on dismissal, so showNext does not show the same queue head twice.
     */
    private boolean showing = false;

    private String message = null;
    private String patchId = null;
    private String title = null;
    private ActionButton positiveAction = null;
    private ActionButton negativeAction = null;

    /**
     * Filled on the first buildId() call and reused after that.
     */
    private String cachedId = null;

    /**
     * Returns the record's "current" mode, or everytime when the id has no record. For example, a
     * persisted record {"current":"notanymore","actual":"once"} is converted in place to enum
     * values, and the call returns notanymore. An unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    public static Occurrence getOccurrence(Context context, String patchId)
    {
        if (patchStore == null) {
            patchStore = loadStore(context);
        }
        Occurrence mode = Occurrence.everytime;
        EvdezoJsonObject record = (EvdezoJsonObject) patchStore.optJsonObject(patchId);
        if (record != null) {
            Object o = record.opt("current");
            // freshly loaded records still hold the names as strings; turn them into enum values
            if (o instanceof String) {
                mode = Occurrence.valueOf(Occurrence.class, (String)o);
                // Storing the enums back means later calls take the else branch and cast directly.
                record.put("current", mode);
                o = record.opt("actual");
                record.put("actual", Occurrence.valueOf(Occurrence.class, (String)o));
            } else {
                mode = (Occurrence)record.opt("current");
            }
        }
        return mode;
    }

    /**
     * Dismisses the visible dialog but keeps it at the queue head with showing reset, so
     * allowAndShow can show it again. Exceptions from dismissing are swallowed. Sets suppressed
     * even when nothing was visible.
     */
    public static synchronized void dismissCurrent()
    {
        if (currentDialog != null) {
            AlertDialog d = currentDialog.get();
            if (d != null) {
                try {
                    d.dismiss();
                    pendingDialogs.peek().showing = false;
                } catch (Exception e) {
                }
            }
            currentDialog = null;
        }
        suppressed = true;
    }

    /**
     * Clears suppression and tries the queue head straight away, using the given context.
     */
    public static synchronized void allowAndShow(Context context)
    {
        suppressed = false;
        showNext(context);
    }

    /**
     * Stores the configured mode for an id. A once dialog that was already shown keeps its state.
     * Its record has current=notanymore and actual=once, so occur=once passes the first check
     * (notanymore != once) but finds prev == occur, and nothing changes.
     */
    static void recordOccurrence(Context context, String patchId, Occurrence occur)
    {
        if (patchStore == null) {
            patchStore = loadStore(context);
        }
        try {
            if (getOccurrence(context, patchId) == occur) {
                return;
            }
            EvdezoJsonObject record = (EvdezoJsonObject) patchStore.optJsonObject(patchId);
            // For a new record prev equals occur, so the persistence check below depends only on
            // occur.
            Occurrence prev = occur;
            boolean isDirty = false;
            if (record == null) {
                record = new EvdezoJsonObject();
                record.put("current", occur);
                record.put("actual", occur);
                patchStore.put(patchId, record);
                isDirty = true;
            } else {
                prev = (Occurrence)record.opt("actual");
                if (prev != occur) {
                    isDirty = true;
                    record.put("current", occur);
                    record.put("actual", occur);
                }
            }
            // only "once" records are persisted across sessions
            if (isDirty && (occur == Occurrence.once || prev == Occurrence.once)) {
                // The persisted store is reloaded rather than written from patchStore, so it only
                // ever gains or loses the once entries handled here.
                EvdezoJsonObject store = loadStore(context);
                if (occur == Occurrence.once) {
                    store.put(patchId, record);
                } else {
                    // A dialog that switched away from once loses its persisted entry, so its old
                    // state no longer survives a restart.
                    store.remove(patchId);
                }
                StringUtils.writeString(context, "evdezo_patch_list_messages", store.toString());
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
    }

    public PatchDialog(Context context, HashMap<String, Object> json, String patchId) {
        init(context, json, patchId);
    }

    /**
     * Reads title, message, occurrence and actions from the map. title, message and patchId must
     * be assigned before buildId() runs, because buildId caches its result on the first call. A
     * missing or empty occurrence means everytime.
     */
    private void init(Context context, HashMap<String, Object> json, String patchId)
    {
        title = (String)json.get("title");
        message = (String)json.get("message");
        this.patchId = patchId;

        String occur = (String)json.get("occurrence");
        Occurrence mode = (occur == null || occur.length() == 0) ? Occurrence.everytime : Occurrence.valueOf(Occurrence.class, occur);
        recordOccurrence(context, buildId(), mode);

        // actions must be present with at least one entry. The first entry becomes the positive
        // button, but only when it has both title and action. An optional second entry becomes the
        // negative button.
        ArrayList<HashMap<String, String>> actions = (ArrayList<HashMap<String, String>>)json.get("actions");
        HashMap<String, String> map = actions.get(0);
        String actionTitle = map.get("title");
        String actionValue = map.get("action");
        if (actionTitle != null && actionValue != null) {
            positiveAction = new ActionButton();
            positiveAction.buttonTitle = actionTitle;
            positiveAction.actionType = ActionType.fromLabel(actionValue);
        }
        if (actions.size() > 1) {
            map = actions.get(1);
            if (map != null) {
                actionTitle = map.get("title");
                actionValue = map.get("action");
                if (actionTitle != null && actionValue != null) {
                    negativeAction = new ActionButton();
                    negativeAction.buttonTitle = actionTitle;
                    negativeAction.actionType = ActionType.fromLabel(actionValue);
                }
            }
        }
    }

    /**
     * Clears currentDialog and the head's showing flag before dismissing. Only CLOSE_DIALOG
     * removes the head from the queue and moves on. After OPEN_APPSTORE the head stays queued and
     * is not shown again until a later showNext call. EXIT_APP ends the process.
     */
    private void handleAction(ActionButton button, DialogInterface dialogInterface)
    {
        currentDialog = null;
        pendingDialogs.peek().showing = false;
        dialogInterface.dismiss();

        if (button.actionType == ActionType.CLOSE_DIALOG) {
            Context context = null;
            try {
                // If the context cannot be obtained it stays null. The head is still polled, but
                // showNext then shows nothing.
                context = ((Dialog)dialogInterface).getContext();
            } catch (Exception e) {
            }
            pollAndShowNext(context);
        } else if (button.actionType == ActionType.EXIT_APP) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } else if (button.actionType == ActionType.OPEN_APPSTORE) {
            Context context = null;
            String target = null;
            try {
                context = ((Dialog) dialogInterface).getContext();
                target = context.getPackageName();
                // Tries the market: URI for this app's own package first. If starting it throws,
                // the https store page is tried instead, and a failure there is ignored.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + target)));
            } catch (Exception ex) {
                if (context != null && target != null) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + target)));
                    } catch (Exception ex1) {
                    }
                }
            }
        }
    }

    /**
     * For example, patchId "12" gives "12" followed by the MD5 hex of title+message. The same text
     * under the same patch id always gives the same id, so queue de-duplication and occurrence
     * records follow the text. A null title or message is concatenated as "null".
     */
    private String buildId()
    {
        if (cachedId == null) {
            String raw = title + message;
            cachedId = patchId + CryptoHelper.md5Hex(raw);
        }
        return cachedId;
    }

    /**
     * everytime dialogs are left untouched. oncepersession and once get an in-memory current of
     * notanymore. once is also written as notanymore to the persisted store, and the entry is
     * created there if it is missing. patchStore has been loaded by the getOccurrence call at the
     * top.
     */
    static void recordShown(Context context, String id)
    {
        Occurrence occur = getOccurrence(context, id);
        if (occur == Occurrence.oncepersession || occur == Occurrence.once) {
            EvdezoJsonObject record = (EvdezoJsonObject) patchStore.opt(id);
            record.put("current", Occurrence.notanymore);
            if (occur == Occurrence.once) {
                EvdezoJsonObject store = loadStore(context);
                record = (EvdezoJsonObject) store.optJsonObject(id);
                if (record == null) {
                    record = new EvdezoJsonObject();
                    record.put("actual", Occurrence.once);
                    record.put("current", Occurrence.notanymore);
                    store.put(id, record);
                }
                record.put("current", Occurrence.notanymore);
                StringUtils.writeString(context, "evdezo_patch_list_messages", store.toString());
            }
        }
    }

    /**
     * Removes the head, which is the dialog just closed, before trying the next one.
     */
    private static void pollAndShowNext(Context context) {
        pendingDialogs.poll();
        showNext(context);
    }

    /**
     * Only the queue head is considered. It needs a non-null context, a non-empty queue, no
     * suppression, and a head that is not already showing.
     */
    private synchronized static void showNext(Context context)
    {
        if (context != null && pendingDialogs.size() > 0 && !suppressed) {
            PatchDialog nextDialog = pendingDialogs.peek();
            if (!nextDialog.showing) {
                nextDialog.show(context);
            }
        }
    }

    private enum ActionType
    {
        CLOSE_DIALOG("dismiss_dialog"),
        OPEN_APPSTORE("open_appstore"),
        EXIT_APP("close_app");

        private String label;
        private ActionType(String label) {
            this.label = label;
        }
        /**
         * Any label other than "dismiss_dialog" or "open_appstore" maps to EXIT_APP. A null value
         * throws NullPointerException.
         */
        static ActionType fromLabel(String value) {
            if (value.equals(CLOSE_DIALOG.getLabel())) {
                return CLOSE_DIALOG;
            } else if (value.equals(OPEN_APPSTORE.getLabel())) {
                return OPEN_APPSTORE;
            } else {
                return EXIT_APP;
            }
        }
        public String getLabel() {
            return label;
        }
    }

    enum Occurrence
    {
        notanymore,
        once,
        oncepersession,
        everytime;

        /**
         * Returning the name means the stored JSON holds names that getOccurrence can read back
         * with valueOf.
         */
        public String toString() {
            return this.name();
        }
    }

    /**
     * Returns a new object on each call. It is empty when nothing is stored or the stored text
     * does not parse.
     */
    private static EvdezoJsonObject loadStore(Context context)
    {
        EvdezoJsonObject store = null;
        String persisted = StringUtils.readString(context, "evdezo_patch_list_messages", null);
        if (persisted != null) {
            try {
                store = new EvdezoJsonObject(persisted);
            } catch (JsonException e) {
            }
        }
        if (store == null) {
            store = new EvdezoJsonObject();
        }
        return store;
    }

    private void show(Context context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // positiveAction must be non-null here, because its title is read unconditionally.
        builder.setPositiveButton(positiveAction.buttonTitle, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                handleAction(positiveAction, dialogInterface);
            }
        });
        if (negativeAction != null) {
            builder.setNegativeButton(negativeAction.buttonTitle, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    handleAction(negativeAction, dialogInterface);
                }
            });
        }
        AlertDialog ad = builder.create();
        // Touches outside the dialog do not close it. A cancel, for example a back press, is
        // handled as if the positive button had been pressed.
        ad.setCanceledOnTouchOutside(false);
        ad.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                handleAction(positiveAction, dialogInterface);
            }
        });
        ad.show();
        try {
            // The dialog is recorded as shown only after ad.show() returns. Then showing and
            // currentDialog are set.
            recordShown(context, buildId());
        } catch (JsonException e) {
            e.printStackTrace();
        }
        showing = true;
        currentDialog = new WeakReference<AlertDialog>(ad);
    }

    /**
     * Dialogs already marked notanymore are never queued, nor one whose id is queued already. When
     * the join point's target is an Activity, it replaces the given context for showing.
     */
    public void onJoinPoint(PatchJoinPoint jp, Context context)
    {
        // Uses the cached id, so the duplicate check below compares title and message as well as
        // the patch id.
        Occurrence mode = getOccurrence(context, buildId());
        if (mode == Occurrence.notanymore) return;

        boolean queued = false;
        // Compares against every queued dialog, so the same text is never queued twice.
        for (PatchDialog pending : pendingDialogs) {
            queued |= pending.buildId().equals(buildId());
        }
        if (!queued) {
            pendingDialogs.add(this);
        }

        String methodName = jp.getMethod().getName();
        Object target = jp.getTarget();
        // When the target is an Activity, that Activity replaces the passed context for showing.
        boolean isActivity = target != null && target instanceof Activity;
        if (isActivity) {
            context = (Activity) target;
        }

        // Despite its name, isDeferred being true means showNext runs now. Non-Activity targets
        // and Activity methods that are not lifecycle callbacks show at once. onResume posts the
        // show to the main looper. onCreate, onStart, onRestart, onPause, onStop and onDestroy
        // only enqueue. For example, a join point on an Activity's onStop queues the dialog but
        // shows nothing.
        boolean isDeferred = !isActivity;
        if (isActivity && methodName != null) {
            if (methodName.equals("onResume")) {
                // shown later from the main looper
                new DialogHandler(context).sendEmptyMessage(0);
            } else if (methodName.equals("onCreate") || methodName.equals("onStart") || methodName.equals("onRestart") ||
                    methodName.equals("onPause") || methodName.equals("onStop") || methodName.equals("onDestroy")) {
                isDeferred = false;
            } else {
                isDeferred = true;
            }
        }
        if (isDeferred) {
            showNext(context);
        }
    }

    /**
     * Runs showNext on the main looper for any message. If the context has been collected by the
     * time the message runs, nothing is shown.
     */
    private static class DialogHandler extends Handler
    {
        WeakReference<Context> contextRef;
        DialogHandler(Context context) {
            super(Looper.getMainLooper());
            contextRef = new WeakReference<Context>(context);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Context c = contextRef.get();
            if (c != null) {
                showNext(c);
            }
        }
    }

    private class ActionButton
    {
        private String buttonTitle;
        private ActionType actionType;

        @Override
        public String toString()
        {
            return "[title=" + buttonTitle + ",type=" + actionType.getLabel() + "]";
        }
    }


}
