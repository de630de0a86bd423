package ixvirio.togyah.app.newDesign.questionSets.models;

import com.google.gson.annotations.SerializedName;


/** QuestionSetEntry as the server sends it: the fields its callers read, named as they read them. */
public class QuestionSetEntry {

}
