/*
 * Builds DocRepositoryImpl instances for Dagger from seven providers, one per constructor
 * argument. The providers are stored as given and are read only when create() runs. Each call of
 * get() or create() therefore asks every provider for its value again and constructs a new
 * repository. Whether the dependencies themselves are shared depends on how those providers are
 * scoped.
 */
package drarorex.doubts.library.data.doc.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import drarorex.doubts.library.data.db.dao.DoubtMessageDao;
import drarorex.doubts.library.data.db.dao.LiveMessageDao;
import drarorex.doubts.library.data.doc.service.DocApiService;
import drarorex.doubts.library.data.doc.service.UpgradeApiService;
import drarorex.doubts.library.data.socket.api.DocSocketApi;
import drarorex.library.data.preferences.PreferenceDataHelper;

public final class DocRepositoryFactory implements Factory {
   private final Provider<DocApiService> docApiService;
   private final Provider<DocSocketApi> docSocketApi;
   private final Provider<UpgradeApiService> upgradeApiService;
   private final Provider<PreferenceDataHelper> localStore;
   private final Provider<Gson> gson;
   private final Provider<LiveMessageDao> docDao;
   private final Provider<DoubtMessageDao> docDatabase;

   /**
    * Satisfies the raw Factory interface by delegating to create(), so callers of get() receive a
    * new DocRepositoryImpl typed as Object.
    */
   @Override
   public Object get() {
      return this.create();
   }

   public DocRepositoryFactory(Provider<DocApiService> docApiService, Provider<DocSocketApi> docSocketApi, Provider<UpgradeApiService> upgradeApiService, Provider<PreferenceDataHelper> localStore, Provider<Gson> gson, Provider<LiveMessageDao> docDao, Provider<DoubtMessageDao> docDatabase) {
      this.docApiService = docApiService;
      this.docSocketApi = docSocketApi;
      this.upgradeApiService = upgradeApiService;
      this.localStore = localStore;
      this.gson = gson;
      this.docDao = docDao;
      this.docDatabase = docDatabase;
   }

   /**
    * Each provider is resolved here in argument order, and the LiveMessageDao provider (docDao)
    * goes sixth with the DoubtMessageDao provider (docDatabase) seventh, so the order must match
    * the repository constructor.
    */
   public DocRepositoryImpl create() {
      return new DocRepositoryImpl(this.docApiService.get(), this.docSocketApi.get(), this.upgradeApiService.get(), this.localStore.get(), this.gson.get(), this.docDao.get(), this.docDatabase.get());
   }

   public static DocRepositoryFactory newInstance(Provider<DocApiService> docApiService, Provider<DocSocketApi> docSocketApi, Provider<UpgradeApiService> upgradeApiService, Provider<PreferenceDataHelper> localStore, Provider<Gson> gson, Provider<LiveMessageDao> docDao, Provider<DoubtMessageDao> docDatabase) {
      return new DocRepositoryFactory(docApiService, docSocketApi, upgradeApiService, localStore, gson, docDao, docDatabase);
   }
}
