/*
 * Sends an in-memory image as an OkHttp request body in 8192-byte chunks. It reports upload
 * percentage to an optional listener on the Android main thread. Before each chunk is written,
 * writeTo posts a ProgressUpdater holding the bytes already sent. ProgressUpdater turns that count
 * into a percentage of the total. With 20000 bytes, the chunks are 8192, 8192 and 3616 bytes, and
 * the reported values are 0, 40 and 81.
 */
package drarorex.doubts.library.util;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;

import kotlin.io.CloseableKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class ImageRequestBody extends RequestBody {
   private final byte[] bytes;
   private final ImageRequestBody.ProgressListener listener;

   @Override
   public MediaType contentType() {
      return MediaType.parse("image/*");
   }

   @Override
   public long contentLength() throws IOException {
      // The length is known up front from the array, so the upload can declare an exact content
      // length.
      return (long)this.bytes.length;
   }

   @Override
   public void writeTo(BufferedSink sink) throws IOException {
      byte[] bytes = this.bytes;
      long total = (long)bytes.length;
      byte[] buffer = new byte[8192];
      Closeable closeable = new ByteArrayInputStream(bytes);
      // Holds any failure so closeFinally can close the stream without hiding that original
      // exception.
      Throwable error = null;

      try {
         ByteArrayInputStream stream = (ByteArrayInputStream)closeable;
         long uploaded = 0L;
         // A main-looper handler makes onProgress run on the UI thread even though writeTo runs on
         // the network thread.
         Handler handler = new Handler(Looper.getMainLooper());

         int read;
         // An empty array ends the loop at once, so no progress is posted and the division in
         // ProgressUpdater never sees a zero total.
         for(read = stream.read(buffer); read != -1; read = stream.read(buffer)) {
            // progress is reported on the main thread before each chunk is written
            handler.post(new ImageRequestBody.ProgressUpdater(uploaded, total));
            uploaded += (long)read;
            sink.write(buffer, 0, read);
         }
      } catch (Throwable e) {
         error = e;
         throw e;
      } finally {
         CloseableKt.closeFinally(closeable, error);
      }

   }

   public ImageRequestBody(byte[] bytes, ImageRequestBody.ProgressListener listener) {
      super();
      this.bytes = bytes;
      this.listener = listener;
   }

   /**
    * Static accessor that ProgressUpdater uses to read the private listener.
    */
   public static final ImageRequestBody.ProgressListener access$getListener$p(ImageRequestBody $this) {
      return $this.listener;
   }

   public interface ProgressListener {
      void onProgress(int progress);
   }

   /**
    * Captures the byte counts at posting time, so each posted update reports the state when it was
    * queued, not when it runs.
    */
   private final class ProgressUpdater implements Runnable {
      private final long bytesWritten;
      private final long totalLength;

      @Override
      public void run() {
         ImageRequestBody.ProgressListener progressListener = ImageRequestBody.access$getListener$p(ImageRequestBody.this);
         if (progressListener != null) {
            // Multiplying by 100 before dividing keeps the integer percentage exact to the floor;
            // a null listener just drops the update.
            progressListener.onProgress((int)(100L * this.bytesWritten / this.totalLength));
         }

      }

      public ProgressUpdater(long bytesWritten, long totalLength) {
         this.bytesWritten = bytesWritten;
         this.totalLength = totalLength;
      }
   }
}
