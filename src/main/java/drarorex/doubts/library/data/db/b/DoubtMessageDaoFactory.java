/*
 * Dagger factory that takes a ChatDatabase from its provider on each get() and asks DatabaseModule
 * for the DoubtMessageDao, which the module reads from messageDao().
 */
package drarorex.doubts.library.data.db.b;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.doubts.library.data.db.ChatDatabase;
import drarorex.doubts.library.data.db.dao.DoubtMessageDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DoubtMessageDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<ChatDatabase> databaseProvider;

  public DoubtMessageDaoFactory(DatabaseModule module,
      Provider<ChatDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // Untyped form of get().
  public Object a() {
    return get();
  }

  public DoubtMessageDao get() {
    return provideDoubtMessageDao(module, databaseProvider.get());
  }

  public static DoubtMessageDaoFactory create(DatabaseModule module,
      Provider<ChatDatabase> databaseProvider) {
    return new DoubtMessageDaoFactory(module, databaseProvider);
  }

  public static DoubtMessageDao provideDoubtMessageDao(DatabaseModule instance,
      ChatDatabase database) {
    // A null DAO from the module ends in a NullPointerException carrying this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideDoubtMessageDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
