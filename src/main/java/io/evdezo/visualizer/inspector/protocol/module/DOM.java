/*
 * Builds a JSON snapshot of an inspected view tree and forwards highlighting commands for it.
 * getDocument runs inside the handler's execute task, refreshes the handler and walks from its
 * root element through buildNode. buildNode asks each element's NodeInspector for type, id,
 * attributes, parent name and repeat flag, then recurses into the children from the ChildResolver.
 * The nested classes are the JSON shapes given to the serializer. Highlighting, overlay and
 * registration calls go to one ChangeLogger made in the constructor, with the handler passed along
 * where the logger takes it.
 */
package io.evdezo.visualizer.inspector.protocol.module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.AdapterFactory;
import io.evdezo.visualizer.common.Callback;
import io.evdezo.visualizer.core.ResultTask;
import io.evdezo.visualizer.json.JsonSerializer;
import io.evdezo.visualizer.json.annotation.JsonField;
import io.evdezo.visualizer.inspector.attribute.ActivityTracker;
import io.evdezo.visualizer.inspector.element.ChildResolver;
import io.evdezo.visualizer.inspector.element.InspectorHandler;
import io.evdezo.visualizer.inspector.element.NodeChildren;
import io.evdezo.visualizer.inspector.element.NodeInspector;
import io.evdezo.visualizer.inspector.patches.ChangeLogger;
import io.evdezo.visualizer.inspector.patches.HighlightRequest;
import io.evdezo.visualizer.inspector.patches.PatchStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DOM {

  private static class AttributeModifiedEvent {
    @JsonField(required = true)
    public int nodeId;

    @JsonField(required = true)
    public String name;

    @JsonField(required = true)
    public String value;
  }

  private static class AttributeRemovedEvent {
    @JsonField(required = true)
    public int nodeId;

    @JsonField(required = true)
    public String name;
  }

  private static class HighlightNodeRequest {
    @JsonField
    public Integer nodeId;

    @JsonField
    public String objectId;

    @JsonField(required = true)
    public HighlightConfig highlightConfig;
  }

  private static class HighlightConfig {
    @JsonField
    public RGBAColor contentColor;
  }

  private static class RGBAColor {

    @JsonField(required = true)
    public int r;

    @JsonField(required = true)
    public int g;

    @JsonField(required = true)
    public int b;

    @JsonField
    public Double a;

    /**
     * Red, green and blue are used as given; alpha comes from the optional a. A null a means fully
     * opaque; otherwise a is scaled by 255, rounded and clamped to 0..255, so a = 0.2 gives 51 and
     * a = 1.5 gives 383, clamped to 255.
     */
    public int getColor() {
      byte alphaInt;
      Double alphaDouble = a;
      if (alphaDouble == null) {
        alphaInt = (byte) 255;
      } else {
        long alphaValue = Math.round(alphaDouble * 255d);
        if (alphaValue < 0) {
          alphaInt = 0;
        } else if (alphaValue < 255) {
          alphaInt = (byte) alphaValue;
        } else {
          alphaInt = (byte) 255;
        }
      }

      return Color.argb(alphaInt, r, g, b);
    }
  }

  private static class InspectNodeRequestedEvent {
    @JsonField
    public int nodeId;
  }

  private static class ChildNodeInsertedEvent {

    @JsonField(required = true)
    public int parentNodeId;

    @JsonField(required = true)
    public int previousNodeId;

    @JsonField(required = true)
    public Node node;
  }

  private static class ChildNodeRemovedEvent {

    @JsonField(required = true)
    public int parentNodeId;

    @JsonField(required = true)
    public int nodeId;
  }

  /**
   * Tree node as written into the document. view_id is always set, at least to an empty string,
   * while parent_name, idx and is_repeatable_container stay null unless buildNode finds a value
   * for them.
   */
  private static class Node {
    @JsonField(required = true)
    public String view_id;

    @JsonField(required = true)
    public String view_type;

    @JsonField
    public List<String> attributes_map;

    @JsonField(required = false)
    public String parent_name;

    @JsonField(required = false)
    public Integer idx;

    @JsonField(required = false)
    public Boolean is_repeatable_container;

    @JsonField
    public List<Node> children;
  }

  private static class GetDocumentResponse {
    @JsonField(required = true)
    public Node root;
  }

  private final JsonSerializer serializer;
  private final InspectorHandler viewAdapter;
  /**
   * Receives each highlighting, overlay and registration call of this class; one instance per DOM,
   * built from the constructor's context.
   */
  private ChangeLogger highlighter;

  public DOM(Context context, InspectorHandler viewAdapter) {
    this.highlighter = new ChangeLogger(context);
    serializer = new JsonSerializer();
    this.viewAdapter = AdapterFactory.checkNotNull(viewAdapter);
  }

  /**
   * Turns one element and, recursively, its subtree into a Node. nodeCallback, when not null, runs
   * on each element before it is inspected, so it sees elements in depth-first pre-order. The same
   * layout, callback and flag are passed down to every level.
   */
  private Node buildNode(Object node, ChildResolver layout, Callback<Object> nodeCallback, boolean isTopActivity) {
    if (nodeCallback != null) {
      nodeCallback.accept(node);
    }
    NodeInspector viewWrapper = viewAdapter.getNodeInspector(node);

    Node result = new Node();
    // Empty default so view_id is never null when the inspector reports no id.
    result.view_id ="";
    result.view_type = viewWrapper.getTypeName(node);
    final InspectorHandler.AttributeMap attributes = new InspectorHandler.AttributeMap();

    viewWrapper.getAttributes(node, attributes);
    String viewId = viewWrapper.getViewId(node);

    if (viewId != null) {
      result.view_id = viewId;
    }

    boolean isRepeatable = viewWrapper.isRepeatableContainer(node);

    // Only a true result is stored; false leaves the field null rather than setting it to false.
    if (isRepeatable) {
      result.is_repeatable_container = isRepeatable;
    }

    // the item index is kept as a tag on the view
    if (node instanceof View && ((View) node).getTag(1073741874) != null) {
      View view = (View) node;
      int index = (Integer) view.getTag(1073741874);
      result.idx = index;
    }

    String parentName = viewWrapper.getParentName(node);

    if (parentName != null) {
      result.parent_name = parentName;
    }

    result.attributes_map = attributes;

    NodeChildren children = layout.getChildren(node);
    final List<Node> resultChildren;

    // Childless nodes share the immutable empty list, which is never added to because the loop
    // below then runs zero times.
    if (children.items.size() == 0) {
      resultChildren = Collections.emptyList();
    } else {
      resultChildren = new ArrayList<>(children.items.size());
    }

    int l = children.items.size();
    for (int i = 0; i < l; i++) {
      Object elem = children.items.get(i);
      Activity curActivity = ActivityTracker.getInstance().getCurrentActivity();
      // with isTopActivity set, only the current activity is taken among activity children
      if (!isTopActivity || !(elem instanceof Activity) || elem == curActivity) {
        // Example: with isTopActivity true and children [activity A, activity B, a view] while B
        // is current, A is skipped and B and the view are built; with the flag false all three are
        // built.
        resultChildren.add(buildNode(elem, layout, nodeCallback, isTopActivity));
      }
    }

    result.children = resultChildren;

    return result;
  }

  /**
   * The tree is built inside viewAdapter.execute, with refresh called first so the root and
   * children reflect the handler's latest state. The wrapper is converted to JSON and only its
   * root object is returned, so callers get the node itself.
   */
  public EvdezoJsonObject getDocument(final boolean isTopActivity) {

    GetDocumentResponse response = new GetDocumentResponse();
    response.root = viewAdapter.execute(new ResultTask<Node>() {
      @Override
      public Node call() {
        viewAdapter.refresh();
        Object root = viewAdapter.getRootElement();

        return buildNode(root, viewAdapter.getChildResolver(), null, isTopActivity);
      }
    });

    final EvdezoJsonObject jsonObject = serializer.convert(response, EvdezoJsonObject.class);

    return jsonObject.optJsonObject("root");
  }

  public void reset() {
    viewAdapter.reset();
  }

  public void highlightNode(EvdezoJsonArray nodes, PatchStorage.StorageScope callback) {
    highlighter.register(nodes, callback);
  }


  public void setNodeHighlight(EvdezoJsonArray nodes, boolean highlight) {
    highlighter.getBindings(nodes, highlight);
  }

  /**
   * A null request dispatches nothing and shows the current activity's overlay with isTopActivity
   * false instead.
   */
  public void highlightRequest(HighlightRequest request) {
    if (request != null) {
      highlighter.dispatch(request, viewAdapter);
    } else {
      showActivityOverlay(false);
    }
  }

  /**
   * Does nothing when the request is null or no current activity is tracked; otherwise passes the
   * activity's fully qualified class name with the request.
   */
  public void highlightActivity(HighlightRequest request, boolean isTopActivity) {
    if (request != null) {
      Activity activity = ActivityTracker.getInstance().getCurrentActivity();
      if (activity != null) {
        highlighter.logChanges(activity.getClass().getName(), request, viewAdapter, isTopActivity);
      }
    }
  }

  /**
   * The root given to the logger is the parent of the android.R.id.content view, not the content
   * frame itself; nothing happens without a current activity.
   */
  public void showActivityOverlay(Boolean isTopActivity) {
    Activity activity = ActivityTracker.getInstance().getCurrentActivity();
    if (activity != null) {
      View content = activity.findViewById(android.R.id.content);
      View root = (View) content.getParent();
      highlighter.applyToClass(activity.getClass(), root, viewAdapter, isTopActivity);
    }
  }

  public void highlightActivityClass(Class className) {
    if (className != null) {
      highlighter.forgetClass(className);
    }

  }

  /**
   * Both this and getTimestamp only report the shared logger's state: whether it is registered and
   * its registry id.
   */
  public boolean isInspecting() {
    return highlighter.isRegistered();
  }

  public long getTimestamp() {
    return highlighter.getRegistryId();
  }
}
