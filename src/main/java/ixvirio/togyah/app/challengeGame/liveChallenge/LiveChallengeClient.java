/*
 * Forwards the shared socket's lifecycle and error events to a single listener, turning each event
 * stream into a fixed callback. The constructor first subscribes to the "initialized" stream,
 * whose handler rebuilds six event subscriptions and then notifies the listener. If the socket is
 * already connected, those six are made at once. They live in one composite that is cleared before
 * each rebuild, while the initialized subscription is held apart so a rebuild never removes it.
 * release() is meant to be the last call: it nulls the listener, blanks the socket's token and
 * URL, and disposes both sets of subscriptions.
 */
package ixvirio.togyah.app.challengeGame.liveChallenge;

import ixvirio.togyah.app.socket.rx.RxSocket;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import org.json.JSONException;

/**
 * Bridges the shared socket's event streams to one Listener. Every callback is delivered on the
 * Android main thread, and release() tears down every subscription.
 */
@EvdezoInclude
public final class LiveChallengeClient {
   /**
    * Nulled by release(). Every handler reads it through getListener() and checks for null, so
    * events already queued on the main thread after release are dropped rather than delivered.
    */
   private LiveChallengeClient.Listener listener;
   private final String tag;
   /**
    * Holds only the six event subscriptions made by subscribeAll; the initialized subscription is
    * never added here.
    */
   private final CompositeDisposable disposables;
   /**
    * Kept outside the composite because subscribeAll clears the composite on every "initialized"
    * event, and this subscription must survive that clear to catch the next event.
    */
   private Disposable initializedDisposable;

   public LiveChallengeClient(LiveChallengeClient.Listener listener) {
      this.listener = listener;
      this.tag = LiveChallengeClient.class.getSimpleName();
      this.disposables = new CompositeDisposable();
      // Made before any other subscription, so a later "initialized" event still triggers
      // subscribeAll even when the socket was not connected at construction time.
      this.subscribeInitialized();
      // When the socket is already connected the "initialized" event has passed, so subscribe right away.
      if(RxSocket.Companion.getInstance().isConnected()) {
         this.subscribeAll();
      }

   }

   /**
    * The "initialized" handler invokes this, so each such event replaces the six event
    * subscriptions in the same composite.
    */
   public static final void resubscribe(LiveChallengeClient client) {
      client.subscribeAll();
   }

   public final LiveChallengeClient.Listener getListener() {
      return this.listener;
   }

