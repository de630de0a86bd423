/*
 * Wraps PatchRegistry to load change packets, apply pending bindings to a page's views, and route
 * list-item requests to the bindings registered on their container. dispatch reads the
 * BindingEntry list a container carries and lets each matching binding handle the item view.
 * logChanges later reads the specs those bindings stored on the item. It replays them through
 * throwaway bindings built from synthetic change_log packets, resets position markers, and clears
 * the item's tags.
 */
package io.evdezo.visualizer.inspector.patches;

import android.content.Context;
import android.view.View;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.inspector.element.InspectorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ChangeLogger {
   private PatchRegistry registry;

   public ChangeLogger(Context context) {
      this.registry = new PatchRegistry(context);
   }

   /**
    * Builds a packet in the shape ChangeBinding.configure reads, with a fixed id, the given page,
    * element identifier and change spec. original is null when the packet is only used for reset.
    */
   private EvdezoJsonObject buildChangeLog(String pageId, String changeId, EvdezoJsonObject original) {
      EvdezoJsonObject builtChange = new EvdezoJsonObject();

      try {
         if (false) {
            throw (JsonException) null;
         }
         builtChange.put("id", 50);
         builtChange.put("type", "change_log");
         builtChange.put("page_id", pageId);
         builtChange.put("element_identifier", changeId);
         builtChange.put("change", original);
      } catch (JsonException ignored) {
      }

      return builtChange;
   }

   public long getRegistryId() {
      return this.registry.getLastId();
   }

   public ArrayList<ChangeBinding> getBindings(EvdezoJsonArray changePackets, boolean enabled) {
      return this.registry.loadPages(changePackets, enabled);
   }

   public void register(EvdezoJsonArray changePackets, PatchStorage.StorageScope callback) {
      this.registry.applyChanges(changePackets, callback);
   }

   public void forgetClass(Class target) {
      this.registry.resetClass(target);
   }

   /**
    * Tries every pending binding for the page class on the root view and reports each one whose
    * tryLoad succeeds to the registry.
    */
   public void applyToClass(Class target, View root, InspectorHandler viewspector, Boolean force) {
      ArrayList<ChangeBinding> changes = this.registry.getPendingChanges(target);
      if (changes != null) {
         Iterator it = changes.iterator();

         while(it.hasNext()) {
            ChangeBinding change = (ChangeBinding)it.next();
            if (change.tryLoad(target, root, viewspector, force)) {
               this.registry.onRegistered(change);
            }
         }
      }

   }

   /**
    * Works only on a request whose root and target views are both present. Replay happens only
    * when the target carries stored specs, and reset only when tagElement marked it.
    */
   public void logChanges(String pageId, HighlightRequest highlightRequest, InspectorHandler viewspector, boolean enabled) {
      if (highlightRequest != null) {
         View rootView = (View)highlightRequest.getRootView();
         if (rootView != null) {
            View targetChild = (View)highlightRequest.getTargetView();
            if (targetChild != null) {
               if (targetChild.getTag(ChangeBinding.TAG_RESET_ELEMENT_POSITIONAL_CHANGES) != null) {
                  HashMap changes = (HashMap)targetChild.getTag(ChangeBinding.TAG_INDEX_COUNT);
                  Set<String> ids = changes.keySet();

                  for(String key : ids) {
                     // Each key is a binding's element identifier, so the rebuilt binding parses
                     // the same path chain as the original binding.
                     EvdezoJsonObject builtChange = this.buildChangeLog(pageId, key, (EvdezoJsonObject)changes.get(key));
                     new EvdezoJsonArray().put(builtChange);
                     // enabled decides whether the replayed changes merge eagerly. Null results
                     // are skipped because create returns null on any failure.
                     ChangeBinding binding = ChangeBinding.create(builtChange, enabled, (String)null, (PatchStorage.StorageScope)null);
                     if (binding != null) {
                        binding.dispatchAll((View)highlightRequest.getRootView(), (View)highlightRequest.getTargetView(), highlightRequest.getPosition(), viewspector);
                     }
                  }

                  // The three stored-spec tags are cleared after replay, so a later call does not
                  // replay the same specs again.
                  targetChild.setTag(ChangeBinding.TAG_RESET_ELEMENT_POSITIONAL_CHANGES, (Object)null);
                  targetChild.setTag(ChangeBinding.TAG_INDEX_COUNT, (Object)null);
                  targetChild.setTag(ChangeBinding.TAG_RESET_ELEMENT_ALL_IDS, (Object)null);
               }

               if (targetChild.getTag(ChangeBinding.TAG_RESET_ELEMENT) != null) {
                  String componentId = String.valueOf(targetChild.getTag(ChangeBinding.TAG_RESET_ELEMENT_IDENTIFIER));
                  EvdezoJsonObject builtChange = this.buildChangeLog(pageId, componentId, (EvdezoJsonObject)null);
                  new EvdezoJsonArray().put(builtChange);
                  ChangeBinding binding = ChangeBinding.create(builtChange, enabled, (String)null, (PatchStorage.StorageScope)null);
                  if (binding != null) {
                     binding.reset(rootView, targetChild, highlightRequest.getPosition(), viewspector);
                  }
               }
            }
         }

      }
   }

   /**
    * Stores the request's position on the target view, then offers the item to every entry on the
    * root whose position matches the request or is the wildcard -1.
    */
   public void dispatch(HighlightRequest request, InspectorHandler viewspector) {
      if (request != null) {
         View rootView = (View)request.getRootView();
         if (rootView != null) {
            if (request.getTargetView() != null) {
               ((View)request.getTargetView()).setTag(1073741874, request.getPosition());
            }

            ArrayList positionRegisters = (ArrayList)rootView.getTag(ChangeBinding.TAG_INDEX_POSITION);
            if (positionRegisters != null) {
               for(int i = 0; i < positionRegisters.size(); ++i) {
                  BindingEntry entry = (BindingEntry)positionRegisters.get(i);
                  if (entry != null) {
                     int registerIndex = entry.getPosition();
                     if (registerIndex == request.getPosition() || registerIndex == -1) {
                        // The entry's own position is passed on, so wildcard entries call
                        // tryHandleEvent with -1 rather than the request's position.
                        entry.getBinding().tryHandleEvent((View)request.getRootView(), (View)request.getTargetView(), registerIndex, viewspector);
                     }
                  }
               }
            }

         }
      }
   }

   public boolean isRegistered() {
      // The registry reports -1 as its last id when it holds nothing, so any other value counts as
      // registered.
      return this.registry.getLastId() != -1L;
   }
}
