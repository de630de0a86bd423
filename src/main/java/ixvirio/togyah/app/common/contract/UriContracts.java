/*
 * Defines a content Uri constant for question doubts, kept in a nested class.
 */
package ixvirio.togyah.app.common.contract;

import android.net.Uri;

import ixvirio.togyah.app.dbManager.uri.AppUris;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class UriContracts {
    @EvdezoInclude
    public static class QuestionDoubtsUri{
        /**
         * Built once, when the nested class loads, from AppUris.baseUri with the path
         * question_doubts and the encoded fragment app appended.
         */
        public static final Uri CONTENT_URI= AppUris.baseUri.buildUpon()
                .appendPath("question_doubts")
                .encodedFragment("app")
                .build();
    }
}
