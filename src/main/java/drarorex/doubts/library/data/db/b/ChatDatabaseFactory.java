package drarorex.doubts.library.data.db.b;

import android.app.Application;

import dagger.a.d_2;
import dagger.a.i;

import javax.a.a_2;

import drarorex.doubts.library.data.db.ChatDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatDatabaseFactory implements d_2 {
  private final DatabaseModule module;

  private final a_2<Application> applicationProvider;

  public ChatDatabaseFactory(DatabaseModule module,
      a_2<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object a() {
    // This untyped entry point only forwards to get().
    return get();
  }

  public ChatDatabase get() {
    return provideChatDatabase(module, applicationProvider.a());
  }

  public static ChatDatabaseFactory create(DatabaseModule module,
      a_2<Application> applicationProvider) {
    return new ChatDatabaseFactory(module, applicationProvider);
  }

  public static ChatDatabase provideChatDatabase(DatabaseModule instance, Application application) {
    return i.a(instance.provideChatDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
