/*
 * Scales an attachment's reported size into display limits and builds a map of width, height,
 * thumbnail and url. It returns null when the width or height is zero, including when properties
 * are missing. The thumbnail is the url whose width key lies nearest the scaled width.
 */
package drarorex.doubts.library.data.mapper;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import drarorex.doubts.library.app.args.ScreenUtils;
import drarorex.doubts.library.domain.socket.models.Attachment;

public final class AttachmentToMapMapper {
   public final Map<String, Object> toMap(Attachment attachment) {
      Intrinsics.checkParameterIsNotNull(attachment, "model");
      HashMap<String, Object> map = new HashMap<>();
      double maxW = ScreenUtils.dpToPx(200);
      double maxH = ScreenUtils.dpToPx(80);
      Attachment.Properties properties = attachment.getProperties();
      int size = 0;
      int width = properties != null?properties.getWidth():0;
      Attachment.Properties heightProperties = attachment.getProperties();
      int height = heightProperties != null?heightProperties.getHeight():0;
      if(width != 0 && height != 0) {
         double _newW = Math.min(maxW, (double)width);
         // With maxW 400 and maxH 160, a 1000 by 500 image becomes 400 by 200. A 1000 by 100 image
         // gives a height of 40, so the width becomes 400 / 40 * 160 = 1600 at height 160, which
         // exceeds maxW.
         double _newH = (double)height / (double)width * _newW;
         if(_newH < maxH) {
            // keep the minimum height and widen to preserve the aspect ratio
            _newW = _newW / _newH * maxH;
         } else {
            maxH = _newH;
         }

         map.put("width", _newW);
         map.put("height", maxH);
         // pick the available url size closest to the final width
         double leastDiff = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE();
         for(Number key : attachment.getUrls().keySet()) {
            int w = key.intValue();
            double diff = _newW - (double)w;
            if(Math.abs(diff) <= leastDiff) {
               leastDiff = Math.abs(diff);
               size = w;
            }
         }

         String thumbnail = attachment.getUrls().get(size);
         if(thumbnail != null) {
            map.put("thumbnail", thumbnail);
         }

         if(attachment.getUrls().containsKey(1200)) {
            String url = attachment.getUrls().get(1200);
            if(url != null) {
               map.put("url", url);
            }
         } else {
            map.put("url", attachment.getUri());
         }

         return map;
      } else {
         return null;
      }
   }
}
