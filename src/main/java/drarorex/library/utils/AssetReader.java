/*
 * Reads a whole file from the app's bundled assets into a UTF-8 string, returning null when
 * opening or reading fails.
 */
package drarorex.library.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public final class AssetReader {
  private final Context context;

  public final String readAsset(String fileName) {
    Intrinsics.checkParameterIsNotNull(fileName, "fileName");
    String result;
    String json = (String)null;

    try {
      InputStream is = this.context.getAssets().open(fileName);
      // The buffer length comes from available(), and one read call puts the bytes into it.
      int size = is.available();
      byte[] buffer = new byte[size];
      is.read(buffer);
      is.close();
      Charset UTF8 = Charset.forName("UTF-8");
      Intrinsics.checkExpressionValueIsNotNull(UTF8, "Charset.forName(\"UTF-8\")");
      result = new String(buffer, UTF8);
    } catch (IOException e) {
      e.printStackTrace();
      // json is always null at this point, so an IOException makes the method return null after
      // the stack trace is printed.
      result = json;
    }

    return result;
  }

  public AssetReader(Context context) {
    super();
    this.context = context;
  }
}
