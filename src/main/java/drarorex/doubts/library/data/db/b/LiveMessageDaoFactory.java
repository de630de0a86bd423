package drarorex.doubts.library.data.db.b;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.doubts.library.data.db.ChatDatabase;
import drarorex.doubts.library.data.db.dao.LiveMessageDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveMessageDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<ChatDatabase> databaseProvider;

  public LiveMessageDaoFactory(DatabaseModule module,
      Provider<ChatDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public Object a() {
    return get();
  }

  // Each call resolves the database through the provider first, then asks the module. Nothing is
  // cached here.
  public LiveMessageDao get() {
    return provideLiveMessageDao(module, databaseProvider.get());
  }

  public static LiveMessageDaoFactory create(DatabaseModule module,
      Provider<ChatDatabase> databaseProvider) {
    return new LiveMessageDaoFactory(module, databaseProvider);
  }

  // This is static so the same provisioning runs without a factory instance. The module result
  // goes through Preconditions.checkNotNull together with the message for a null result.
  public static LiveMessageDao provideLiveMessageDao(DatabaseModule instance,
      ChatDatabase database) {
    return Preconditions.checkNotNull(instance.provideLiveMessageDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
