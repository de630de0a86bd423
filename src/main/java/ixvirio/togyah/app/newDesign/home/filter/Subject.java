package ixvirio.togyah.app.newDesign.home.filter;

import com.google.gson.annotations.SerializedName;


/** Subject as the server sends it: the fields its callers read, named as they read them. */
public class Subject {

}
