/*
 * Binds the skills layout: a LinearLayout root with a TextView, a RecyclerView and a
 * SwipeRefreshLayout, all three required. inflate builds the tree and calls bind, which finds the
 * three views in a fixed order and passes them to the private constructor. A tree missing any of
 * them fails with a NullPointerException naming the first absent id.
 */
package com.solbetor.myfield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbetor.myfield.R;

public final class ActivitySkillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skillsNoSkill;

  @NonNull
  public final RecyclerView skillsRecycler;

  @NonNull
  public final SwipeRefreshLayout skillsSwipeRefresh;

  /**
   * Private, so instances come only from bind, which has already checked all three views for null.
   */
  private ActivitySkillsBinding(@NonNull LinearLayout rootView, @NonNull TextView skillsNoSkill,
      @NonNull RecyclerView skillsRecycler, @NonNull SwipeRefreshLayout skillsSwipeRefresh) {
    this.rootView = rootView;
    this.skillsNoSkill = skillsNoSkill;
    this.skillsRecycler = skillsRecycler;
    this.skillsSwipeRefresh = skillsSwipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches by hand, so bind sees the layout root. attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static ActivitySkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      // id is set before each lookup, in this fixed order. So with both skills_no_skill and
      // skills_recycler absent, the error names skills_no_skill.
      id = R.id.skills_no_skill;
      TextView skillsNoSkill = ViewBindings.findChildViewById(rootView, id);
      if (skillsNoSkill == null) {
        break missingId;
      }

      id = R.id.skills_recycler;
      RecyclerView skillsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (skillsRecycler == null) {
        break missingId;
      }

      id = R.id.skills_swipe_refresh;
      SwipeRefreshLayout skillsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (skillsSwipeRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws ClassCastException even if
      // all three children are found.
      return new ActivitySkillsBinding((LinearLayout) rootView, skillsNoSkill, skillsRecycler,
          skillsSwipeRefresh);
    }
    // Reached only through a break. The numeric id becomes its resource name, so if only the
    // refresh layout is missing the message ends in id/skills_swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
