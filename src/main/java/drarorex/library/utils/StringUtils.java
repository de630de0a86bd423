package drarorex.library.utils;

import android.text.Html;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class StringUtils {
    // True when the string is null or only whitespace
    public static boolean isBlank(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(StringUtils.class, "b", String.class);
        if (patch == null || patch.callSuper()) {
            // Trimming first means "", "   " and "\t\n" all count as blank.
            return str == null || str.trim().length() <= 0;
        }
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(StringUtils.class).setArguments(new Object[]{str}).toPatchJoinPoint()));
    }

    // Capitalizes each space-separated word; every word is followed by a space
    public static String toTitleCase(String str) {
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

    // True when the text is null or has no characters
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isThisEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static String orEmpty(String str) {
        return str == null ? "" : str;
    }

    // Upper-cases the first letter and leaves the rest as it is
    public static String capitalize(String str) {
        if (isEmpty(str)) {
            return orEmpty(str);
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    public static String firstLetterCaps(String str) {
        return capitalize(str);
    }

    // Title case for headers and names, without the trailing space that toTitleCase leaves
    public static String toTitle(String str) {
        return isBlank(str) ? orEmpty(str) : toTitleCase(str.trim().replaceAll(" +", " ")).trim();
    }

    public static String toDisplayString(String str) {
        return toTitle(str);
    }

    public static String toDisplayName(String str) {
        return toTitle(str);
    }

    public static String toDisplayText(String str) {
        return orEmpty(str);
    }

    public static String formatValidity(String str) {
        return capitalize(str);
    }

    // Server texts may carry simple HTML markup
    public static CharSequence formatText(String str) {
        return Html.fromHtml(orEmpty(str));
    }

    /**
     * The display name of a video language given by its name or abbreviation ("hin", "hindi"
     * -> "Hindi"); other codes are shown capitalized.
     */
    public static String getLanguageName(String languageCode) {
        if (languageCode == null) {
            return "";
        }
        String code = languageCode.trim().toLowerCase();
        if (code.equals("hin") || code.equals("hindi")) {
            return "Hindi";
        }
        if (code.equals("eng") || code.equals("english")) {
            return "English";
        }
        return capitalize(code);
    }
}
