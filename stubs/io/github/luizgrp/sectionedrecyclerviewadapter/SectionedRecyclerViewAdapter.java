// Stand-in for SectionedRecyclerViewAdapter (io.github.luizgrp.sectionedrecyclerviewadapter, not served).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One RecyclerView adapter over a list of tagged sections. Each section's rows follow the rows of
 * the sections before it; a section with a header layout starts with its header row.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> tags = new ArrayList<>();
    private final List<Section> sections = new ArrayList<>();
    /**
     * Each section added gets two view types of its own, never reused: base for the header, base + 1
     * for its items.
     */
    private final Map<Section, Integer> viewTypeBases = new IdentityHashMap<>();
    private final Map<Integer, Section> sectionsByViewType = new HashMap<>();
    private int nextViewTypeBase;

    public void addSection(String tag, Section section) {
        addSection(sections.size(), tag, section);
    }

    public void addSection(int index, String tag, Section section) {
        tags.add(index, tag);
        sections.add(index, section);
        if (!viewTypeBases.containsKey(section)) {
            viewTypeBases.put(section, nextViewTypeBase);
            sectionsByViewType.put(nextViewTypeBase, section);
            nextViewTypeBase += 2;
        }
    }

    public void removeAllSections() {
        tags.clear();
        sections.clear();
        viewTypeBases.clear();
        sectionsByViewType.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    /** The section that holds the row at the adapter position. */
    public Section getSectionForPosition(int position) {
        return sections.get(sectionIndexOf(position));
    }

    /** The item index inside its section of the row at the adapter position (the header is -1). */
    public int getPositionInSection(int position) {
        int index = sectionIndexOf(position);
        Section section = sections.get(index);
        return position - getSectionPosition(index) - (section.hasHeader() ? 1 : 0);
    }

    /** Redraws the item at the index inside the tagged section. */
    public void notifyItemChangedInSection(String tag, int position) {
        int index = tags.indexOf(tag);
        if (index < 0) {
            throw new IllegalArgumentException("No section tagged " + tag);
        }
        Section section = sections.get(index);
        notifyItemChanged(getSectionPosition(index) + (section.hasHeader() ? 1 : 0) + position);
    }

    @Override
    public int getItemViewType(int position) {
        int index = sectionIndexOf(position);
        Section section = sections.get(index);
        boolean header = section.hasHeader() && position == getSectionPosition(index);
        return viewTypeBases.get(section) + (header ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean header = viewType % 2 == 0;
        Section section = sectionsByViewType.get(header ? viewType : viewType - 1);
        int layout = header ? section.getHeaderResourceId() : section.getItemResourceId();
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = sectionIndexOf(position);
        Section section = sections.get(index);
        int positionInSection = position - getSectionPosition(index);
        if (section.hasHeader()) {
            if (positionInSection == 0) {
                section.onBindHeaderViewHolder(holder);
                return;
            }
            positionInSection--;
        }
        section.onBindItemViewHolder(holder, positionInSection);
    }

    /** Adapter position of the first row of the section at the index. */
    private int getSectionPosition(int sectionIndex) {
        int position = 0;
        for (int i = 0; i < sectionIndex; i++) {
            position += sections.get(i).getSectionItemsTotal();
        }
        return position;
    }

    private int sectionIndexOf(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            int end = start + sections.get(i).getSectionItemsTotal();
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
