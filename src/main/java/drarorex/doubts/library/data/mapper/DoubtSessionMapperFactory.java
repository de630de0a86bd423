/*
 * Dagger factory exposed as one shared instance; get() and createMapper() both return a fresh
 * DoubtSessionMapper on each call.
 */
package drarorex.doubts.library.data.mapper;

import dagger.internal.Factory;

public final class DoubtSessionMapperFactory implements Factory {
   private static final DoubtSessionMapperFactory INSTANCE = new DoubtSessionMapperFactory();

   @Override
   public Object get() {
      return this.createMapper();
   }

   public DoubtSessionMapper createMapper() {
      return new DoubtSessionMapper();
   }

   public static DoubtSessionMapperFactory getInstance() {
      return INSTANCE;
   }
}
