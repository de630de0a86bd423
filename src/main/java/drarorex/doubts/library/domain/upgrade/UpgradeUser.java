/*
 * Gson model for the user object inside UpgradeData, holding only the subscription type that
 * getSubscriptionType reads.
 */
package drarorex.doubts.library.domain.upgrade;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only subscription_type. Its hash is that string's hash, or 0 when null. toString labels it
 * User, not UpgradeUser.
 */
public final class UpgradeUser {
  @SerializedName("subscription_type")
  private String subscription_type;

  public final String getSubscriptionType() {
    return this.subscription_type;
  }

  public String toString() {
    return "User(subscription_type=" + this.subscription_type + ")";
  }

  public int hashCode() {
    String text = this.subscription_type;
    return text != null ? text.hashCode() : 0;
  }

  /**
   * Two users are equal when their subscription_type values match, both null included, which
   * agrees with hashCode.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof UpgradeUser) {
        UpgradeUser that = (UpgradeUser)other;
        if (Intrinsics.areEqual(this.subscription_type, that.subscription_type)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
