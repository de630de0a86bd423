package ixvirio.togyah.app.newDesign.tests.models.previouspaper;

import com.google.gson.annotations.SerializedName;


/** PreviousPaper as the server sends it: the fields its callers read, named as they read them. */
public class PreviousPaper {

}
