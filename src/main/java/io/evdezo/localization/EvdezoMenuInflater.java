/*
 * Wraps a platform MenuInflater so that, after normal inflation, menu item titles can be replaced
 * with string resources when ConfigManager reports the feature enabled. inflate first delegates to
 * the wrapped inflater, then re-reads the same menu XML through parseMenu. parseMenu walks start
 * and end tags with a parent-linked TreeNode chain and calls parseNode for each start tag.
 * parseNode turns each item's compiled id and title references into resource entry names and
 * records the pairs in evdezoMenuItems. inflate then finds each recorded item in the menu and sets
 * its title from the string whose id UIPresets.getId gives for the title name.
 */
package io.evdezo.localization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import io.evdezo.configs.ConfigManager;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.pebbletracesdk.presets.UIPresets;
import io.evdezo.visualizer.util.IdValidator;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

class EvdezoMenuInflater extends MenuInflater {

    private static final String TAG = "EvdezoMenuInflater";
    /**
     * Platform inflater that does the real inflation; this class only adjusts titles afterwards.
     */
    MenuInflater originalMenuInflater;
    /**
     * Id and title name pairs appended by parseNode; nothing in this class clears the list, so it
     * holds the entries of every menu this inflater has read.
     */
    ArrayList<EvdezoMenuItem> evdezoMenuItems;
    Context context;

    EvdezoMenuInflater(Context context, MenuInflater menuInflater) {
        super(context);
        this.context = context;
        originalMenuInflater = menuInflater;
        evdezoMenuItems = new ArrayList<>();
    }