   private final void subscribeAuthorization() {
      Observable<String> events = RxSocket.Companion.getInstance().getEventHandler().observeError();
      if(events != null) {
         // Subscribes on the io scheduler and moves emissions to the main thread; every subscribe
         // method here uses this same chain.
         Observable<String> subscribed = events.subscribeOn(Schedulers.io());
         if(subscribed != null) {
            Observable<String> observed = subscribed.observeOn(AndroidSchedulers.mainThread());
            if(observed != null) {
               Disposable disposable = observed.subscribe(new Consumer<String>() {
                  @Override
                  public void accept(String it) {
                     // An "UnauthorizedError" payload means the session is no longer valid.
                     if("UnauthorizedError".equalsIgnoreCase(it)) {
                        LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                        if(current != null) {
                           current.onUnauthorized();
                        }
                     } else {
                        LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                        if(current != null) {
                           // A payload that is not an unauthorized error goes to the listener with
                           // a suffix added; for example, a payload of "Timeout" arrives as
                           // "Timeout : error".
                           current.onErrorMessage(it + " : error");
                        }
                     }

                  }
               }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable it) {
                     // An error ends this stream. RxJava also routes an exception thrown by either
                     // listener callback above to this consumer. After onStatus("error"), no more
                     // error payloads arrive until the next subscribeAll.
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        current.onStatus("error");
                     }

                  }
               });
               if(disposable != null) {
                  // Added to the composite so that the next subscribeAll clear, or release,
                  // disposes it.
                  this.disposables.add(disposable);
               }
            }
         }
      }

   }

   private final void subscribeDisconnect() {
      Observable<String> events = RxSocket.Companion.getInstance().getEventHandler().observeDisconnect();
      if(events != null) {
         Observable<String> subscribed = events.subscribeOn(Schedulers.io());
         if(subscribed != null) {
            Observable<String> observed = subscribed.observeOn(AndroidSchedulers.mainThread());
            if(observed != null) {
               Disposable disposable = observed.subscribe(new Consumer<String>() {
                  @Override
                  public void accept(String it) {
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        current.onDisconnected();
                     }

                  }
               }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable it) {
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        // Each stream's error path reports its own status string, so the listener
                        // can tell which subscription has ended; here the string is "disconnect".
                        current.onStatus("disconnect");
                     }

                  }
               });
               if(disposable != null) {
                  this.disposables.add(disposable);
               }
            }
         }
      }

   }

   private final void subscribeConnectTimeout() {
      Observable<String> events = RxSocket.Companion.getInstance().getEventHandler().observeConnectTimeout();
      if(events != null) {
         Observable<String> subscribed = events.subscribeOn(Schedulers.io());
         if(subscribed != null) {
            Observable<String> observed = subscribed.observeOn(AndroidSchedulers.mainThread());
            if(observed != null) {
               Disposable disposable = observed.subscribe(new Consumer<String>() {
                  @Override
                  public void accept(String it) {
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        current.onConnectTimeout();
                     }

                  }
               }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable it) {
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        current.onStatus("connect_timeout");
                     }

                  }
               });
               if(disposable != null) {
                  this.disposables.add(disposable);
               }
            }
         }
      }

   }

   private final void subscribeConnect() {
      Observable<String> events = RxSocket.Companion.getInstance().getEventHandler().observeConnect();
      if(events != null) {
         Observable<String> subscribed = events.subscribeOn(Schedulers.io());
         if(subscribed != null) {
            Observable<String> observed = subscribed.observeOn(AndroidSchedulers.mainThread());
            if(observed != null) {
               Disposable disposable = observed.subscribe(new Consumer<String>() {
                  @Override
                  public void accept(String it) throws JSONException {
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        current.onConnected();
                     }

                  }
               }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable it) {
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        current.onStatus("connect");
                     }

                  }
               });
               if(disposable != null) {
                  this.disposables.add(disposable);
               }
            }
         }
      }

   }

   private final void subscribeInitialized() {
      // Made once per client. Unlike the other six streams, its handler rebuilds subscriptions
      // rather than only notifying the listener.
      Disposable disposable = RxSocket.Companion.getInstance().getEventHandler().observeInitialized().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
         @Override
         public final void accept(Object it) {
            // Rebuilding before onInitialized means any socket activity the listener starts from
            // that callback is already seen by the fresh subscriptions.
            LiveChallengeClient.resubscribe(LiveChallengeClient.this);
            LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
            if(current != null) {
               current.onInitialized();
            }

         }
      }, new Consumer<Throwable>() {
         @Override
         public void accept(Throwable it) {
            LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
            if(current != null) {
               // If this stream errors, it is not resubscribed by anything in this class, so no
               // later "initialized" event triggers a rebuild.
               current.onStatus("initialized");
            }

         }
      });
      if(disposable != null) {
         this.initializedDisposable = disposable;
      }

   }

   private final void subscribeConnecting() {
      Observable<String> events = RxSocket.Companion.getInstance().getEventHandler().observeConnecting();
      if(events != null) {
         Observable<String> subscribed = events.subscribeOn(Schedulers.io());
         if(subscribed != null) {
            Observable<String> observed = subscribed.observeOn(AndroidSchedulers.mainThread());
            if(observed != null) {
               Disposable disposable = observed.subscribe(new Consumer<String>() {
                  @Override
                  public void accept(String it) {
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        current.onConnecting();
                     }

                  }
               }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable it) {
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        current.onStatus("connecting");
                     }

                  }
               });
               if(disposable != null) {
                  this.disposables.add(disposable);
               }
            }
         }
      }

   }

   private final void subscribeConnectError() {
      Observable<String> events = RxSocket.Companion.getInstance().getEventHandler().observeConnectError();
      if(events != null) {
         Observable<String> subscribed = events.subscribeOn(Schedulers.io());
         if(subscribed != null) {
            Observable<String> observed = subscribed.observeOn(AndroidSchedulers.mainThread());
            if(observed != null) {
               Disposable disposable = observed.subscribe(new Consumer<String>() {
                  @Override
                  public void accept(String it) {
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        // Unlike the error stream, a connect error's payload reaches the listener
                        // unchanged, through onMessage.
                        current.onMessage(it);
                     }

                  }
               }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable it) {
                     LiveChallengeClient.Listener current = LiveChallengeClient.this.getListener();
                     if(current != null) {
                        current.onStatus("connect_error");
                     }

                  }
               });
               if(disposable != null) {
                  this.disposables.add(disposable);
               }
            }
         }
      }

   }

   private final void subscribeAll() {
      // clear() disposes the previous six subscriptions but leaves the composite usable, so
      // repeated "initialized" events replace the handlers instead of stacking duplicates.
      this.disposables.clear();
      // Each call adds at most one disposable, only when its observable chain is non-null, so the
      // composite holds six entries or fewer.
      this.subscribeAuthorization();
      this.subscribeConnectTimeout();
      this.subscribeDisconnect();
      this.subscribeConnecting();
      this.subscribeConnect();
      this.subscribeConnectError();
   }

   // Drops the listener, clears the socket credentials and disposes every subscription.
   public final void release() {
      this.listener = (LiveChallengeClient.Listener)null;
      // Token and URL are set through the companion, so blanking them changes the shared socket's
      // settings, not just this client's.
      RxSocket.Companion.setToken("");
      RxSocket.Companion.setUrl("");
      // After the first release the composite reports disposed, so a second call skips the
      // disposals and only repeats the null and blank assignments above.
      if(!this.disposables.isDisposed()) {
         // Once the composite is disposed, RxJava disposes any disposable added to it immediately,
         // so a late subscribeAll cannot restore event delivery.
         this.disposables.dispose();
         this.disposables.clear();
         if(this.initializedDisposable != null) {
            // Disposed only inside this branch, so the initialized subscription ends on the first
            // release only.
            this.initializedDisposable.dispose();
         }
      }

   }

   public final Boolean isConnected() {
      // Delegates to the shared socket's tryReconnect and returns its result as is; the
      // constructor's connection check calls isConnected on the socket instead.
      return RxSocket.Companion.getInstance().tryReconnect();
   }

   /**
    * Every callback runs on the Android main thread. onStatus receives the name of a stream whose
    * subscription ended in error: "error", "disconnect", "connect_timeout", "connect",
    * "initialized", "connecting" or "connect_error".
    */
   public interface Listener {
      void onUnauthorized();

      void onStatus(String status);

      void onErrorMessage(String message);

      void onMessage(String message);

      void onConnectTimeout();

      /**
       * Declares JSONException so that the connect consumer, which also declares it, can let it
       * propagate into that stream's error path.
       */
      void onConnected() throws JSONException;

      void onConnecting();

      void onDisconnected();

      void onInitialized();
   }
}
