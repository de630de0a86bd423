/*
 * Dagger factory kept as one shared instance whose get() returns a new ExperimentalMessageMapper,
 * the type createMapper declares, on every call.
 */
package drarorex.doubts.library.data.mapper;

import dagger.internal.Factory;

public final class TrialDoubtModuleFactory implements Factory {
   private static final TrialDoubtModuleFactory INSTANCE = new TrialDoubtModuleFactory();

   @Override
   public Object get() {
      return this.createMapper();
   }

   public ExperimentalMessageMapper createMapper() {
      return new ExperimentalMessageMapper();
   }

   public static TrialDoubtModuleFactory getInstance() {
      return INSTANCE;
   }
}
