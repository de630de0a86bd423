/*
 * Gson model of URL-shortening result data: the long and short URLs, whether shortening happened,
 * a message, and the source, referral code and profile id it was made for. Only the long URL, the
 * shortened flag, the short URL and the message have getters. equals, hashCode and toString cover
 * all seven fields, so the other three still decide equality.
 */
package drarorex.library.referAndEarn.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TinyUrlData {

  @SerializedName("source")
  private String source;

  @SerializedName("long_url")
  private String longUrl;

  @SerializedName("is_shortened")
  private Boolean isShortened;

  @SerializedName("referral_code")
  private String referralCode;

  @SerializedName("short_url")
  private String shortUrl;

  @SerializedName("message")
  private String message;

  @SerializedName("profile_id")
  private Integer profileId;

  public final String getLongUrl() {
    return longUrl;
  }

  /**
   * Boxed, so it is null when the JSON has no is_shortened value; callers that unbox it must check
   * first.
   */
  public final Boolean isShortened() {
    return isShortened;
  }

  public final String getShortUrl() {
    return shortUrl;
  }

  public final String getMessage() {
    return message;
  }

  @Override
  public boolean equals(Object o) {
    // An object is equal to itself at once; otherwise the other object must be a TinyUrlData whose
    // seven fields each match under null-safe equality.
    if (this != o) {
      if (o instanceof TinyUrlData) {
        TinyUrlData other = (TinyUrlData)o;
        if (Intrinsics.areEqual((Object)source, (Object)other.source) && Intrinsics.areEqual((Object)longUrl, (Object)other.longUrl) && Intrinsics.areEqual(isShortened, other.isShortened) && Intrinsics.areEqual((Object)referralCode, (Object)other.referralCode) && Intrinsics.areEqual((Object)shortUrl, (Object)other.shortUrl) && Intrinsics.areEqual((Object)message, (Object)other.message) && Intrinsics.areEqual(profileId, other.profileId)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Each field's hash, or 0 for null, is added to a running total that is then multiplied by 31,
    // and profileId is added last without multiplying. With only source set, to hash h, the result
    // is h times 31 to the sixth power, wrapping on int overflow; with only profileId set, to 5,
    // the result is 5.
    String text = source;
    int result = (text != null ? text.hashCode() : 0) * 31;
    text = longUrl;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    Boolean flag = isShortened;
    result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
    text = referralCode;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = shortUrl;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = message;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    Integer profile = profileId;
    return result + (profile != null ? profile.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "TinyUrlData(source=" + source + ", longUrl=" + longUrl + ", isShortened=" + isShortened + ", referralCode=" + referralCode + ", shortUrl=" + shortUrl + ", message=" + message + ", profileId=" + profileId + ")";
  }
}
