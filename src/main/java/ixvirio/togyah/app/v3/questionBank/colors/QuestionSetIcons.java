/*
 * Holds a fixed table from question-set slugs to drawable resource ids and answers icon lookups,
 * with one default icon for unknown slugs. The single shared instance ICONS is filled once when
 * the class loads, and getIconId is the lookup entry point, which goes through the overridden get.
 * With no patch registered, each overridden Map method filters its argument types and hands off to
 * a short-named helper. That helper checks for its own patch before calling the HashMap
 * implementation, so one call can pass two patch points. A patch at the outer level that calls
 * super goes straight to HashMap and skips the helper.
 */
package ixvirio.togyah.app.v3.questionBank.colors;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps question-set slugs to drawable ids. Every method first asks EvdezoCrashReporter for a patch
 * keyed by this class, the method name and its parameter types. A patch that does not call super
 * supplies the result instead. Renaming a method or changing its parameter types changes which
 * patch it picks up.
 */
@EvdezoInclude
public final class QuestionSetIcons extends HashMap {
  /**
   * The only instance, since the constructor is private; the static block builds and fills it
   * before any other code can read it.
   */
  public static final QuestionSetIcons ICONS;

  static {
    ICONS = new QuestionSetIcons();
    // put is not overridden, so these six inserts go straight to HashMap and no patch lookup runs
    // during class initialization. The NCERT id stored here is also the fallback id in getIconId.
    ICONS.put("top-ten-easy", R.drawable.question_set_easy);
    ICONS.put("top-ten-medium", R.drawable.question_set_medium);
    ICONS.put("top-ten-hard", R.drawable.question_set_hard);
    ICONS.put("ncert-solutions", R.drawable.question_set_ncert);
    ICONS.put("crash-course", R.drawable.question_set_crash_course);
    ICONS.put("previous-papers", R.drawable.question_set_previous_papers);
  }

