/*
 * Builds one announcement from a JSONObject using opt getters, so missing keys yield defaults (0
 * for is_paid_user) instead of exceptions; isPinned is not filled from the JSON and starts false.
 */
package ixvirio.togyah.app.message;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import org.json.JSONObject;

@EvdezoInclude
public class AnnouncementMessage {
    public long id;
    public String name;
    public String message;
    public int paidUserFlag;
    public boolean isPinned;

    public AnnouncementMessage(JSONObject messageData){
        this.name = messageData.optString("name");
        this.id = messageData.optLong("id");
        this.message = messageData.optString("message");
        this.paidUserFlag = messageData.optInt("is_paid_user", 0);
    }
}
