/*
 * Provides one shared Function instance that UpgradePlanDetailsViewModel's chain uses to read the klass
 * string from a DocConfig's note field.
 */
package drarorex.doubts.library.app.upgrade.viewmodel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.data.common.models.DocConfig;

// Maps a doc config to its klass, or an empty string when it has none
final class DocConfigKlassMapper implements Function {
   /**
    * Stateless, so a single instance can serve every chain.
    */
   public static final DocConfigKlassMapper INSTANCE = new DocConfigKlassMapper();

   @Override
   public Object apply(Object docConfig) {
      return this.mapToKlass((DocConfig)docConfig);
   }

   public final String mapToKlass(DocConfig it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      String klass = it.getNote();
      return klass == null ? "" : klass;
   }
}
