/*
 * Dagger factory exposed as one shared instance; each get() call returns a new SessionListMapper
 * via createMapper.
 */
package drarorex.doubts.library.data.mapper;

import dagger.internal.Factory;

public final class SessionListMapperFactory implements Factory {
   private static final SessionListMapperFactory INSTANCE = new SessionListMapperFactory();

   @Override
   public Object get() {
      return this.createMapper();
   }

   public SessionListMapper createMapper() {
      return new SessionListMapper();
   }

   public static SessionListMapperFactory getInstance() {
      return INSTANCE;
   }
}
