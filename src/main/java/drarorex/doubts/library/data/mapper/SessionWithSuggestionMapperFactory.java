/*
 * Dagger factory exposed as one shared instance; get() delegates to createMapper, which builds a
 * new SessionWithSuggestionMapper on every call.
 */
package drarorex.doubts.library.data.mapper;

import dagger.internal.Factory;

public final class SessionWithSuggestionMapperFactory implements Factory {
   private static final SessionWithSuggestionMapperFactory INSTANCE = new SessionWithSuggestionMapperFactory();

   @Override
   public Object get() {
      return this.createMapper();
   }

   public SessionWithSuggestionMapper createMapper() {
      return new SessionWithSuggestionMapper();
   }

   public static SessionWithSuggestionMapperFactory getInstance() {
      return INSTANCE;
   }
}
