package drarorex.doubts.library.data.db.b;

import dagger.a.d_2;
import dagger.a.i;

import javax.a.a_2;

import drarorex.doubts.library.data.db.ChatDatabase;
import drarorex.doubts.library.data.db.dao.LiveMessageDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveMessageDaoFactory implements d_2 {
  private final DatabaseModule module;

  private final a_2<ChatDatabase> databaseProvider;

  public LiveMessageDaoFactory(DatabaseModule module,
      a_2<ChatDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object a() {
    return get();
  }

  // Each call resolves the database through the provider first, then asks the module. Nothing is
  // cached here.
  public LiveMessageDao get() {
    return provideLiveMessageDao(module, databaseProvider.a());
  }

  public static LiveMessageDaoFactory create(DatabaseModule module,
      a_2<ChatDatabase> databaseProvider) {
    return new LiveMessageDaoFactory(module, databaseProvider);
  }

  // This is static so the same provisioning runs without a factory instance. The module result
  // goes through i.a together with the message for a null result.
  public static LiveMessageDao provideLiveMessageDao(DatabaseModule instance,
      ChatDatabase database) {
    return i.a(instance.provideLiveMessageDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
