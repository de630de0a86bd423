package ixvirio.togyah.app.newDesign.inviteFriends.data;

import com.google.gson.JsonElement;

import java.util.Map;

import ixvirio.togyah.app.newDesign.inviteFriends.model.ContactFilterResponse;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InviteFriendsApiService {
    /**
     * Each map entry is sent as its own url-encoded form field in the POST body.
     */
    @FormUrlEncoded
    @POST("api/v5.0/profile/filter-contacts/")
    Call<ContactFilterResponse> filterContacts(@FieldMap Map<String, String> numbetslist);

    /**
     * Invites a phone contact to the app: form field "referrals" holds the invited number.
     */
    @FormUrlEncoded
    @POST("api/v5.0/referrals/invite/")
    Call<JsonElement> sendInviteCall(@FieldMap Map<String, String> body);

    /**
     * Follows a contact who already uses the app: form fields "friend_id" and "ui_source".
     */
    @FormUrlEncoded
    @POST("api/v5.0/profile/follow-friend/")
    Call<JsonElement> joinClassRoomRequest(@FieldMap Map<String, String> body);
}
