package ixvirio.togyah.app.common.utils;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class StringUtils {
    // True when the string is null or only whitespace
    public static boolean b(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(StringUtils.class, "b", String.class);
        if (patch == null || patch.callSuper()) {
            // Trimming first means "", "   " and "\t\n" all count as blank.
            return str == null || str.trim().length() <= 0;
        }
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StringUtils.class).setArguments(new Object[]{str}).toPatchJoinPoint()));
    }

    // Capitalizes each space-separated word; every word is followed by a space
    public static String a(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(StringUtils.class, "a", String.class);
        if (patch == null || patch.callSuper()) {
            String result = "";
            // Words are lowercased before capitalizing, so "hELLO wORLD" gives "Hello World ".
            // Input must be non-null, non-empty and free of leading or doubled spaces, since an
            // empty word makes substring(0, 1) throw. Trailing spaces are dropped by split.
            for (String word : str.toLowerCase().split(" ")) {
                StringBuilder sb = new StringBuilder();
                sb.append(result);
                sb.append(word.substring(0, 1).toUpperCase());
                sb.append(word.substring(1, word.length()));
                result = sb.toString();
                StringBuilder sb2 = new StringBuilder();
                sb2.append(result);
                sb2.append(" ");
                result = sb2.toString();
            }
            return result;
        }
        return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StringUtils.class).setArguments(new Object[]{str}).toPatchJoinPoint());
    }
}
