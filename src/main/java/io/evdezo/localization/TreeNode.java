/*
 * Plain mutable node with a parent link, name, title and path; unlike ResourceNode it computes
 * nothing, so the path holds whatever the caller stores and does not follow changes to the parent.
 */
package io.evdezo.localization;

class TreeNode {

    private TreeNode parent;
    private String name;
    private String title;
    private String path;

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public TreeNode getParent() {

        return parent;
    }


}
