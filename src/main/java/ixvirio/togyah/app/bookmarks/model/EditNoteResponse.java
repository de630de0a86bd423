package ixvirio.togyah.app.bookmarks.model;

import com.google.gson.annotations.SerializedName;

/** Gson envelope of a notebook edit: the notebook as it is after the edit, under "data". */
public class EditNoteResponse {
    @SerializedName("data")
    private EditedNotebook data;

    public EditedNotebook getData() {
        return data;
    }

    public static class EditedNotebook {
        @SerializedName("notebook")
        private Notebook notebook;

        public Notebook getNotebook() {
            return notebook;
        }
    }
}
