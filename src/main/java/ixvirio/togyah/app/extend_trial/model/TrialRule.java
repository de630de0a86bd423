package ixvirio.togyah.app.extend_trial.model;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

/**
 * The rule by which the user earns more trial days: the channel to share on ("whatsapp",
 * "facebook", "phonebook"), how many invites it takes and how many days it gives.
 */
@EvdezoInclude
public final class TrialRule {
    @SerializedName("id")
    private int ruleId;

    @SerializedName("channel")
    private String channel;

    @SerializedName("invited_count")
    private int invitedCount;

    @SerializedName("extension_days")
    private int extensionDays;

    public int getRuleId() {
        return ruleId;
    }

    public String getChannel() {
        return channel;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public int getExtensionDays() {
        return extensionDays;
    }
}
