/*
 * Row holder for one inflated item_stock_header binding, whose text is set from a string resource
 * id.
 */
package com.solbetor.myfield.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.myfield.databinding.ItemStockHeaderBinding;

/**
 * Section header row of a {@link SectionedRecyclerViewAdapter}: a single TextView
 * (layout item_stock_header).
 */
public class StockHeaderViewHolder extends RecyclerView.ViewHolder {

    private final ItemStockHeaderBinding mBinding;

    public StockHeaderViewHolder(ItemStockHeaderBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public static StockHeaderViewHolder createStockViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new StockHeaderViewHolder(ItemStockHeaderBinding.inflate(inflater, parent, false));
    }

    /**
     * Takes a resource id rather than a string; the TextView resolves it.
     */
    public void setText(@StringRes int text) {
        mBinding.itemHeaderText.setText(text);
    }
}
