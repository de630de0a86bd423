package drarorex.doubts.library.data.db.b;

import dagger.a.d_2;
import dagger.a.i;

import javax.a.a_2;

import drarorex.doubts.library.data.db.ChatDatabase;
import drarorex.doubts.library.data.db.dao.DoubtMessageDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DoubtMessageDaoFactory implements d_2 {
  private final DatabaseModule module;

  private final a_2<ChatDatabase> databaseProvider;

  public DoubtMessageDaoFactory(DatabaseModule module,
      a_2<ChatDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object a() {
    // This forwards to get(); callers of the interface method see the untyped return.
    return get();
  }

  // Resolves the database from the provider on every call and hands it to the module. No result is
  // kept between calls.
  public DoubtMessageDao get() {
    return provideDoubtMessageDao(module, databaseProvider.a());
  }

  public static DoubtMessageDaoFactory create(DatabaseModule module,
      a_2<ChatDatabase> databaseProvider) {
    return new DoubtMessageDaoFactory(module, databaseProvider);
  }

  // Reachable without an instance, so code holding only a module and a database gets the same DAO
  // path as get().
  public static DoubtMessageDao provideDoubtMessageDao(DatabaseModule instance,
      ChatDatabase database) {
    return i.a(instance.provideDoubtMessageDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
