/*
 * Supplies a ChatDatabase to a Dagger graph by asking an Application provider for the application
 * and passing it to DatabaseModule.provideChatDatabase, rejecting a null result.
 */
package drarorex.doubts.library.data.db.b;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import drarorex.doubts.library.data.db.ChatDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatDatabaseFactory implements Factory {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public ChatDatabaseFactory(DatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  // Untyped entry point that returns the same value as get().
  public Object a() {
    return get();
  }

  public ChatDatabase get() {
    // Each call fetches the Application again and calls the module again, and nothing is cached in
    // this class.
    return provideChatDatabase(module, applicationProvider.get());
  }

  public static ChatDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new ChatDatabaseFactory(module, applicationProvider);
  }

  public static ChatDatabase provideChatDatabase(DatabaseModule instance, Application application) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideChatDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
