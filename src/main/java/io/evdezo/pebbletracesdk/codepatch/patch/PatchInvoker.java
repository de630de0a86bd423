/*
 * Runs one patch script against one intercepted call by visiting the parsed node tree, using the
 * symbol store it inherits from ElementTypes. The constructor publishes the call's arguments as
 * "$#argN" symbols unless explicit args are passed in. execute binds "$#this" to the target, walks
 * the tree and returns whatever was left in "$#return". setSymbol converts assigned values by
 * alias type, by return type for "$#return", and by parameter type for "$#argN", writing the last
 * kind back into the args array. callOriginal and invokeTargetMethod reach the target through
 * reflection, and a header list node opens a PatchDialog.
 */
package io.evdezo.pebbletracesdk.codepatch.patch;

import android.content.Context;

import io.evdezo.ast.BaseNode;
import io.evdezo.ast.ElementTypes;
import io.evdezo.ast.HeaderListNode;
import io.evdezo.reflect.ReflectionUtils;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.PatchRegistry;
import io.evdezo.pebbletracesdk.codepatch.dialog.PatchDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class PatchInvoker extends ElementTypes {
    private static final String TAG = "d";
    /**
     * Reserved symbol keys: the script's result, and the receiver of the intercepted call.
     */
    static private String RETURN_KEY = "$#return";
    static private String THIS_KEY = "$#this";
    private HashMap<String, String> aliasTypes;
    private Class[] paramTypes = null;
    private Class returnType = null;
    private PatchJoinPoint joinPoint;
    private Context context;
    private String patchId = null;
    private int callbackId;
    private InnerCall innerCall;
    /**
     * A shared array: values written through setSymbol become the arguments of callOriginal and
     * invokeTargetMethod whenever those get no explicit values.
     */
    Object[] args;

    interface InnerCall {
        Object call(Object[] args);
    }

    PatchInvoker(PatchJoinPoint point, Context context, String patchId, int callbackId, Object[] args, InnerCall innerCall) {
        this.joinPoint = point;
        this.context = context;
        this.patchId = patchId;
        this.callbackId = callbackId;
        this.innerCall = innerCall;

        // Explicit args, as passed for an inner patch call, are used as they are, and no "$#arg"
        // symbols are set for them.
        if (args != null) {
            this.args = args;
        } else {
            this.args = point.getArgs();
            if (this.args == null) {
                this.args = new Object[0];
            }

            // Argument i is stored under "$#arg" + i; for example, a call with ("a", 5) gives
            // $#arg0 = "a" and $#arg1 = 5.
            HashMap<String, Object> symbols = getSymbols();
            for (int i = 0; i < this.args.length; i++) {
                symbols.put("$#arg" + i, this.args[i]);
            }
        }
    }

    /**
     * Returns the number after the five-character prefix "$#arg", or -1. For example, "$#arg12"
     * gives 12, a bare "$#arg" fails the length check and gives -1, and "$#argx" gives -1 through
     * the caught NumberFormatException.
     */
    private int parseArgIndex(String key) {
        int result = -1;

        try {
            if (key.indexOf("$#arg") == 0 && 5 < key.length()) {
                result = Integer.parseInt(key.substring(5));
            }
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public Object execute(BaseNode node, HashMap<String, String> symbolTypes) {
        Object rv = null;

        HashMap<String, Object> symbols = getSymbols();
        // The finally block removes the receiver even when the walk throws, but the exception
        // itself still reaches the caller.
        symbols.put(THIS_KEY, joinPoint.getTarget());
        aliasTypes = symbolTypes;
        try {
            node.accept(this, null);
            rv = symbols.get(RETURN_KEY);

            // returnType is only filled in by the first setSymbol call, so a script that assigns
            // no symbol gets its result back without conversion.
            if (returnType != null && rv != null && rv.getClass().getName().equals("java.lang.String")) {
                rv = ReflectionUtils.convertValue(returnType, rv);
            }
        } finally {
            symbols.remove(THIS_KEY);
        }
        return rv;
    }

    @Override
    public Object visit(HeaderListNode node, Object data) {
        // The dialog opens only when both a join point and a context exist; the node yields null
        // either way. The map built by the superclass also gets the patchId added to it.
        if (joinPoint != null && context != null) {
            HashMap<String, Object> arguments = (HashMap<String, Object>) super.visit(node, data);
            arguments.put("patchId", patchId);
            new PatchDialog(context, arguments, String.valueOf(callbackId)).onJoinPoint(joinPoint, context);
        }
        return null;
    }

    @Override
    protected Object invokeTargetMethod(String name, Class[] paramTypes, Object[] argValues) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method publicMethod = null;
        Object result = null;
        try {
            publicMethod = joinPoint.getTarget().getClass().getDeclaredMethod(name, paramTypes);
        } catch (NoSuchMethodException e) {
        }

        if (publicMethod == null) {
            publicMethod = joinPoint.getTarget().getClass().getMethod(name, paramTypes);
        } else {
            PatchRegistry.enterMethodWithReceiver(joinPoint.getClassOfMethod(), publicMethod);
        }

        if (publicMethod != null) {
            publicMethod.setAccessible(true);
            result = publicMethod.invoke(joinPoint.getTarget(), (argValues == null) ? args : argValues);
        }
        return result;
    }

    @Override
    protected void setSymbol(String key, Object value) {
        // If converting to the alias type fails, the exception is swallowed and the value is
        // stored unconverted.
        String typeName = aliasTypes.get(key);
        if (typeName != null) {
            try {
                Class type = ReflectionUtils.classForName(typeName);
                value = ReflectionUtils.convertValue(type, value);
            } catch (Exception e) {
            }
        }

        super.setSymbol(key, value);

        // Parameter and return types are read from the join point's method once, at the first
        // assignment.
        if (paramTypes == null) {
            Method method = joinPoint.getMethod();
            paramTypes = method.getParameterTypes();
            returnType = method.getReturnType();
        }

        // The symbol is stored before this step. "$#return" is then converted to the return type
        // and stored again. An in-range "$#argN" is converted to its parameter type and written
        // into args; for example, "$#arg1" with an int parameter goes into args[1], while an
        // out-of-range index leaves args untouched.
        if (key.equals(RETURN_KEY)) {
            if (returnType != null && value != null) {
                value = ReflectionUtils.convertValue(returnType, value);
                putSymbol(RETURN_KEY, value);
            }
        } else {
            int index = parseArgIndex(key);
            if (index > -1 && index < args.length) {
                Class type = paramTypes[index];
                value = ReflectionUtils.convertValue(type, value);
                args[index] = value;
            }
        }
    }

    @Override
    protected Object callOriginal(String name, Class[] paramTypes, Object[] argValues) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object rv = null;

        // A null name means the patched method itself (or the inner patch) is called
        if (name == null) {
            if (joinPoint != null) {
                Object result = null;
                // Without an inner call, PatchRegistry.enterMethod is called before the patched
                // method is invoked reflectively on the target.
                if (innerCall == null) {
                    Method method = joinPoint.getMethod();
                    if (method != null) {
                        PatchRegistry.enterMethod(joinPoint.getClassOfMethod(), method);
                        method.setAccessible(true);
                        result = method.invoke(joinPoint.getTarget(), (argValues == null) ? args : argValues);
                    }
                } else {
                    result = innerCall.call((argValues == null) ? args : argValues);
                }

                rv = result;
                putSymbol(RETURN_KEY, result);
            }
        } else {
            Object target = joinPoint.getTarget();
            // getDeclaredMethod throws NoSuchMethodException for a method the target's class only
            // inherits.
            Method publicMethod = target.getClass().getDeclaredMethod(name, paramTypes);
            publicMethod.setAccessible(true);
            rv = publicMethod.invoke(target, argValues);
        }

        return rv;
    }
}
