/*
 * Holds typed references to the views of the activity_apps layout. inflate builds the layout and
 * hands its root to bind, which finds each required child by id and returns one holder with final
 * fields, or throws naming the first id it could not find. The root must be a ConstraintLayout and
 * is also exposed as applayout.
 */
package com.evvarex.easybiglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvarex.easybiglauncher.R;

public final class ActivityAppsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout applayout;

  public final RecyclerView appslistview;

  public final Button backbtn;

  public final Button fab;

  public final LinearLayout linearLayout;

  private ActivityAppsBinding(ConstraintLayout rootView, ConstraintLayout applayout, RecyclerView appslistview,
      Button backbtn, Button fab, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.applayout = applayout;
    this.appslistview = appslistview;
    this.backbtn = backbtn;
    this.fab = fab;
    this.linearLayout = linearLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: passes no parent and never attaches.
   */
  public static ActivityAppsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAppsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added by hand, so bind always receives the layout's own root rather
    // than the parent; with attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAppsBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id in id, so when one returns null the break leaves id naming
    // that view for the message below; lookups stop at the first missing view.
    missingId: {
      // The root is cast rather than searched for, since it is the layout itself; a root of
      // another type fails here with ClassCastException before any lookup runs.
      ConstraintLayout applayout = (ConstraintLayout) rootView;

      id = R.id.appslistview;
      RecyclerView appslistview = ViewBindings.findChildViewById(rootView, id);
      if (appslistview == null) {
        break missingId;
      }

      id = R.id.backbtn;
      Button backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

      id = R.id.fab;
      Button fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new ActivityAppsBinding((ConstraintLayout) rootView, applayout, appslistview, backbtn,
          fab, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
