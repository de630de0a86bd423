package ixvirio.togyah.app.newDesign.upgrade.models;

import com.google.gson.annotations.SerializedName;


/** BaseResponse as the server sends it: the fields its callers read, named as they read them. */
public class BaseResponse {

}
