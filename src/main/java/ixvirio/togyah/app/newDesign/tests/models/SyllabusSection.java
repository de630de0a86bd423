package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;


/** SyllabusSection as the server sends it: the fields its callers read, named as they read them. */
public class SyllabusSection {

}
