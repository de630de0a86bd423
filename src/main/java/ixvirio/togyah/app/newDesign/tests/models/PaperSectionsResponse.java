package ixvirio.togyah.app.newDesign.tests.models;

import com.google.gson.annotations.SerializedName;


/** PaperSectionsResponse as the server sends it: the fields its callers read, named as they read them. */
public class PaperSectionsResponse {


    public static class PaperSection {
        @SerializedName("count")
        private int count;
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
