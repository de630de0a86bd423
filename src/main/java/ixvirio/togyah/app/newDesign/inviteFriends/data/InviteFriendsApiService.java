package ixvirio.togyah.app.newDesign.inviteFriends.data;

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
}
