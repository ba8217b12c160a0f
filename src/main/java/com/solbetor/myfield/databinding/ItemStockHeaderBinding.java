/*
 * Binds the stock header layout, whose root is itself a single TextView, so bind performs no child
 * lookups and never fails on a missing id. root and itemHeaderText refer to the same view, and
 * both inflate overloads return the result of bind.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbetor.myfield.R;

public final class ItemStockHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView itemHeaderText;

    private ItemStockHeaderBinding(@NonNull TextView rootView,
            @NonNull TextView itemHeaderText) {
        this.rootView = rootView;
        this.itemHeaderText = itemHeaderText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStockHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null because the view is attached only by
        // the addView below.
        View root = inflater.inflate(R.layout.item_stock_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStockHeaderBinding bind(@NonNull View rootView) {
        // Explicit guard because nothing else dereferences rootView: casting null succeeds in
        // Java, so without this check a null would yield a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A layout root that is not a TextView throws ClassCastException here.
        TextView itemHeaderText = (TextView) rootView;

        return new ItemStockHeaderBinding((TextView) rootView, itemHeaderText);
    }
}
