/*
 * Dagger factory holding a provider of AttachmentToMapMapper. Each get() builds a new
 * LiveMessageMapper from whatever the provider returns at that call, so whether mappers share one
 * attachment mapper depends on that provider's binding.
 */
package drarorex.doubts.library.data.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveMessageMapperFactory implements Factory {
   private final Provider<AttachmentToMapMapper> attachmentMapperProvider;

   @Override
   public Object get() {
      return this.createMapper();
   }

   public LiveMessageMapperFactory(Provider<AttachmentToMapMapper> attachmentMapperProvider) {
      this.attachmentMapperProvider = attachmentMapperProvider;
   }

   public LiveMessageMapper createMapper() {
      return new LiveMessageMapper(this.attachmentMapperProvider.get());
   }

   public static LiveMessageMapperFactory create(Provider<AttachmentToMapMapper> attachmentMapperProvider) {
      return new LiveMessageMapperFactory(attachmentMapperProvider);
   }
}
