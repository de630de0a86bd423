package ixvirio.togyah.app.deeplink.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import ixvirio.togyah.app.common.activity.QuestionDoubtActivity;
import ixvirio.togyah.app.common.uri.UriTemplate;
import ixvirio.togyah.app.common.utils.Utils;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Map;

@EvdezoInclude
public class QuestionDoubtDeeplinkActivity extends BaseDeeplinkActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionDoubtDeeplinkActivity.class, "onCreate", Bundle.class);
        // When the patch asks for the normal code, execution continues with super.onCreate
        // and the deep-link handling and finish below.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
        }
        super.onCreate(savedInstanceState);
        // Users who are not logged in go straight to finish.
        if (loggedIn) {
            Dialog progressDialog = Utils.showProgressDialog(QuestionDoubtDeeplinkActivity.this);
            Intent intent = getIntent();
            String action = intent.getAction();

            if (Intent.ACTION_VIEW.equals(action)) {
                UriTemplate template = UriTemplate.parse("exampleapp://app/question-bank/{course_slug}/{subject_slug}/{chapter_slug}/{question_id}/");
                try {
                    Map<String, String> parameters = template.match(intent.getDataString());

                    Intent questionDoubtIntent = new Intent(this, QuestionDoubtActivity.class);
                    // question_id must parse as a long. A missing or non-numeric value skips
                    // starting the question screen; the dialog is still dismissed and finish runs.
                    questionDoubtIntent.putExtra("question_id", Long.valueOf(parameters.get("question_id")));
                    questionDoubtIntent.putExtra("source", "question bank");
                    startActivity(questionDoubtIntent);
                } catch (RuntimeException e) {
                    // Link could not be handled; fall through to dismiss and finish.
                }
            }
            progressDialog.dismiss();
        }
        // Reached on every path that does not throw, whether or not a question screen was started.
        finish();
    }
}
