/*
 * Dagger factory holding a provider of AttachmentToMapMapper. Each get() builds a new
 * DoubtMessageMapper around whatever the provider returns at that moment, so whether mappers share
 * one AttachmentToMapMapper depends on how that provider is bound.
 */
package drarorex.doubts.library.data.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DoubtMessageMapperFactory implements Factory {
   private final Provider<AttachmentToMapMapper> attachmentMapperProvider;

   @Override
   public Object get() {
      return this.createMapper();
   }

   public DoubtMessageMapperFactory(Provider<AttachmentToMapMapper> attachmentMapperProvider) {
      this.attachmentMapperProvider = attachmentMapperProvider;
   }

   public DoubtMessageMapper createMapper() {
      return new DoubtMessageMapper(this.attachmentMapperProvider.get());
   }

   public static DoubtMessageMapperFactory create(Provider<AttachmentToMapMapper> attachmentMapperProvider) {
      return new DoubtMessageMapperFactory(attachmentMapperProvider);
   }
}
