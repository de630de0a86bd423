package ixvirio.togyah.app.newDesign.custom.api.model;

import com.google.gson.annotations.SerializedName;


/** Duration as the server sends it: the fields its callers read, named as they read them. */
public class Duration {

}
