package ixvirio.togyah.app.bookmarks.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson envelope of the user's notebooks: the list sits under "data". */
public class NotebooksResponse {
    @SerializedName("data")
    private NotebookList data;

    public NotebookList getData() {
        return data;
    }

    public static class NotebookList {
        @SerializedName("notebooks")
        private List<Notebook> notebooks;

        public List<Notebook> getNotebooks() {
            return notebooks;
        }
    }
}
