/*
 * Replaces the locally cached doubts of one question with those in a server JSON response, writing
 * through the content resolver. saveDoubts first deletes every row for the question id, then
 * inserts one row per doubt, each followed by a bulk insert of that doubt's responses. Doubts and
 * responses share one URI and are told apart by the is_response column. The two builder methods
 * map each JSON object to ContentValues, reformatting its date for display. The context, resolver
 * and locale are captured once in the constructor and reused.
 */
package ixvirio.togyah.app.common.doubts;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import ixvirio.togyah.app.common.contract.UriContracts;
import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

@EvdezoInclude
public class DoubtCacheWriter {
    private Context context;
    private ContentResolver resolver;
    private String questionId;
    private Locale locale;

    /**
     * The activity must still be alive when this runs, because its content resolver is taken at
     * once.
     */
    public DoubtCacheWriter(WeakReference<Activity> activity,
                            String questionId) {
        this.context = activity.get();
        this.resolver = this.context.getContentResolver();
        this.questionId = questionId;
        locale = Locale.getDefault();
    }

    public String saveDoubts(JSONObject response) {
        // Deleting first makes a repeated fetch replace the question's rows instead of adding
        // duplicates.
        resolver.delete(UriContracts.QuestionDoubtsUri.CONTENT_URI, "question_id=?", new String[]{questionId});
        JSONObject data = response.optJSONObject("data");
        // The response must contain a data object with a question object inside it, since both are
        // dereferenced without a null check.
        JSONArray doubts = data.optJSONArray("doubts");
        String questionHtml = data.optJSONObject("question").optString("question_html");

        if (null != doubts && doubts.length() > 0) {
            int length = doubts.length();
            for (int i = 0; i < length; i++) {
                JSONObject doubtJson = doubts.optJSONObject(i);
                ContentValues values = buildDoubtValues(doubtJson);
                // Only the first doubt's row carries question_html; when there are no doubts it is
                // returned but not stored.
                if (i == 0)
                    values.put("question_html", questionHtml);
                // Each doubt is inserted before its responses, so the rows for a question go in as
                // doubt, its responses, then the next doubt.
                resolver.insert(UriContracts.QuestionDoubtsUri.CONTENT_URI, values);

                JSONArray responses = doubtJson.optJSONArray("responses");

                if (null != responses && responses.length() > 0) {
                    int responseLength = responses.length();
                    ContentValues[] cvArray = new ContentValues[responseLength];
                    for (int j = 0; j < responseLength; j++) {
                        ContentValues value = buildResponseValues(responses.optJSONObject(j));
                        cvArray[j] = value;
                    }
                    resolver.bulkInsert(UriContracts.QuestionDoubtsUri.CONTENT_URI, cvArray);
                }
            }
        }
        // Comes back as an empty string when the question has no question_html key, because
        // optString defaults to empty.
        return questionHtml;
    }

    /**
     * Builds the row for one doubt; booleans are stored as the strings "true" or "false".
     */
    private ContentValues buildDoubtValues(JSONObject doubt) {
        JSONObject user = doubt.optJSONObject("user");
        String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, locale);
        Date date = null;
        try {
            // Only the first ten characters are parsed as yyyy-MM-dd. A missing key gives an empty
            // string, so substring throws, the date stays null and the displayed date is empty.
            date = sdf.parse(doubt.optString("doubt_asked_on")
                    .substring(0, 10));
        } catch (ParseException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        boolean isSelfAsked = doubt.optBoolean("is_self_asked");
        String displayableDate = null == date ? "" : new SimpleDateFormat("MMM d, yyyy", locale).format(date);
        ContentValues values = new ContentValues();
        values.put("question_id", questionId);
        values.put("is_anonymous", String.valueOf(doubt.optBoolean("doubt_asked_anonymously")));
        values.put("is_response", "false");
        // The session user id is a fallback; when a user object is present its id overwrites it
        // below.
        if (isSelfAsked) {
            values.put("user_id", UserSession.getInstance2(context).getUserId());
        }
        if (null != user) {
            values.put("user_id", Long.toString(user.optLong("id")));
            values.put("name", user.optString("name", ""));
            values.put("photo_url", Utils.getPhotoUrl(user, "128"));
        }
        values.put("date", displayableDate);
        values.put("doubt_text", doubt.optString("doubt_doubt"));
        return values;
    }

    /**
     * Builds a response row; it sets no user_id or is_anonymous, and responded_by must be present
     * because it is dereferenced directly.
     */
    private ContentValues buildResponseValues(JSONObject json) {
        JSONObject respondedBy = json.optJSONObject("responded_by");
        String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, locale);

        Date date = null;
        try {
            date = sdf.parse(json.optString("responded_on")
                    .substring(0, 10));
        } catch (ParseException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        String displayableDate = null == date ? "" : new SimpleDateFormat("MMM d, yyyy", locale).format(date);

        ContentValues values = new ContentValues();
        values.put("question_id", questionId);
        values.put("is_response", "true");
        values.put("name", respondedBy.optString("name", ""));
        values.put("photo_url", Utils.getPhotoUrl(respondedBy, "128"));
        values.put("date", displayableDate);
        values.put("doubt_text", json.optString("response"));
        // An absent image is stored as an empty string rather than left out.
        values.put("response_image", json.optString("image", ""));
        return values;
    }
}
