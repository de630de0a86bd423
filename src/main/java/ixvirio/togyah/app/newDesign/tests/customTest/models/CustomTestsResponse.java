package ixvirio.togyah.app.newDesign.tests.customTest.models;

import com.google.gson.annotations.SerializedName;


/** CustomTestsResponse as the server sends it: the fields its callers read, named as they read them. */
public class CustomTestsResponse {

}
