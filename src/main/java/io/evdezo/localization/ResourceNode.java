/*
 * Mutable node of a resource hierarchy holding a key, name, label, a counter and an optional queue
 * of integer indexes; setParent links it under another node and derives its path by joining labels
 * with '#'.
 */
package io.evdezo.localization;

import java.util.LinkedList;
import java.util.Queue;

public class ResourceNode {

    String key;
    String name;
    String label;
    String path;
    int index;
    int depth;
    int count;
    ResourceNode parent;
    Queue<Integer> queue;

    private void setPath(String path) {
        this.path = path;
    }

    public int getCount() {
        return count;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Set the label before calling this. A parent with path "strings" and label "title" give
     * "strings#title", and the parent's depth is copied as is; with no parent, or a parent without
     * a path, the path is the label alone and depth is left unchanged.
     */
    public void setParent(ResourceNode parent) {
        this.parent = parent;
        String path = label;
        if (parent != null && parent.getPath() != null) {
            setDepth(parent.getDepth());
            path = parent.getPath() + "#" + label;
        }
        setPath(path);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void increment() {
        count++;
    }

    public void enqueue(int index) {
        if (queue == null) {
            queue = new LinkedList<>();
        }
        queue.add(index);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ResourceNode getParent() {
        return parent;
    }

    public String getPath() {
        return path;
    }

    public Queue<Integer> getQueue() {
        return queue;
    }

    public int getDepth() {
        return depth;
    }
}
