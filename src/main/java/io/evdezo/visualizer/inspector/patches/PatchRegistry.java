/*
 * Keeps change bindings for UI classes in three maps (global, init-scope and experiment-scope),
 * each keyed by target class and mapping bindings, in insertion order, to an applied flag. JSON
 * comes in through loadPages and applyChanges and is split into change sets and pages. Each page
 * goes to parsePage, which can build and register a binding, record a global page's id in lastId,
 * and save the page to PatchStorage. getPendingChanges returns bindings whose flag is not true,
 * reading a class's stored changes the first time it is asked for.
 */
package io.evdezo.visualizer.inspector.patches;

import android.content.Context;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.IdValidator;
import io.evdezo.visualizer.inspector.patches.PatchStorage.StorageScope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class PatchRegistry
{
	private Context context;
	private HashMap<Class, LinkedHashMap<ChangeBinding, Boolean>> globalChanges;
	private HashMap<Class, LinkedHashMap<ChangeBinding, Boolean>> initChanges;
	private HashMap<Class, LinkedHashMap<ChangeBinding, Boolean>> experimentChanges;
	/**
	 * Set only from the "id" of global pages, so it stays -1 until a global page carries one.
	 */
	private long lastId = -1;

	public PatchRegistry(Context context)
	{
		this.context = context.getApplicationContext();
		this.globalChanges = new HashMap<>();
		this.initChanges = new HashMap<>();
		this.experimentChanges = new HashMap<>();
	}

	/**
	 * Pages whose page_id fails IdValidator are skipped. register decides whether a binding is
	 * built and added to the maps, and save with a non-null scope appends the page to storage; the
	 * result is null when no binding was built.
	 */
	private ChangeBinding parsePage(EvdezoJsonObject page, boolean global, boolean register, String patchId, StorageScope scope, boolean save)
	{
		ChangeBinding binding = null;
		if (page != null)
		{
			String pageId = page.optString("page_id");
			if (IdValidator.isValid(pageId))
			{
				if (register)
				{
					binding = ChangeBinding.create(page, global, patchId, scope);
					if (binding != null)
						register(binding);
				}
				// Example: a global page {"page_id":"Home","id":7} sets lastId to 7; with no id,
				// optLong gives -1 and lastId keeps its value.
				if (global && page.optLong("id", -1L) != -1L)
				{
					lastId = page.getLong("id");
				}

				if (save && scope != null)
				{
					// The page is wrapped as {"patch_id": ..., "changes": [page]}, the shape
					// parseChanges reads, so stored entries parse back as change sets.
					EvdezoJsonObject pageSave = new EvdezoJsonObject();
					try
					{
						pageSave.put("patch_id", patchId);
						EvdezoJsonArray array = new EvdezoJsonArray();
						array.put(page);
						pageSave.put("changes", array);
					}
					catch (JsonException e)
					{
						// ignored, the page is saved as far as it was built
					}
					PatchStorage.saveChanges(context, pageId, pageSave, scope);
				}
			}
		}
		return binding;
	}

	/**
	 * With global true each element is a page; otherwise each element is a change set whose pages
	 * are registered but not saved. A null array gives an empty list.
	 */
	private ArrayList<ChangeBinding> parsePages(EvdezoJsonArray pages, boolean global, StorageScope scope)
	{
		ArrayList<ChangeBinding> bindings = new ArrayList<>();
		if (pages != null)
		{
			bindings = new ArrayList<>();
			for (int i = 0; i < pages.length(); ++i)
			{
				EvdezoJsonObject page = pages.optJsonObject(i);
				if (page != null)
				{
					if (!global)
					{
						ArrayList<ChangeBinding> patches = parseChanges(page, true, scope, false);
						if (patches != null)
						{
							bindings.addAll(patches);
						}
					}
					else
					{
						ChangeBinding binding = parsePage(page, global, true, null, null, false);
						if (binding != null)
							bindings.add(binding);
					}
				}
			}
		}
		return bindings;
	}

	private ArrayList<ChangeBinding> parseChanges(EvdezoJsonObject changeSet, boolean register, StorageScope scope, boolean save)
	{
		ArrayList<ChangeBinding> bindings = new ArrayList<>();
		// A missing patch_id becomes "-1" so the set is still parsed; only an empty id skips it.
		String patchId = changeSet.optString("patch_id", "-1");
		if (patchId != null && !patchId.equals(""))
		{
			EvdezoJsonArray pages = changeSet.optJsonArray("changes");
			if (pages != null && pages.length() > 0)
			{
				for (int i = 0; i < pages.length(); ++i)
				{
					EvdezoJsonObject page = pages.optJsonObject(i);
					if (page != null)
					{
						ChangeBinding binding = parsePage(page, false, register, patchId, scope, save);
						if (binding != null)
							bindings.add(binding);
					}
				}
			}
		}
		return bindings;
	}

	/**
	 * Picks the map by isGlobal first, then init scope, else experiments, and files the binding
	 * with flag false; re-putting an equal binding resets its flag and keeps its position.
	 */
	private void register(ChangeBinding binding)
	{
		boolean applied = false;
		HashMap<Class, LinkedHashMap<ChangeBinding, Boolean>> bindings;
		if (binding.isGlobal())
			bindings = globalChanges;
		else if (binding.getScope() == StorageScope.init)
			bindings = initChanges;
		else
			bindings = experimentChanges;

		LinkedHashMap<ChangeBinding, Boolean> uiChanges;
		if (bindings.containsKey(binding.getTargetClass()))
			uiChanges = bindings.get(binding.getTargetClass());
		else
			uiChanges = new LinkedHashMap<>();
		uiChanges.put(binding, applied);
		bindings.put(binding.getTargetClass(), uiChanges);
	}

	public void onRegistered(ChangeBinding binding)
	{
	}

	public ArrayList<ChangeBinding> loadPages(EvdezoJsonArray pages, boolean global)
	{
		return parsePages(pages, global, null);
	}

	/**
	 * Only persists: with register false no bindings are built, and each change set's pages are
	 * appended to storage in scope. changes must not be null.
	 */
	public void applyChanges(EvdezoJsonArray changes, StorageScope scope)
	{
		for (int i = 0; i < changes.length(); ++i)
		{
			EvdezoJsonObject changeSet = changes.optJsonObject(i);
			if (changeSet != null)
				parseChanges(changeSet, false, scope, true);
		}
	}

	public long getLastId()
	{
		return this.lastId;
	}

	/**
	 * Setting values for existing keys is not a structural change, so put is allowed while
	 * iterating keySet.
	 */
	public void resetClass(Class cls)
	{
		HashMap<ChangeBinding, Boolean> uiChanges = globalChanges.get(cls);
		if (uiChanges != null)
		{
			for (ChangeBinding binding : uiChanges.keySet())
			{
				uiChanges.put(binding, false);
			}
		}

		uiChanges = initChanges.get(cls);
		if (uiChanges != null)
		{
			for (ChangeBinding binding : uiChanges.keySet())
			{
				uiChanges.put(binding, false);
			}
		}

		uiChanges = experimentChanges.get(cls);
		if (uiChanges != null)
		{
			for (ChangeBinding binding : uiChanges.keySet())
			{
				uiChanges.put(binding, false);
			}
		}
	}

	/**
	 * Result order is init, experiments, global. A class with no init or experiment map has its
	 * stored changes parsed and registered now, and all parsed bindings are returned regardless of
	 * flags.
	 */
	public ArrayList<ChangeBinding> getPendingChanges(Class klass)
	{
		HashMap<ChangeBinding, Boolean> gChanges = globalChanges.get(klass);
		HashMap<ChangeBinding, Boolean> iChanges = initChanges.get(klass);
		HashMap<ChangeBinding, Boolean> exChanges = experimentChanges.get(klass);
		ArrayList<ChangeBinding> bindings = new ArrayList<>();

		if (iChanges == null)
		{
			// not loaded yet, read the saved changes
			EvdezoJsonArray pages = PatchStorage.getChanges(context, klass.getName(), StorageScope.init);
			if (pages == null)
				pages = new EvdezoJsonArray();
			// An empty map marks the class as loaded so storage is not read again; otherwise the
			// entry comes from register when parsing builds bindings.
			if (pages.length() == 0)
			{
				initChanges.put(klass, new LinkedHashMap<ChangeBinding, Boolean>());
			}
			bindings.addAll(parsePages(pages, false, StorageScope.init));
		}
		else
		{
			for (ChangeBinding binding : iChanges.keySet())
			{
				if (iChanges.get(binding) == null || !iChanges.get(binding))
					bindings.add(binding);
			}
		}

		if (exChanges == null)
		{
			// not loaded yet, read the saved changes
			EvdezoJsonArray pages = PatchStorage.getChanges(context, klass.getName(), StorageScope.experiments);
			if (pages == null)
				pages = new EvdezoJsonArray();
			if (pages.length() == 0)
			{
				experimentChanges.put(klass, new LinkedHashMap<ChangeBinding, Boolean>());
			}
			bindings.addAll(parsePages(pages, false, StorageScope.experiments));
		}
		else
		{
			for (ChangeBinding binding : exChanges.keySet())
			{
				if (exChanges.get(binding) == null || !exChanges.get(binding))
					bindings.add(binding);
			}
		}

		// Global bindings are not read from storage here; only those loaded through loadPages
		// appear.
		if (gChanges != null)
		{
			for (ChangeBinding binding : gChanges.keySet())
			{
				if (gChanges.get(binding) == null || !gChanges.get(binding))
					bindings.add(binding);
			}
		}

		return bindings;

	}
}
