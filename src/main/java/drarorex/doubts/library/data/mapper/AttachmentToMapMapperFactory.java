/*
 * Dagger factory kept as one shared instance; each get() returns a new AttachmentToMapMapper,
 * whose constructor takes no arguments.
 */
package drarorex.doubts.library.data.mapper;

import dagger.internal.Factory;

public final class AttachmentToMapMapperFactory implements Factory {
   private static final AttachmentToMapMapperFactory INSTANCE = new AttachmentToMapMapperFactory();

   @Override
   public Object get() {
      return this.createMapper();
   }

   public AttachmentToMapMapper createMapper() {
      return new AttachmentToMapMapper();
   }

   public static AttachmentToMapMapperFactory getInstance() {
      return INSTANCE;
   }
}
