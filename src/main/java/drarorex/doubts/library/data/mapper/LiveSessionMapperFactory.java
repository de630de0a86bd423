/*
 * Dagger factory exposed as one shared instance; each get() call returns a new LiveSessionMapper
 * via createMapper.
 */
package drarorex.doubts.library.data.mapper;

import dagger.internal.Factory;

public final class LiveSessionMapperFactory implements Factory {
   private static final LiveSessionMapperFactory INSTANCE = new LiveSessionMapperFactory();

   @Override
   public Object get() {
      return this.createMapper();
   }

   public LiveSessionMapper createMapper() {
      return new LiveSessionMapper();
   }

   public static LiveSessionMapperFactory getInstance() {
      return INSTANCE;
   }
}