    @Override
    @SuppressLint("ResourceType")
    public void inflate(int menuRes, Menu menu) {
        // Inflation runs first so the items exist before their titles change; with the feature off
        // nothing else happens.
        originalMenuInflater.inflate(menuRes, menu);
        if (isLocalized()) {
            XmlResourceParser parser = null;
            try {
                // getLayout returns an XML parser over the compiled menu resource, which parseMenu
                // walks to read the raw id and title attributes.
                parser = context.getResources().getLayout(menuRes);
                parseMenu(parser);
            } catch (Exception e) {
                Logger.error(TAG, "Exception " + e.getMessage());
            }
            // Closing sits in its own block so the parser is released even when parsing threw.
            try {
                if (parser != null) {
                    parser.close();
                }
                for (int i = 0; i < evdezoMenuItems.size(); i++) {
                    EvdezoMenuItem hanselmenuItem = evdezoMenuItems.get(i);
                    // Each item has its own try, so a missing id or string for one item is logged
                    // and the remaining items are still retitled.
                    try {
                        String nodeId = hanselmenuItem.getName();
                        MenuItem item = menu.findItem(UIPresets.getId(context, nodeId, "id", context.getPackageName()));
                        if (item != null) {
                            String title = hanselmenuItem.getTitle();
                            String formattedTitle = title;
                            int resId = UIPresets.getId(context, formattedTitle, "string", context.getPackageName());
                            // Resources.getString throws NotFoundException for an unknown id,
                            // which the per-item catch absorbs.
                            String localizedString = context.getResources().getString(resId);
                            // Only a value IdValidator accepts replaces the title; otherwise the
                            // inflated title stays.
                            if (IdValidator.isValid(localizedString)) {
                                item.setTitle(localizedString);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, "Exception " + e.getMessage());
                    }
                }
            } catch (Exception e) {
                Logger.error(TAG, "Exception " + e.getMessage());
            }
        }
    }

    /**
     * Turns a compiled id attribute, "@" followed by a decimal resource id, into its entry name,
     * trying the ":id/" marker and then ":+id/". It returns null for null, one-character,
     * non-reference or non-numeric values.
     */
    private String getNodeId(String attr) {
        if (attr != null && attr.length() > 1) {
            if (attr.startsWith("@")) {
                String id = attr.substring(1);//Gets the resource ID value.
                try {
                    int resId = Integer.parseInt(id);
                    String resourceName = getRequestedResourceName(resId, ":id/");
                    if (!IdValidator.isValid(resourceName)) {
                        resourceName = getRequestedResourceName(resId, ":+id/");
                    }
                    return resourceName;
                } catch (NumberFormatException e) {
                    Logger.error(TAG, "Exception parsing  attribute value " + id);
                }
            }
        }
        return null;
    }

    /**
     * getResourceName returns package:type/entry, so "com.example:id/search" with ":id/" gives
     * "search". If the marker is absent the full name is returned; a failed lookup is logged and
     * gives null.
     */
    private String getRequestedResourceName(int resId, String formatStrings) {
        String resourceName = null;
        try {
            resourceName = context.getResources().getResourceName(resId);
            if (IdValidator.isValid(resourceName)) {
                int rIndex = resourceName.indexOf(formatStrings);
                if (rIndex != -1)
                    resourceName = resourceName.substring(rIndex + formatStrings.length());
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception : Get resource name", LogLevel.all);
        }
        return resourceName;
    }

    private boolean isLocalized() {
        return ConfigManager.getInstance().isEnabled();
    }

    private void parseMenu(XmlResourceParser parser) {
        if (isLocalized()) {
            try {
                // The first next() moves past the document start to the first tag.
                int parserEventType = parser.next();
                // prevNode is the node most recently started, used to close a tag that had no
                // children; currentNode is the open level.
                TreeNode prevNode = null;
                TreeNode currentNode = null;
                while (parserEventType != XmlResourceParser.END_DOCUMENT) {
                    if (parserEventType == XmlResourceParser.START_TAG) {
                        currentNode = parseNode(parser, parser.getName(), currentNode);
                        prevNode = currentNode;
                    } else if (parserEventType == XmlResourceParser.END_TAG) {
                        String name = parser.getName();
                        // Example: for <menu><item/></menu>, starting menu and then item makes
                        // currentNode item. Ending item matches prevNode, so currentNode returns
                        // to menu and prevNode becomes null. Ending menu then matches currentNode,
                        // so currentNode becomes null.
                        if (prevNode != null && name.equals(prevNode.getPath())) {
                            currentNode = prevNode.getParent();
                            prevNode = null;
                        } else if (currentNode != null && name.equals(currentNode.getPath())) {
                            currentNode = currentNode.getParent();
                        }
                    }
                    parserEventType = parser.next();
                }
            } catch (XmlPullParserException e) {
                Logger.error(TAG, "Exception : " + e.getMessage());
            } catch (IOException e) {
                Logger.error(TAG, "Exception : " + e.getMessage());
            }
        }
    }

    /**
     * Every start tag becomes a node, but only tags with both a valid id and a valid title are
     * recorded in evdezoMenuItems.
     */
    private TreeNode parseNode(XmlResourceParser parser, String name, TreeNode parent) {
        TreeNode node = new TreeNode();
        node.setPath(name);
        node.setParent(parent);
        if (parser.getAttributeCount() > 0) {
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                String attribute = parser.getAttributeName(i);
                if ("title".equals(attribute)) {
                    String attributeValue = parser.getAttributeValue(i);
                    // A title must be "@" plus a decimal string id; literal text titles are
                    // skipped.
                    if (attributeValue != null && attributeValue.length() > 1) {
                        if (attributeValue.startsWith("@")) {
                            String id = attributeValue.substring(1);
                            try {
                                int StringId = Integer.parseInt(id);
                                // The title is kept as the string entry name, which inflate later
                                // resolves to a string id.
                                String resourceName = getRequestedResourceName(StringId, ":string/");
                                node.setTitle(resourceName);
                            } catch (NumberFormatException e) {
                                Logger.error(TAG, "Exception parsing  attribute value " + id);
                            }
                        }
                    }
                } else if ("id".equals(attribute)) {
                    String attrVal = getNodeId(parser.getAttributeValue(i));
                    if (IdValidator.isValid(attrVal)) {
                        node.setName(attrVal);
                    }
                }
            }
            if ((IdValidator.isValid(node.getName()) && IdValidator.isValid(node.getTitle()))) {
                EvdezoMenuItem evdezoMenuItem = new EvdezoMenuItem(node.getName(), node.getTitle());
                evdezoMenuItems.add(evdezoMenuItem);
            }
        }
        return node;
    }

}
