/*
 * Builds a method replacement from a JSON description and runs it whenever the patched method is
 * intercepted. The constructor keeps only the "statements" array, collects an alias-to-type table
 * from "symbol_table", turns the statements back into UTF-8 text and parses that text twice into
 * two separate node trees. Each apply call resolves a Context, wraps any innerPatch as an
 * InnerCall and hands one of the trees to a new PatchInvoker. The main thread runs its own tree
 * without a lock, while every other thread must hold the lock on the second tree. The "found" and
 * "applied" state changes go to the optional PatchListener along with the group name and the
 * method name.
 */
package io.evdezo.pebbletracesdk.codepatch.patch;

import android.content.Context;
import android.os.Looper;

import io.evdezo.ast.BaseNode;
import io.evdezo.ast.Parser;
import io.evdezo.ast.CheckedParseException;
import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.PatchUsageTracker;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;

public class ConfiguredPatch extends Patch {
    /**
     * Static and weak, so every instance shares the one context given to setAppContext, and that
     * context can still be collected; apply uses the per-instance fallbackContext once it is gone.
     */
    private static WeakReference<Context> appContext = new WeakReference<Context>(null);
    private final BaseNode mainRunner;
    private final BaseNode workerRunner;
    private String patchId;
    private String groupName;
    private PatchListener listener;
    private Context fallbackContext = null;
    /**
     * Maps an alias to a type name; PatchInvoker.setSymbol uses it to convert any value assigned
     * to one of these aliases.
     */
    private HashMap<String, String> symbolTypes;
    /**
     * Created by the first constructor call; later constructors feed it new input through the
     * static Parser.reInit instead of making another parser.
     */
    private static Parser runtime;

    public ConfiguredPatch(Context fallbackContext,
                           String patchId,
                           String groupName,
                           Class classForPatch,
                           Method methodForPatch,
                           int methodId,
                           EvdezoJsonObject rootJson,
                           PatchListener listener) throws JsonException, CheckedParseException, UnsupportedEncodingException {
        super(classForPatch, methodForPatch, methodId);

        this.fallbackContext = fallbackContext;
        this.patchId = patchId;
        this.groupName = groupName;
        this.listener = listener;

        symbolTypes = new HashMap<String, String>();

        // getArray is used here, while "symbol_table" below is read with optArray; only the
        // statements are copied into the new root, so no other key of rootJson reaches the parser.
        EvdezoJsonArray stmts = rootJson.getArray("statements");
        EvdezoJsonObject root = new EvdezoJsonObject();
        root.put("statements", stmts);

        EvdezoJsonArray symbolTable = rootJson.optArray("symbol_table");
        if (symbolTable != null) {
            int l = symbolTable.length();
            for (int i = 0; i < l; i++) {
                EvdezoJsonObject sym = symbolTable.getObject(i);

                String alias = sym.optString("alias");
                String type = sym.optString("type");

                // Entries where either value is null are skipped, and a repeated alias keeps the
                // type from its last entry.
                if (alias != null && type != null) {
                    symbolTypes.put(alias, type);
                }
            }
        }

        // Both parses read this one buffer, so the two trees come from identical text.
        byte[] buffer = root.toString().getBytes("UTF-8");
        ByteArrayInputStream input = new ByteArrayInputStream(buffer);
        if (runtime == null) {
            runtime = new Parser(input);
        } else {
            Parser.reInit(input);
        }

        // Two trees: one for the main thread, one shared by other threads under a lock
        mainRunner = Parser.parseRoot();

        // A fresh stream is needed because the first parse has already consumed the first one.
        input = new ByteArrayInputStream(buffer);
        Parser.reInit(input);
        workerRunner = Parser.parseRoot();
    }

    /**
     * A null context is ignored, so a context that was set earlier is never cleared by this call.
     */
    static public void setAppContext(Context context) {
        if (context == null) return;
        appContext = new WeakReference<Context>(context);
    }

    @Override
    public Object apply(final PatchJoinPoint point) {
        Context context = appContext.get();

        if (context == null) {
            context = fallbackContext;
        }

        PatchUsageTracker.recordUsage(context, patchId);

        // Null args makes PatchInvoker take the arguments from the join point and publish them as
        // "$#argN" symbols.
        return apply(point, context, null);
    }

    @Override
    public Object apply(final PatchJoinPoint point, final Context context, Object[] args) {
        PatchInvoker.InnerCall innerCall = null;
        // When another patch sits under this one, the script's call to the original method goes to
        // that patch instead, and each such call also reports "applied".
        if (innerPatch != null) {
            innerCall = new PatchInvoker.InnerCall() {
                @Override
                public Object call(Object[] innerArgs) {
                    Object result = innerPatch.apply(point, context, innerArgs);
                    onStateChanged(Patch.PatchStatus.applied);
                    return result;
                }
            };
        }

        PatchInvoker invoker = new PatchInvoker(point, context, patchId, methodId, args, innerCall);

        Object result = null;
        // Only the main thread uses mainRunner, and all other threads lock workerRunner, so no
        // single tree is ever walked by two threads at the same time.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            result = invoker.execute(mainRunner, symbolTypes);
        } else {
            synchronized (workerRunner) {
                result = invoker.execute(workerRunner, symbolTypes);
            }
        }

        // This is reported after every execution, so with an inner patch "applied" fires once for
        // each inner call and once more here.
        onStateChanged(Patch.PatchStatus.applied);
        return result;
    }

    @Override
    public Class getClassForPatch() {
        return classForPatch;
    }

    @Override
    public Method getMethodForPatch() {
        return methodForPatch;
    }

    @Override
    public boolean isApplicableForMethod(String name, Class[] methodParams) {
        // A match needs the exact name and the exact class at each position; subclasses do not
        // count. A null array counts as no parameters, and any null entry fails the match. For
        // example, "run" with {int.class} matches only if methodParameterTypes is exactly
        // {int.class}. Every successful match reports "found".
        boolean result = false;
        if (name != null && name.equals(methodName)) {
            if (methodParams == null) {
                methodParams = new Class[0];
            }

            int length = methodParams.length;
            if (length == methodParameterTypes.length) {
                for (Class methodParam : methodParams) {
                    if (methodParam == null) {
                        return false;
                    }
                }

                for (int i = 0; i < length; i++) {
                    if (!methodParams[i].equals(methodParameterTypes[i]))
                        return false;
                }

                result = true;
                onStateChanged(Patch.PatchStatus.found);
            }
        }

        return result;
    }

    @Override
    public void onStateChanged(Patch.PatchStatus status) {
        if (listener != null) {
            // The listener gets the name of the patched Method, not the methodName field used when
            // matching.
            listener.onPatchStateChanged(status, groupName, methodForPatch.getName());
        }
    }

    @Override
    public String toString() {
        return "{Patch id:" + patchId + "  class:" + classForPatch + "  method:" + methodForPatch + "}";
    }
}
