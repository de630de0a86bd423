/*
 * Starts the SDK, puts a small layout into a Robolectric activity, and checks the JSON document
 * the visualizer builds from the top activity's view tree. The checks cover a Window node, the
 * TextView's type, parent, id name and text, and which views are flagged as repeatable containers.
 */
package io.evdezo.visualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.EvdezoCore;

import ixvirio.togyah.app.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisualEditorTest {

    @After
    public void forget() throws Exception {
        Field instance = EvdezoCore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Searches depth-first through the children arrays and returns the first node whose key holds
     * the value, or null when none does.
     */
    private static EvdezoJsonObject find(EvdezoJsonObject node, String key, String value) {
        if (value.equals(node.optString(key))) {
            return node;
        }
        EvdezoJsonArray children = node.optJsonArray("children");
        for (int i = 0; children != null && i < children.length(); i++) {
            EvdezoJsonObject found = find(children.optJsonObject(i), key, value);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theDocumentDescribesTheViewTreeOfTheActivityOnTop() {
        EvdezoCore.getInstance().init(RuntimeEnvironment.getApplication(), "app1", "key1");
        // setup() drives the activity through create, start and resume, so it is on top when the
        // document is built.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setId(R.id.tv_description);
        title.setText("Hello");
        layout.addView(title);
        layout.addView(new ListView(activity));
        activity.setContentView(layout);

        EvdezoJsonObject root = EvdezoVisualizerPlugin.loadDocument(true);

        assertNotNull(root);
        assertNotNull(find(root, "view_type", "Window"));
        // view_id holds the resource entry name, not the numeric id.
        EvdezoJsonObject text = find(root, "view_id", "tv_description");
        assertEquals(TextView.class.getName(), text.getString("view_type"));
        assertEquals(LinearLayout.class.getName(), text.getString("parent_name"));
        String attributes = text.getJsonArray("attributes_map").toString();
        // In attributes_map the name and value sit next to each other, so the text shows up as
        // "text","Hello".
        assertTrue(attributes, attributes.contains("\"text\",\"Hello\""));
        // A plain TextView has no flag at all, while the ListView's flag is true.
        assertNull(text.opt("is_repeatable_container"));
        assertTrue(find(root, "view_type", ListView.class.getName()).getBoolean("is_repeatable_container"));
    }
}