  // Unknown slugs fall back to the NCERT icon.
  public final int getIconId(String slug) {
    // The lookup key is the name "a" with one String parameter, not getIconId, so a patch
    // registered under that signature replaces this method.
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "a", String.class);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{slug}).toPatchJoinPoint()));
    }
    // This check runs after the patch branch, so a patch can still receive a null slug; with no
    // patch, a null slug throws here and never reaches the map.
    Intrinsics.checkParameterIsNotNull(slug, "slug");
    // Goes through the overridden get, so the patch points for get and c both apply; if a patch
    // there returns something other than an Integer, this cast throws. Example: "top-ten-hard"
    // yields question_set_hard, while "mock-test" finds nothing and yields question_set_ncert.
    Integer iconId = (Integer) get(slug);
    return iconId != null ? iconId.intValue() : R.drawable.question_set_ncert;
  }

  /**
   * Private, so ICONS is the only instance.
   */
  private QuestionSetIcons() {
  }

  public boolean a(Integer iconId) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "a", Integer.class);
    if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{iconId}).toPatchJoinPoint()));
    }
    // Reached from containsValue only after the value passed the Integer check there.
    return super.containsValue(iconId);
  }

  @Override
  public final boolean containsKey(Object key) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "containsKey", Object.class);
    // There are three outcomes: a patch that does not call super answers alone; a patch that calls
    // super goes to HashMap directly and skips helper b and its patch point; with no patch, the
    // call goes through b.
    if (patch != null) {
      if (!patch.callSuper()) {
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{key}).toPatchJoinPoint()));
      }
      return Conversions.booleanValue(super.containsKey(key));
    }
    // Keys that are not String, null included, answer false without touching the map; every key
    // put in the static block is a String.
    if (key instanceof String) {
      return b((String) key);
    }
    return false;
  }

  @Override
  public final boolean containsValue(Object value) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "containsValue", Object.class);
    if (patch != null) {
      if (!patch.callSuper()) {
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{value}).toPatchJoinPoint()));
      }
      return Conversions.booleanValue(super.containsValue(value));
    }
    // A null or non-Integer value answers false, and every value the static block stores is an
    // Integer.
    if (value instanceof Integer) {
      return a((Integer) value);
    }
    return false;
  }

  /**
   * Size helper, reached from size only when no patch is registered for size.
   */
  public int d() {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "d", null);
    if (patch != null && !patch.callSuper()) {
      return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint()));
    }
    return super.size();
  }

  /**
   * Conditional removal helper: the entry goes only if slug currently maps to a value equal to
   * iconId, and the result says whether it was removed.
   */
  public boolean b(String slug, Integer iconId) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "b", String.class, Integer.class);
    if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{slug, iconId}).toPatchJoinPoint()));
    }
    return super.remove(slug, iconId);
  }

  @Override
  public final Object remove(Object key) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "remove", Object.class);
    if (patch != null) {
      if (!patch.callSuper()) {
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{key}).toPatchJoinPoint());
      }
      return super.remove(key);
    }
    // A non-String key returns null, the same result as a missing slug, so callers cannot tell the
    // two cases apart.
    if (key instanceof String) {
      return d((String) key);
    }
    return null;
  }

  @Override
  public final boolean remove(Object key, Object value) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "remove", Object.class, Object.class);
    if (patch != null) {
      if (!patch.callSuper()) {
        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{key, value}).toPatchJoinPoint()));
      }
      return Conversions.booleanValue(super.remove(key, value));
    }
    // Both types must match before anything is removed. Example: ("top-ten-easy",
    // question_set_hard) returns false and leaves the easy entry in place.
    if ((key instanceof String) && (value instanceof Integer)) {
      return b((String) key, (Integer) value);
    }
    return false;
  }

  @Override
  public final Set<Map.Entry<String, Integer>> entrySet() {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "entrySet", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (Set) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.entrySet();
    }
    // Delegates to a(), which has its own patch point keyed by "a" with no parameter types.
    return a();
  }

  /**
   * Removal helper behind remove(Object); returns the removed id, or null when the slug was
   * absent.
   */
  public Integer d(String slug) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "d", String.class);
    if (patch != null && !patch.callSuper()) {
      return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{slug}).toPatchJoinPoint());
    }
    // This removes the entry from ICONS itself, so later getIconId calls for that slug fall back
    // to the NCERT icon.
    return (Integer) super.remove(slug);
  }

  /**
   * Its patch key is "a" with no parameter types, which keeps it apart from the a overloads taking
   * Integer, or String and Integer, and from the String key getIconId uses.
   */
  public Set a() {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "a", null);
    if (patch != null && !patch.callSuper()) {
      return (Set) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return super.entrySet();
  }

  /**
   * Lookup helper behind get, and so behind getIconId; null means the slug is not in the table.
   */
  public Integer c(String slug) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "c", String.class);
    if (patch != null && !patch.callSuper()) {
      return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{slug}).toPatchJoinPoint());
    }
    return (Integer) super.get(slug);
  }

  @Override
  public final Object get(Object key) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "get", Object.class);
    if (patch != null) {
      if (!patch.callSuper()) {
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{key}).toPatchJoinPoint());
      }
      return super.get(key);
    }
    // A non-String key gives null, which getIconId would turn into the NCERT fallback.
    if (key instanceof String) {
      return c((String) key);
    }
    return null;
  }

  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "getOrDefault", Object.class, Object.class);
    if (patch != null) {
      if (!patch.callSuper()) {
        return patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[]{key, defaultValue}).toPatchJoinPoint());
      }
      return super.getOrDefault(key, defaultValue);
    }
    // A String key casts defaultValue to Integer, so a non-Integer default throws
    // ClassCastException here, while a non-String key returns the default unchanged.
    if (key instanceof String) {
      return a((String) key, (Integer) defaultValue);
    }
    return defaultValue;
  }

  public Integer a(String slug, Integer defaultValue) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "a", String.class, Integer.class);
    if (patch != null && !patch.callSuper()) {
      return (Integer) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{slug, defaultValue}).toPatchJoinPoint());
    }
    // Gives defaultValue only when slug is absent. Example: ("crash-course", 0) yields
    // question_set_crash_course, and ("quiz", 0) yields 0.
    return (Integer) super.getOrDefault(slug, defaultValue);
  }

  @Override
  public final Set<String> keySet() {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "keySet", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (Set) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.keySet();
    }
    // Delegates to helper b(), whose patch key is "b" with no parameter types, distinct from the b
    // overloads taking String, or String and Integer.
    return b();
  }

  public Set b() {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "b", null);
    if (patch != null && !patch.callSuper()) {
      return (Set) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return super.keySet();
  }

  @Override
  public final int size() {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "size", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint()));
      }
      return Integer.valueOf(super.size()).intValue();
    }
    // Delegates to d(), keyed "d" with no parameters; d(String) is a different patch point used
    // for removal.
    return d();
  }

  public boolean b(String slug) {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "b", String.class);
    if (patch != null && !patch.callSuper()) {
      return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[]{slug}).toPatchJoinPoint()));
    }
    // Reached from containsKey only after the key passed the String check there.
    return super.containsKey(slug);
  }

  @Override
  public final Collection<Integer> values() {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "values", null);
    if (patch != null) {
      if (!patch.callSuper()) {
        return (Collection) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
            .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
            .setArguments(new Object[0]).toPatchJoinPoint());
      }
      return super.values();
    }
    // Delegates to helper c(), keyed "c" with no parameters; c(String) is the separate lookup
    // point used by get.
    return c();
  }

  public Collection c() {
    final Patch patch = EvdezoCrashReporter.getPatch(QuestionSetIcons.class, "c", null);
    if (patch != null && !patch.callSuper()) {
      return (Collection) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
          .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
          .setArguments(new Object[0]).toPatchJoinPoint());
    }
    return super.values();
  }
}
