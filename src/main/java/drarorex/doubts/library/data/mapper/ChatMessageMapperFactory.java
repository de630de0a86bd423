/*
 * Dagger factory kept as one shared instance whose get() delegates to createMapper, building a new
 * ChatMessageMapper on every call.
 */
package drarorex.doubts.library.data.mapper;

import dagger.internal.Factory;

public final class ChatMessageMapperFactory implements Factory {
   private static final ChatMessageMapperFactory INSTANCE = new ChatMessageMapperFactory();

   @Override
   public Object get() {
      return this.createMapper();
   }

   public ChatMessageMapper createMapper() {
      return new ChatMessageMapper();
   }

   public static ChatMessageMapperFactory getInstance() {
      return INSTANCE;
   }
}
