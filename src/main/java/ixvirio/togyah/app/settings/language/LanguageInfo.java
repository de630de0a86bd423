/*
 * Immutable holder for a list of available language strings and the current one, with value-based
 * equality. Two instances are equal when both fields match, where null matches only null.
 */
package ixvirio.togyah.app.settings.language;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

@EvdezoInclude
public final class LanguageInfo {
  private final List<String> availableLanguages;
  private final String currentLang;

  public final List<String> getAvailableLanguages() {
    return this.availableLanguages;
  }

  public final String getCurrentLang() {
    return this.currentLang;
  }

  public LanguageInfo(List<String> list, String str) {
    this.availableLanguages = list;
    this.currentLang = str;
  }

  @Override
  public boolean equals(Object object) {
    // Compares against itself first; otherwise the other object must be a LanguageInfo with equal
    // fields.
    if (this != object) {
      if (object instanceof LanguageInfo) {
        LanguageInfo languageInfo = (LanguageInfo) object;
        return Intrinsics.areEqual(this.availableLanguages, languageInfo.availableLanguages)
                && Intrinsics.areEqual((Object) this.currentLang, (Object) languageInfo.currentLang);
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    List<String> list = this.availableLanguages;
    int i = 0;
    // The result is 31 times the list's hash plus the string's hash, with null counting as 0, so
    // two null fields give 0.
    int hashCode = (list != null ? list.hashCode() : 0) * 31;
    String str = this.currentLang;
    if (str != null) {
      i = str.hashCode();
    }
    return hashCode + i;
  }

  @Override
  public String toString() {
    return
            "LanguageInfo(availableLanguages=" + this.availableLanguages + ", currentLang=" + this.currentLang + ")";
  }
}
