/*
 * Turns one change packet into a linked chain of path nodes that leads from a page or root view
 * down to a target view, then applies the packet's change and event specs to that view through an
 * InspectorHandler. tryLoad walks the chain when a page's views are loaded. When the walk reaches
 * a node carrying a list position, it stops and records a BindingEntry on that container, and
 * tryHandleEvent later finishes the walk for a concrete item view. Per-view state is kept in View
 * tags under the integer keys below, and ChangeLogger reads and clears them as well.
 * dispatchChange and reset walk again from a stored path to reapply changes or drop position
 * markers.
 */
package io.evdezo.visualizer.inspector.patches;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.IdValidator;
import io.evdezo.visualizer.inspector.element.InspectorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class ChangeBinding {
   /**
    * Integer keys for View.setTag(int, Object). The keys that are not private are also read or
    * cleared by ChangeLogger, so the two classes must use the same value types under each key.
    */
   static int TAG_INDEX_COUNT = 1073741834;
   static int TAG_INDEX_POSITION = 1073741824;
   private static int TAG_INDEX_POSITION_COUNT = 1073741825;
   private static int TAG_INDEX_COMP_ID = 1073741826;
   private static int TAG_INDEX_CHANGE_SPEC = 1073741864;
   private static int TAG_INDEX_ELEMENT_COMP_REPLAY = 1073741894;
   static int TAG_RESET_ELEMENT = 1073741844;
   private static int TAG_RESET_ELEMENT_ID = 1073741854;
   static int TAG_RESET_ELEMENT_IDENTIFIER = 1073741855;
   private static int TAG_RESET_ELEMENT_PAGEID = 1073741856;
   static int TAG_RESET_ELEMENT_POSITIONAL_CHANGES = 1073741835;
   static int TAG_RESET_ELEMENT_ALL_IDS = 1073741836;
   private long id;
   /**
    * Stays null when the packet's type string is not a ChangeType constant, because that failure
    * is ignored in configure.
    */
   private ChangeBinding.ChangeType changeType;
   private String elementIdentifier;
   private String pageName;
   private String pageClassName;
   /**
    * Resolved from the page_id class name. It stays null if the class cannot be loaded, while
    * pageClassName keeps the raw string.
    */
   private Class pageClass;
   private EvdezoJsonObject changeSpec;
   private EvdezoJsonObject eventsSpec;
   private ChangeBinding.Multiplicity multiplicity = ChangeBinding.Multiplicity.unique;
   /**
    * Returned by both getCallback and getScope.
    */
   private PatchStorage.StorageScope callback;
   /**
    * Decides whether changes are applied and merged eagerly and whether adapters are refreshed
    * after registration. isEnabled and isGlobal both return it.
    */
   private boolean enabled;
   /**
    * First node of the chain built by parsePath. It stays null if the constructor was given a null
    * packet.
    */
   private PathNode pathHead;
   private boolean hasIndexNodes;
   /**
    * Count of chain nodes carrying an idx position. hasIndexNodes is derived from it once, at the
    * end of parsing.
    */
   private int indexedNodeCount = 0;

   /**
    * A null packet leaves every field at its default. Exceptions thrown by configure propagate to
    * create, which turns them into a null result.
    */
   private ChangeBinding(EvdezoJsonObject changePacket, boolean enabled, String pageName, PatchStorage.StorageScope callback) {
      if (changePacket != null) {
         this.configure(changePacket, enabled, pageName, callback);
      }
   }

   /**
    * Asks the container's adapter to rebind its items after a position entry is recorded. It
    * covers AbsListView with a BaseAdapter, RecyclerView and ViewPager; any other view is left
    * untouched.
    */
   private void refreshAdapter(View rootView) {
      RecyclerView.Adapter adapter;
      boolean canBeRecycler;
      boolean canBeGridView;
      if (rootView instanceof AbsListView) {
         ListAdapter adapter1 = ((AbsListView)rootView).getAdapter();
         if (adapter1 != null && adapter1 instanceof BaseAdapter) {
            ((BaseAdapter)adapter1).notifyDataSetChanged();
         }
      } else {
         canBeRecycler = false;
         canBeGridView = false;

         // Try because androidx Recycler might not be available
         try { canBeRecycler = rootView instanceof RecyclerView; } catch (Exception | Error e) { }

         // The same guard is used for ViewPager, so canBeGridView is true only for a ViewPager
         // instance.
         try { canBeGridView = rootView instanceof ViewPager; } catch (Exception | Error e) { }

         if (canBeRecycler) {
            adapter = ((RecyclerView)rootView).getAdapter();
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }
         } else if (canBeGridView) {
            PagerAdapter adapter2 = ((ViewPager)rootView).getAdapter();
            if (adapter2 != null) {
               adapter2.notifyDataSetChanged();
            }
         }
      }

   }

   /**
    * Marks an item view so that ChangeLogger.logChanges later finds it and calls reset. It stores
    * the position, this binding's element identifier, and the container path found for that
    * position.
    */
   private void tagElement(View child, int elementPos, String changeCompId, String pageId) {
      child.setTag(TAG_RESET_ELEMENT, true);
      child.setTag(TAG_RESET_ELEMENT_ID, elementPos);
      child.setTag(TAG_RESET_ELEMENT_IDENTIFIER, changeCompId);
      child.setTag(TAG_RESET_ELEMENT_PAGEID, pageId);
   }

   /**
    * Merges a newly returned spec into the one already kept on the view, and does this only while
    * enabled. Keys already present win and new keys are copied as strings. For example, current
    * {"text":"A"} plus new {"text":"B","alpha":"0.5"} gives {"text":"A","alpha":"0.5"}.
    */
   private void mergeChangeSpec(View target, EvdezoJsonObject changeSpec) {
      if (this.isEnabled()) {
         EvdezoJsonObject currentChangeSpec = (EvdezoJsonObject)target.getTag(TAG_INDEX_CHANGE_SPEC);
         if (currentChangeSpec != null) {
            Iterator keysIt = changeSpec.keys().iterator();

            while(keysIt.hasNext()) {
               String key = (String)keysIt.next();
               if (!currentChangeSpec.has(key)) {
                  try {
                     if (false) {
                        throw (JsonException) null;
                     }
                     currentChangeSpec.put(key, changeSpec.getString(key));
                  } catch (JsonException ignored) {
                  }
               }
            }

            // When the view had no spec yet, the new spec is stored as it is.
            changeSpec = currentChangeSpec;
         }

         target.setTag(TAG_INDEX_CHANGE_SPEC, changeSpec);
      }
   }

   /**
    * Keeps three parallel tags on an item view: a map from element identifier to merged spec, an
    * ordered set of identifiers, and a map from identifier to container path.
    * ChangeLogger.logChanges replays the first map and then clears all three tags. Merging follows
    * the same first-value-wins rule as mergeChangeSpec.
    */
   private void storeChangeSpec(View target, EvdezoJsonObject changeSpec, String changeCompId, String pageId) {
      HashMap compChangeSpec = (HashMap)target.getTag(TAG_INDEX_COUNT);
      if (compChangeSpec == null) {
         compChangeSpec = new HashMap();
      }

      EvdezoJsonObject currentChangeSpec = (EvdezoJsonObject)compChangeSpec.get(changeCompId);
      if (currentChangeSpec != null) {
         Iterator keysIt = changeSpec.keys().iterator();

         while(keysIt.hasNext()) {
            String key = (String)keysIt.next();
            if (!currentChangeSpec.has(key)) {
               try {
                  if (false) {
                     throw (JsonException) null;
                  }
                  currentChangeSpec.put(key, changeSpec.getString(key));
               } catch (JsonException ignored) {
               }
            }
         }

         changeSpec = currentChangeSpec;
      }

      // The identifier key means each binding contributes one merged spec per item view, however
      // often it is applied.
      compChangeSpec.put(changeCompId, changeSpec);
      LinkedHashSet ids = (LinkedHashSet)target.getTag(TAG_RESET_ELEMENT_POSITIONAL_CHANGES);
      if (ids == null) {
         ids = new LinkedHashSet();
      }

      if (!ids.contains(changeCompId)) {
         ids.add(changeCompId);
      }

      HashMap pageIds = (HashMap)target.getTag(TAG_RESET_ELEMENT_ALL_IDS);
      if (pageIds == null) {
         pageIds = new HashMap();
      }

      pageIds.put(changeCompId, pageId);
      // All three tags are written back together, so logChanges can find TAG_INDEX_COUNT and
      // TAG_RESET_ELEMENT_ALL_IDS whenever the identifier set exists.
      target.setTag(TAG_INDEX_COUNT, compChangeSpec);
      target.setTag(TAG_RESET_ELEMENT_POSITIONAL_CHANGES, ids);
      target.setTag(TAG_RESET_ELEMENT_ALL_IDS, pageIds);
   }

   /**
    * Records on a list container that this binding wants items at node.position (-1 matches any
    * position), and maps that position to the node's path. ChangeLogger.dispatch reads the entry
    * list, and tryHandleEvent reads the path back by position.
    */
   private void registerEntry(ChangeBinding.PathNode node, View sourceForRegistration) {
      if (sourceForRegistration != null) {
         ArrayList entries = null;

         // A tag holding some other type is treated as an empty list and is then overwritten.
         try {
            entries = (ArrayList)sourceForRegistration.getTag(TAG_INDEX_POSITION);
         } catch (ClassCastException ignored) {
         }

         if (entries == null) {
            entries = new ArrayList();
         }

         BindingEntry newly = new BindingEntry(node.position, this);
         // BindingEntry equality keeps repeated loads from stacking duplicate entries for the same
         // binding and position.
         if (!entries.contains(newly)) {
            entries.add(newly);
            sourceForRegistration.setTag(TAG_INDEX_POSITION, entries);
         }

         HashMap positionalCounter = null;

         try {
            positionalCounter = (HashMap)sourceForRegistration.getTag(TAG_INDEX_POSITION_COUNT);
         } catch (ClassCastException ignored) {
         }

         if (positionalCounter == null) {
            positionalCounter = new HashMap();
         }

         // Keyed by position alone, so a later binding on the same container and position replaces
         // the stored path.
         positionalCounter.put(node.position, node.path);
         sourceForRegistration.setTag(TAG_INDEX_POSITION_COUNT, positionalCounter);
         // A refresh makes the container rebind its items, which gives position-bound changes a
         // chance to reach views that already exist.
         if (this.isEnabled()) {
            this.refreshAdapter(sourceForRegistration);
         }

      }
   }

   /**
    * Splits the identifier on "/" and parses each segment with the previous node's path as prefix.
    * Each node's path is therefore the cumulative key for all segments so far, with position parts
    * removed. The flag passed for each segment tells parse whether the previous node was indexed.
    */
   private void parsePath(String changeCompPath) {
      ChangeBinding.PathNode previousNode = null;
      ChangeBinding.PathNode head = null;
      String[] nodes = changeCompPath.split("/");

      for (String node1 : nodes) {
         ChangeBinding.PathNode node = ChangeBinding.PathNode.parse(node1,
                 previousNode != null ? previousNode.path : null,
                 previousNode != null && previousNode.position != null);

         if (node.position != null) {
            this.indexedNodeCount++;
         }

         if (head == null) {
            head = node;
         } else {
            previousNode.next = node;
         }

         previousNode = node;
      }

      // Fixed once here; tryLoad uses it to refuse direct application for any chain that contains
      // a list position.
      this.hasIndexNodes = this.indexedNodeCount > 0;
      this.pathHead = head;
   }

   /**
    * Initializes the binding from a change packet.
    *
    * @param changePacket packet containing change spec for the binding element.
    */
   private void configure(EvdezoJsonObject changePacket, boolean enabled, String pageName, PatchStorage.StorageScope callback) {
      // The keys read here match the synthetic packet that ChangeLogger.buildChangeLog produces.
      if (changePacket != null) {
         this.pageName = pageName;
         this.callback = callback;
         this.id = changePacket.getLong("id");

         try {
            // Only change_log is a valid type; any other string leaves changeType null without
            // failing the load.
            this.changeType = ChangeBinding.ChangeType.valueOf(changePacket.getString("type"));
         } catch (Exception ignored) {
         }

         this.pageClassName = changePacket.getString("page_id");

         try {
            this.pageClass = Class.forName(this.pageClassName);
         } catch (ClassNotFoundException ignored) {
         }

         this.changeSpec = changePacket.getJsonObject("change");
         EvdezoJsonObject reset = changePacket.getJsonObject("reset");
         if (reset != null) {
            try {
               if (false) {
                  throw (JsonException) null;
               }
               // A reset object, when present, travels inside the change spec under the "reset"
               // key, so handlers given changeSpec also see it.
               this.changeSpec.put("reset", reset);
            } catch (JsonException ignored) {
            }
         }

         this.elementIdentifier = changePacket.getString("element_identifier");
         this.eventsSpec = changePacket.getJsonObject("events");
         this.enabled = enabled;
         // Parsing runs last, after every spec field is set; an exception here is caught by
         // create.
         this.parsePath(this.elementIdentifier);
      }

   }

   /**
    * Any Throwable raised while building or parsing yields null, so callers must check the result
    * before use.
    */
   public static ChangeBinding create(EvdezoJsonObject changePacket, boolean enabled, String pageName, PatchStorage.StorageScope callback) {
      ChangeBinding binding = null;

      try {
         binding = new ChangeBinding(changePacket, enabled, pageName, callback);
      } catch (Throwable ignored) {
      }

      return binding;
   }

   public String getElementIdentifier() {
      return this.elementIdentifier;
   }

   /**
    * Applies the change to the particular component in the current View.
    *
    * @param source        current top most view
    * @param sourceToApply View which is currently being displayed which needs to be patched
    * @param index         index for which the dispatch call was recieved
    */
   public void dispatchChange(View source, View sourceToApply, int index, String componentPathId, InspectorHandler registry) {
      // componentPathId names the container node. The node after it is taken to be sourceToApply
      // itself, so resolving children starts one node further on.
      if (componentPathId != null) {
         ChangeBinding.PathNode node = null;

         for (node = this.pathHead; node != null && !node.path.equals(componentPathId); node = node.next) {
         }

         if (node != null) {
            node = node.next;

            Class type;
            // Each later node picks a child by resource id when it has one, otherwise by child
            // index. A node with neither leaves child null and ends the walk.
            while(node.next != null) {
               node = node.next;
               type = node.type;
               View child = null;
               if (node.idName != null) {
                  int indexLevel2 = IdValidator.getResourceId(sourceToApply.getContext(), node.idName, node.idScope);
                  child = sourceToApply.findViewById(indexLevel2);
               } else if (node.childIndex != -1) {
                  try {
                     child = ((ViewGroup)sourceToApply).getChildAt(node.childIndex);
                  } catch (IndexOutOfBoundsException e) {
                     child = null;
                  }
               }

               // Exact class equality is required, so a subclass of the recorded type does not
               // match.
               if (child == null || type != child.getClass()) {
                  sourceToApply = null;
                  break;
               }

               sourceToApply = child;
               // A further nested list stops the walk. Its own items get the change later, through
               // a new entry.
               if (node.position != null) {
                  this.registerEntry(node, child);
                  sourceToApply = null;
                  break;
               }
            }

            if (sourceToApply != null) {
               // Clears the marker that tryHandleEvent sets, then restores the view before
               // reapplying the spec with the eager flag off.
               sourceToApply.setTag(TAG_INDEX_COMP_ID, null);
               registry.forView(sourceToApply).restore(sourceToApply);
               registry.forView(sourceToApply).applyChange(sourceToApply, this.changeSpec, false, this.getElementIdentifier());
            }

         }
      }
   }

   /**
    * Called for an item view of a container holding this binding's entry. It returns true when the
    * change was applied or the walk was handed to a nested container, and false when no path is
    * stored for the index or the walk fails.
    */
   public boolean tryHandleEvent(View source, View sourceToApply, int index, InspectorHandler registry) {
      String componentPathId = null;
      HashMap compSrc = (HashMap)source.getTag(TAG_INDEX_POSITION_COUNT);
      if (compSrc != null) {
         componentPathId = (String)compSrc.get(index);

         ChangeBinding.PathNode node;
         for (node = this.pathHead; node != null && !node.path.equals(componentPathId); node = node.next) {
         }

         if (node != null) {
            // A binding for one position ignores other positions. Null or -1 on the container node
            // accepts any index.
            if (node.position != null && node.position != -1 && node.position != index) {
               return false;
            }

            node = node.next;
            // When the item itself is another indexed container, the binding is registered on the
            // item and the item is marked for reset.
            if (node.position != null) {
               this.registerEntry(node, sourceToApply);
               this.tagElement(sourceToApply, index, this.getElementIdentifier(), (String)compSrc.get(index));
               return true;
            }

            View viewAtLevel = sourceToApply;
            while(node.next != null) {
               node = node.next;
               Class type = node.type;
               View child = null;
               if (node.idName != null) {
                  int indexLevel2 = IdValidator.getResourceId(viewAtLevel.getContext(), node.idName, node.idScope);
                  child = viewAtLevel.findViewById(indexLevel2);
               } else if (node.childIndex != -1) {
                  try {
                     child = ((ViewGroup) viewAtLevel).getChildAt(node.childIndex);
                  } catch (IndexOutOfBoundsException e) {
                     child = null;
                  }
               }

               if (child == null || type != child.getClass()) {
                  viewAtLevel = null;
                  break;
               }

               viewAtLevel = child;
               if (node.position != null) {
                  this.registerEntry(node, child);
                  this.tagElement(sourceToApply, index, this.getElementIdentifier(), (String) compSrc.get(index));
                  viewAtLevel = null;
                  break;
               }
            }

            if (viewAtLevel != null) {
               EvdezoJsonObject changeSpec = null;
               // Marks the resolved view as patched by position. dispatchChange clears this marker
               // before reapplying.
               viewAtLevel.setTag(TAG_INDEX_COMP_ID, true);
               registry.forView(viewAtLevel).bindEvents(viewAtLevel, this.eventsSpec);
               // A concrete position always applies eagerly. A wildcard index of -1 does so only
               // when the binding is enabled, and only then is the result stored on the item for
               // logChanges.
               boolean needsChange = index != -1 || this.isEnabled();
               changeSpec = registry.forView(viewAtLevel).applyChange(viewAtLevel, this.changeSpec, needsChange, this.getElementIdentifier());
               this.mergeChangeSpec(viewAtLevel, changeSpec);
               if (needsChange) {
                  this.storeChangeSpec(sourceToApply, changeSpec, this.getElementIdentifier(), (String) compSrc.get(index));
               }

               return true;
            }
         }
      }
      return false;
   }

   /**
    * Called when a page's view tree is ready. It returns true if the change was applied directly
    * or an index entry was recorded, and false otherwise. force reapplies even if this binding
    * already ran on the resolved view.
    */
   public boolean tryLoad(Class pageClass, final View source, InspectorHandler registry, Boolean force) {
      View sourceForRegistration = source;
      boolean indexLevelRegisters = false;
      ChangeBinding.PathNode node = this.pathHead;
      // The head node may name the page class itself, in which case source is the starting view.
      // Otherwise a head with an id is looked up under source, and a head with neither leaves
      // source as the start.
      if (node.type == pageClass) {
         node = node.next;
         sourceForRegistration = source;
      } else {
         if (node.idName != null) {
            int indexLevel2 = IdValidator.getResourceId(source.getContext(), node.idName, node.idScope);
            sourceForRegistration = source.findViewById(indexLevel2);
            if (sourceForRegistration == null) {
               return false;
            }
         }
      }

      // A head that is already indexed is registered on the starting view without walking.
      if (node.position != null) {
         this.registerEntry(node, sourceForRegistration);
         return true;
      } else {
         View viewAtLevel = sourceForRegistration;

         while (node.next != null) {
            node = node.next;
            Class type = node.type;
            View child = null;
            if (node.idName != null) {
               int indexLevel2 = IdValidator.getResourceId(viewAtLevel.getContext(), node.idName, node.idScope);
               child = viewAtLevel.findViewById(indexLevel2);
            } else if (node.childIndex != -1) {
               try {
                  child = ((ViewGroup) viewAtLevel).getChildAt(node.childIndex);
               } catch (IndexOutOfBoundsException e) {
                  child = null;
               }
            }

            if (child == null || type != child.getClass()) {
               viewAtLevel = null;
               break;
            }

            viewAtLevel = child;
            if (node.position != null) {
               this.registerEntry(node, child);
               indexLevelRegisters = true;
               viewAtLevel = null;
               break;
            }
         }

         // Chains that contain any indexed node are applied only through tryHandleEvent, never
         // directly here.
         if (viewAtLevel != null && !this.hasIndexNodes()) {
            ArrayList<Integer> registered = (ArrayList)viewAtLevel.getTag(TAG_INDEX_ELEMENT_COMP_REPLAY);
            // Object.hashCode, since this class does not override it, serves as the marker of
            // which bindings already ran on a view.
            int change_id = this.hashCode();
            boolean canRegister = registered == null || force || !registered.contains(change_id);
            if (canRegister) {
               registry.forView(viewAtLevel).bindEvents(viewAtLevel, this.eventsSpec);

               EvdezoJsonObject changeSpec;
               // Try to explicitly apply change
               changeSpec = registry.forView(viewAtLevel).applyChange(viewAtLevel, this.changeSpec, this.isEnabled(), this.getElementIdentifier());
               this.mergeChangeSpec(viewAtLevel, changeSpec);

               if (registered == null) {
                  registered = new ArrayList<>();
               }

               if (!registered.contains(change_id)) {
                  registered.add(change_id);
               }

               viewAtLevel.setTag(TAG_INDEX_ELEMENT_COMP_REPLAY, registered);
               return true;
            }
         }
      }

      return indexLevelRegisters;
   }

   /**
    * Replays each binding path stored on an item by storeChangeSpec. The map's values are
    * container paths, and each one is passed as componentPathId.
    */
   public void dispatchAll(View source, View sourceToApply, int index, InspectorHandler registry) {
      HashMap pageChanges = (HashMap)sourceToApply.getTag(TAG_RESET_ELEMENT_ALL_IDS);
      Set<String> ids = pageChanges.keySet();

      for (String key : ids) {
         this.dispatchChange(source, sourceToApply, index, (String)pageChanges.get(key), registry);
      }

   }

   public boolean hasIndexNodes() {
      return this.hasIndexNodes;
   }

   /**
    * Reads the container path left by tagElement, walks from the item view to the next indexed
    * node, and removes that node's position entries and path map. If the walk ends or a view does
    * not match, nothing is cleared.
    */
   public void reset(View source, View sourceToApply, int index, InspectorHandler registry) {
      String compId = (String)sourceToApply.getTag(TAG_RESET_ELEMENT_PAGEID);
      if (compId != null) {
         ChangeBinding.PathNode node = this.pathHead;

         for (node = this.pathHead; node != null && !node.path.equals(compId); node = node.next) {
         }

         if (node != null) {
            node = node.next;

            Class type;
            do {
               if (node.next == null) {
                  return;
               }

               node = node.next;
               type = node.type;
               View child = null;
               if (node.idName != null) {
                  int indexLevel2 = IdValidator.getResourceId(sourceToApply.getContext(), node.idName, node.idScope);
                  child = sourceToApply.findViewById(indexLevel2);
               } else if (node.childIndex != -1) {
                  try {
                     child = ((ViewGroup)sourceToApply).getChildAt(node.childIndex);
                  } catch (IndexOutOfBoundsException e) {
                     child = null;
                  }
               }

               if (child == null || type != child.getClass()) {
                  return;
               }

               sourceToApply = child;
            } while (node.position == null);

            // Without these two tags, ChangeLogger.dispatch finds no entries on the nested
            // container and tryHandleEvent finds no path.
            sourceToApply.setTag(TAG_INDEX_POSITION, null);
            sourceToApply.setTag(TAG_INDEX_POSITION_COUNT, null);
         }
      }

   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public PatchStorage.StorageScope getCallback() {
      return this.callback;
   }

   public PatchStorage.StorageScope getScope() {
      return this.callback;
   }

   public Class getTargetClass() {
      return this.pageClass;
   }

   public boolean isGlobal() {
      return this.enabled;
   }

   /**
    * Retrieves the Page class to which the binding targets.
    *
    * @return Page class.
    */
   public Class getPageClass() {
      return this.pageClass;
   }


   /**
    * valueOf in configure accepts only this constant.
    */
   private enum ChangeType {
      change_log
   }
   private enum Multiplicity {
      unique,
      repeatable
   }


   /**
    * One path segment: its view class, an optional resource id with scope, an optional child index
    * (-1 when absent), an optional list position (null when absent), and its cumulative path key.
    */
   private static class PathNode {
      private int childIndex;
      private Integer position;
      private Class type;
      private ChangeBinding.PathNode next;
      private String idName;
      private String idScope;
      private String path;

      private PathNode() {
         this.childIndex = -1;
         this.position = null;
      }

      /**
       * Parses a segment like "android.widget.LinearLayout,idx:2" in the form class,attr,attr. It
       * returns null when there is no comma or the class cannot be loaded. With prefix
       * "android.widget.ListView,id:app@list", the path becomes
       * "android.widget.ListView,id:app@list/android.widget.LinearLayout" and the position is 2.
       */
      public static ChangeBinding.PathNode parse(String pathNode, String currentPageId, boolean lastNodeIsIndex) {
         PathNode node = null;
         String[] parts = pathNode.split(",");
         if (parts.length > 1) {
            node = new PathNode();

            try {
               node.type = Class.forName(parts[0]);
               String nodePath = pathNode;
               String rid = "";
               int indexPos = pathNode.indexOf("idx");
               if (indexPos >= 0) {
                  int indexPosEnd = pathNode.indexOf(",", indexPos);
                  String s;
                  if (indexPosEnd >= 0) {
                     // The removed text includes the comma before "idx" and any comma after its
                     // value, so ",idx:2" is removed from the example segment.
                     s = pathNode.substring(indexPos > 0 ? indexPos - 1 : indexPos, indexPosEnd + 1);
                  } else {
                     s = pathNode.substring(indexPos > 0 ? indexPos - 1 : indexPos);
                  }

                  nodePath = nodePath.replace(s, rid);
               }

               // After an indexed parent, the ix part is also removed from the path key, so
               // "android.widget.TextView,ix:1" becomes "android.widget.TextView"; childIndex is
               // still set by the loop below.
               if (lastNodeIsIndex) {
                  indexPos = nodePath.indexOf("ix");
                  if (indexPos >= 0) {
                     int indexPosEnd = nodePath.indexOf(",", indexPos);
                     String s;
                     if (indexPosEnd >= 0) {
                        s = nodePath.substring(indexPos > 0 ? indexPos - 1 : indexPos, indexPosEnd + 1);
                     } else {
                        s = nodePath.substring(indexPos > 0 ? indexPos - 1 : indexPos);
                     }

                     nodePath = nodePath.replace(s, rid);
                  }
               }

               node.path = (currentPageId != null ? currentPageId + "/" : rid) + nodePath;

               for (int i = 1; i < parts.length; i++) {
                  parts[i] = parts[i].trim();
                  String dest;
                  // The id is written scope@name, so "id:app@list" gives idScope "app" and idName
                  // "list".
                  if (parts[i].startsWith("id:")) {
                     dest = parts[i].substring(parts[i].indexOf(":") + 1);
                     String[] idParts = dest.split("@");
                     node.idName = idParts[1];
                     node.idScope = idParts[0];
                  } else if (parts[i].startsWith("ix:")) {
                     dest = parts[i].substring(parts[i].indexOf(":") + 1);
                     node.childIndex = Integer.parseInt(dest);
                  } else if (parts[i].startsWith("idx:")) {
                     dest = parts[i].substring(parts[i].indexOf(":") + 1);
                     node.position = Integer.parseInt(dest);
                  }
               }
            } catch (ClassNotFoundException e) {
               node = null;
            }
         }

         return node;
      }

   }
}
