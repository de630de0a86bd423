/*
 * Turns one patch JSON object into a ConfiguredPatch bound to a reflected method. It loads the
 * class named by func_def's package_name and class_name and collects that class's declared methods
 * named function_name. When that does not give exactly one method, it picks the overload whose
 * parameter type names match function_arguments. The chosen method, patch_def and the shared
 * listener then go into a new ConfiguredPatch. Any failure along the way yields null.
 */
package io.evdezo.pebbletracesdk.codepatch.patch;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.reflect.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class PatchFactory
{
    private static String TAG = "b";
    private PatchListener listener;

    /**
     * Builds the fully qualified class name; for example, package_name "a.b" with class_name "C"
     * gives "a.b.C". Returns null when func_def or either field is missing.
     */
    public static String getClassName(EvdezoJsonObject patch)
    {
        try {
            EvdezoJsonObject func_def = patch.getJsonObject("func_def");
            return func_def.getString("package_name") + "." + func_def.getString("class_name");
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return null;
    }

    public PatchFactory(PatchListener listener)
    {
        this.listener = listener;
    }

    public ConfiguredPatch createPatch(Context context, EvdezoJsonObject patchJson)
    {
        ConfiguredPatch result = null;

        if (patchJson != null) {
            try {
                // A missing patch_id is -1, which becomes a null profileId below.
                int patchId = patchJson.optInt("patch_id", -1);
                String patchName = patchJson.optString("patch_name", "");
                EvdezoJsonObject func_def = patchJson.getJsonObject("func_def");
                int functionId = func_def.optInt("function_id", -1);
                String packageName = func_def.getString("package_name") + '.' + func_def.getString("class_name");
                String functionName = func_def.getString("function_name");
                Class clazz = Class.forName(packageName);
                // getDeclaredMethods covers only methods declared in this class, so an inherited
                // method is not found.
                Method[] array = clazz.getDeclaredMethods();
                ArrayList<Method> list = new ArrayList<Method>();
                for (Method m: array) {
                    if (m.getName().equals(functionName)) {
                        list.add(m);
                    }
                }
                Method method = null;
                int size = list.size();
                // A single match is used without checking its arguments. With no match the loop
                // below does not run and method stays null.
                if (size == 1) {
                    method = list.get(0);
                } else {
                    // overloaded: pick the method whose parameter types match the listed arguments
                    EvdezoJsonArray arguments = func_def.getJsonArray("function_arguments");
                    int argLength = arguments.length();
                    // Each overload whose parameter count and type names all match stops the loop
                    // with method set. When argLength is 0, the first zero-parameter overload
                    // wins. Each non-matching candidate resets method to null.
                    for (int i =0; i<size; i++) {
                        method = list.get(i);
                        Class[] paramTypes = method.getParameterTypes();
                        if (argLength == paramTypes.length) {
                            if (argLength == 0) {
                                break;
                            } else {
                                boolean allMatch = true;
                                for (int j = 0; j<argLength; j++) {
                                    // Each listed argument is converted with toJvmDescriptor and
                                    // compared with the Class.getName() of the parameter.
                                    String typeFromProfile = ReflectionUtils.toJvmDescriptor(arguments.getString(j));
                                    if (!paramTypes[j].getName().equals(typeFromProfile)) {
                                        allMatch = false;
                                        break;
                                    }
                                }
                                if (allMatch) break;
                            }
                        }
                        method = null;
                    }
                }
                if (method != null) {
                    EvdezoJsonObject patchDetails = patchJson.getJsonObject("patch_def");
                    String profileId = patchId == -1 ? null : String.valueOf(patchId);
                    ConfiguredPatch patch = new ConfiguredPatch(context, profileId, patchName, clazz, method, functionId, patchDetails, this.listener);
                    result = patch;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
