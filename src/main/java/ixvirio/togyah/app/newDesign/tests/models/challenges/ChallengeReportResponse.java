package ixvirio.togyah.app.newDesign.tests.models.challenges;

import com.google.gson.annotations.SerializedName;


/** ChallengeReportResponse as the server sends it: the fields its callers read, named as they read them. */
public class ChallengeReportResponse {

}
