package ixvirio.togyah.app.common.uri;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import android.net.Uri;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@EvdezoInclude
public final class UriTemplate {
    private final TemplateType type;
    private final Class<?> targetType;
    private final String template;
    /**
     * Kept in insertion order so that the nth name lines up with capture group n in pattern.
     */
    private final Set<String> variableNames;
    /**
     * Built once in the constructor from the encoded base URI and reused by every match call.
     */
    private final Pattern pattern;

    public UriTemplate(String template, TemplateType type, Class<?> targetType, String methodName) {
        Uri uri = Uri.parse(template);
        String baseUri = getBaseUri(uri);
        this.type = type;
        this.targetType = targetType;
        this.template = methodName;
        this.variableNames = parseVariables(uri);
        String regex = baseUri.replaceAll("%7B(([a-zA-Z][a-zA-Z0-9_-]*))%7D", "([a-zA-Z0-9_#!+%~,\\.\\$-]*)") + '$';
        this.pattern = Pattern.compile(regex);
    }

    private String getBaseUri(Uri uri) {

        Patch evdezoPatch = EvdezoCrashReporter.getPatch(UriTemplate.class, "c", Uri.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            return (String) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{uri}).toPatchJoinPoint());
        } else {

            // Query and fragment are dropped, so two URIs that differ only in them yield the same
            // base.
            return uri.getScheme() + "://" + uri.getHost() + getPath(uri);
        }
    }

    private static String getPath(Uri uri) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(UriTemplate.class, "b", Uri.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            return (String) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch())
                    .setTarget(UriTemplate.class).setArguments(new Object[]{uri}).toPatchJoinPoint());
        } else {
            // Percent-encoded, as the template's variables ({name} as %7Bname%7D) are matched.
            return Uri.encode(uri.getPath(), "/");
        }
    }

    public static Set<String> parseVariables(Uri uri) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(UriTemplate.class, "a",
                Uri.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            return (Set<String>) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch())
                    .setTarget(UriTemplate.class).setArguments(new Object[]{uri}).toPatchJoinPoint());
        } else {
            // Same variable pattern as the constructor uses, so names are found in the same order
            // as the capture groups it creates.
            Pattern varPattern = Pattern.compile("%7B(([a-zA-Z][a-zA-Z0-9_-]*))%7D");
            Matcher matcher = varPattern.matcher(getPath(uri));
            // A name repeated in the path is kept once; with {a}/{b}/{a}, a maps to group 1 and b
            // to group 2, so the second a is never read.
            Set<String> names = new LinkedHashSet<String>();
            while (matcher.find()) {
                names.add(matcher.group(1));
            }
            return names;
        }
    }

    public Map<String, String> match(String uri) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(UriTemplate.class, "a", String.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            return (Map<String, String>) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch())
                    .setTarget(this).setArguments(new Object[]{uri}).toPatchJoinPoint());
        } else {

            Iterator<String> varNames = variableNames.iterator();
            final Map<String, String> matchedValues = new androidx.collection.ArrayMap<String, String>(
                    variableNames.size());

            Uri uriTemplate = Uri.parse(uri);
            Matcher matcher = pattern.matcher(getBaseUri(uriTemplate));
            // matches() needs the whole base URI to fit; with no match the empty map is returned.
            if (matcher.matches()) {
                for (int i = 1; varNames.hasNext(); i++) {
                    String varName = varNames.next();
                    String value = matcher.group(i);
                    // Empty or blank captures are left out, so a caller sees a missing key rather
                    // than an empty value.
                    if (value != null && !"".equals(value.trim())) {
                        matchedValues.put(varName, value);
                    }
                }
            }
            return matchedValues;
        }
    }

    public static UriTemplate parse(String uri) {
        Patch evdezoPatch = EvdezoCrashReporter.getPatch(UriTemplate.class, "b", String.class);
        if (evdezoPatch != null && !evdezoPatch.callSuper()) {
            return (UriTemplate) evdezoPatch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(evdezoPatch.getClassForPatch()).setMethod(evdezoPatch.getMethodForPatch())
                    .setTarget(UriTemplate.class).setArguments(new Object[]{uri}).toPatchJoinPoint());
        } else {
            // Templates built here are typed CLASS, with String as target and no method name.
            return new UriTemplate(uri, TemplateType.CLASS, String.class, null);
        }
    }

    @EvdezoInclude
    public enum TemplateType {CLASS, METHOD}
}
