/*
 * Turns a failed request's throwable into a title and message pair for display. Every branch uses
 * the same title. For HTTP errors the message comes from the server's JSON error body when it
 * parses, and from the HTTP exception's message otherwise. Network I/O errors and everything else
 * get fixed text.
 */
package ixvirio.togyah.app.v3.urls;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.io.IOException;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import drarorex.library.response.BaseResponse;

@EvdezoInclude
public final class ErrorMessageMapper {
  /**
   * A single shared instance; the constructor is private.
   */
  public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper();

  private ErrorMessageMapper() {
  }

  public final Pair<String, String> mapError(Throwable throwable, Gson gson) throws IOException {
    Patch patch = EvdezoCrashReporter.getPatch(ErrorMessageMapper.class, "a", new Class[]{Throwable.class, Gson.class});
    if (patch != null && !patch.callSuper()) {
      return (Pair)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{throwable, gson}).toPatchJoinPoint());
    } else {
      Intrinsics.checkParameterIsNotNull(throwable, "throwable");
      Intrinsics.checkParameterIsNotNull(gson, "gson");
      if (throwable instanceof HttpException) {
        try {
          if (((HttpException)throwable).response() != null) {
            ResponseBody errorBody = ((HttpException)throwable).response().errorBody();
            // errorBody.string() reads the body once and can throw IOException, which this method
            // passes on to its caller.
            BaseResponse response = gson.fromJson(errorBody != null ? errorBody.string() : null, BaseResponse.class);
            // A missing or empty error body parses to null
            String message = response != null ? response.getMessage() : null;
            if (message == null) {
              message = "Please hold on with us while we fix it";
            }

            return new Pair<>("Something went wrong!", message);
          }
        } catch (JsonSyntaxException ignored) {
        }

        // Reached when there is no response or the body is not valid JSON.
        String message = ((HttpException)throwable).message();
        return new Pair<>("Something went wrong!", message);
      } else if (throwable instanceof IOException) {
        // Checked after HttpException, so only non-HTTP I/O failures, such as lost connectivity,
        // get this text.
        return new Pair<>("Something went wrong!", "Please check your internet connection");
      } else {
        return new Pair<>("Something went wrong!", "Please hold on with us while we fix it");
      }
    }
  }
}
