/*
 * Ties tracking events to Android views from a JSON object whose keys are EventType names, keeping
 * its state in the view tags listed below. bindView merges the events into the view's events tag
 * and attaches an onView or onClick listener for each key. unbindView clears that tag and detaches
 * the click listener it owns. A click listener is installed only on a view that has none, and tags
 * stop a listener from being added twice.
 */
package io.evdezo.visualizer.inspector.patches;

import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.tracker.TrackerManager;
import io.evdezo.visualizer.inspector.attribute.listener.ClickListener;
import io.evdezo.visualizer.inspector.attribute.listener.EventType;
import io.evdezo.visualizer.inspector.attribute.listener.GlobalLayoutListener;

public class ViewEventBinder
{
	// 1073741884: events bound to the view
	// 1073741885: click listener set here
	// 1073741886: view already had a click listener
	// 1073741887: layout listener for onView added
	// 1073741826: changes applied to the view

	public static void unbindView(View view)
	{
		if (view != null)
		{
			// The events tag is cleared first, and its stored event names drive the detach calls.
			Object value = view.getTag(1073741884);
			if (value != null)
			{
				view.setTag(1073741884, null);
				EvdezoJsonObject object = (EvdezoJsonObject) value;
				for (String event : object.keySet())
				{
					EventType eventType =  null;
					// Guard if any enum doesn't exist
					try {
						eventType = EventType.valueOf(event);
					} catch (Throwable t) {
						// do nothing
					}
					if (eventType != null)
					{
						switch (eventType)
						{
							case onView:
								detachViewListener(view);
								break;
							case onClick:
								detachClickListener(view);
								break;
						}
					}
				}
			}
		}
	}

	public static void bindView(EvdezoJsonObject changes, View view)
	{
		if (view != null && changes != null && changes.length() > 0)
		{
			Object value = view.getTag(1073741884);
			if (value != null)
			{
				// Merge where existing entries win: stored {onClick:A} plus changes {onClick:B,
				// onView:C} becomes {onClick:A, onView:C}. With no tag, the changes object itself
				// is stored, so later merges modify it.
				EvdezoJsonObject object = (EvdezoJsonObject) value;
				for (String key : changes.keySet())
				{
					try
					{
						if (!object.has(key))
							object.put(key, changes.optJsonObject(key));
					}
					catch (JsonException e)
					{
						e.printStackTrace();
					}
				}
				view.setTag(1073741884, object);
			}
			else
				view.setTag(1073741884, changes);

			// Only keys of changes get listeners; names that are not EventType constants, and
			// types other than onView and onClick, are skipped.
			for (String event : changes.keySet())
			{
				EventType eventType = null;
				// Guard if any enum doesn't exist
				try {
					eventType = EventType.valueOf(event);
				} catch (Throwable t) {
					// do nothing
				}

				if (eventType != null)
				{
					switch (eventType)
					{
						case onView:
							attachViewListener(view);
							break;
						case onClick:
							attachClickListener(view);
							break;
					}
				}
			}
		}
	}

	private static void attachViewListener(View view)
	{
		// When the changes-applied tag is true, the onView event is tracked at once with value 1.0
		// and no layout listener is added. Otherwise one GlobalLayoutListener is added per view,
		// guarded by its tag.
		Object status = view.getTag(1073741826);
		if (status != null && (Boolean) status)
		{
			EvdezoJsonObject attachedEvents = (EvdezoJsonObject) view.getTag(1073741884);
			if (attachedEvents != null && attachedEvents.has(EventType.onView.name()))
			{
				EvdezoJsonObject eventTrack = attachedEvents.optJsonObject(EventType.onView.name());
				if (eventTrack != null)
				{
					TrackerManager.getInstance().trackStaticEventWithProperties(eventTrack.optString("event_name"), 1.0, "dynamic_visualizer_event", null);
					Logger.debug("EvdezoExperiments", "EvdezoOnViewListener : " + eventTrack.optString("event_name"), LogLevel.all);
				}
			}
			return;
		}

		Object methodApplied = view.getTag(1073741887);
		if (methodApplied == null)
		{
			view.setTag(1073741887, true);
			view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view));
		}
	}

	private static void detachViewListener(View view)
	{

	}

	private static void attachClickListener(View view)
	{
		Object status = view.getTag(1073741885);
		Object owner = view.getTag(1073741886);

		// Either tag means the view was already examined, so an existing listener is never
		// replaced and ClickListener is set once until detachClickListener clears the tags.
		if (status != null || owner != null)
			return;

		boolean claimOwnership = true;
		boolean hasListener;
		// View.hasOnClickListeners exists from API 15; older versions use ViewCompat.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
			hasListener = view.hasOnClickListeners();
		else
			hasListener = ViewCompat.hasOnClickListeners(view);

		if (hasListener)
		{
			claimOwnership = false;
			view.setTag(1073741886, true);
		}

		if (claimOwnership)
		{
			view.setOnClickListener(new ClickListener());
			view.setTag(1073741885, true);
		}
	}

	private static void detachClickListener(View view)
	{
		// The listener is removed only if this class set it; both tags are then cleared so a later
		// bind examines the view afresh.
		Object status = view.getTag(1073741885);
		if (status != null && (Boolean) status)
		{
			view.setOnClickListener(null);
		}

		view.setTag(1073741885, null);
		view.setTag(1073741886, null);
	}
}
