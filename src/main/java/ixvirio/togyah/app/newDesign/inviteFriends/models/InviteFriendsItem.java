package ixvirio.togyah.app.newDesign.inviteFriends.models;

import com.google.gson.annotations.SerializedName;


/** InviteFriendsItem as the server sends it: the fields its callers read, named as they read them. */
public class InviteFriendsItem {

}
