package ixvirio.togyah.app.newDesign.profile.models;

import com.google.gson.annotations.SerializedName;


/** LiveAchievementList as the server sends it: the fields its callers read, named as they read them. */
public class LiveAchievementList {

}
