/*
 * Binds the submitted-hours detail view holder, a LinearLayout root with two included layouts, one
 * for cost-code hours and one for equipment hours. bind finds each include by id, wraps it in its
 * own binding class and stores that binding, so callers reach the inner views through
 * costCodeHours and equipmentHours. The cost-code include is resolved fully before equipment hours
 * is looked up, and the first id not found is named in the exception.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ItemSubmittedHoursDetailViewHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view; call getRoot on it to reach the included layout's root.
     */
    @NonNull
    public final ItemDetailCostCodeBinding costCodeHours;

    @NonNull
    public final ItemDetailEquipmentHoursBinding equipmentHours;

    private ItemSubmittedHoursDetailViewHolderBinding(@NonNull LinearLayout rootView,
            @NonNull ItemDetailCostCodeBinding costCodeHours,
            @NonNull ItemDetailEquipmentHoursBinding equipmentHours) {
        this.rootView = rootView;
        this.costCodeHours = costCodeHours;
        this.equipmentHours = equipmentHours;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubmittedHoursDetailViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubmittedHoursDetailViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, since the inflater is never
        // asked to attach.
        View root = inflater.inflate(R.layout.item_submitted_hours_detail_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubmittedHoursDetailViewHolderBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        	{

            // The include's root is found by the id given to the include, then wrapped below.
            id = R.id.cost_code_hours;
            View costCodeHours = ViewBindings.findChildViewById(rootView, id);
            if (costCodeHours == null) {
                break missingId;
            }
            // Runs before the equipment lookup, so an exception from this nested bind leaves
            // equipment hours unchecked and propagates as it is.
            ItemDetailCostCodeBinding binding_costCodeHours = ItemDetailCostCodeBinding.bind(costCodeHours);

            id = R.id.equipment_hours;
            View equipmentHours = ViewBindings.findChildViewById(rootView, id);
            if (equipmentHours == null) {
                break missingId;
            }
            ItemDetailEquipmentHoursBinding binding_equipmentHours = ItemDetailEquipmentHoursBinding.bind(equipmentHours);

            // The root must be a LinearLayout or this cast throws ClassCastException, even after
            // both lookups succeeded.
            return new ItemSubmittedHoursDetailViewHolderBinding((LinearLayout) rootView, binding_costCodeHours, binding_equipmentHours);
        }
        // Only a missing include reaches here; failures inside the nested binds never do.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
