package com.solbetor.myfield.views;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView.Adapter that lists its rows in sections. Each section starts with a header row
 * (view type {@link #VIEW_TYPE_HEADER}, -1) followed by {@link #getRowsInSection(int)} item rows.
 * Subclasses answer per section and position; this class maps them to adapter positions.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public static final int VIEW_TYPE_HEADER = -1;

    public abstract int getSectionCount();

    public abstract int getRowsInSection(int section);

    public abstract int getItemViewType(int section, int positionInSection);

    public abstract long getItemId(int section, int positionInSection);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    public abstract void onBindItemViewHolder(VH holder, int section, int positionInSection);

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int section = 0; section < sections; section++) {
            count += 1 + getRowsInSection(section);
        }
        return count;
    }

    /**
     * Returns {section, positionInSection} for an adapter position; positionInSection is -1 for a
     * section header.
     */
    private int[] getSectionAndPosition(int position) {
        int sections = getSectionCount();
        int start = 0;
        for (int section = 0; section < sections; section++) {
            int rows = getRowsInSection(section);
            if (position <= start + rows) {
                return new int[]{section, position - start - 1};
            }
            start += 1 + rows;
        }
        throw new IndexOutOfBoundsException("No section for position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] sectionAndPosition = getSectionAndPosition(position);
        if (sectionAndPosition[1] == -1) {
            return VIEW_TYPE_HEADER;
        }
        return getItemViewType(sectionAndPosition[0], sectionAndPosition[1]);
    }

    @Override
    public long getItemId(int position) {
        int[] sectionAndPosition = getSectionAndPosition(position);
        if (sectionAndPosition[1] == -1) {
            // outside the int range the item ids (hash codes) use
            return Integer.MIN_VALUE - 1L - sectionAndPosition[0];
        }
        return getItemId(sectionAndPosition[0], sectionAndPosition[1]);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int[] sectionAndPosition = getSectionAndPosition(position);
        if (sectionAndPosition[1] == -1) {
            onBindHeaderViewHolder(holder, sectionAndPosition[0]);
        } else {
            onBindItemViewHolder(holder, sectionAndPosition[0], sectionAndPosition[1]);
        }
    }
}
