/*
 * Binds the applayout layout, whose root must be a LinearLayout, to a name text, a number shown in
 * the app's StrokeTextView, and a Fresco SimpleDraweeView icon. inflate creates the layout
 * detached and passes its root to bind. bind returns the holder only when all three views are
 * found, and otherwise throws naming the first missing id.
 */
package com.evvarex.easybiglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evvarex.easybiglauncher.R;
import com.evvarex.easybiglauncher.StrokeTextView;

public final class ApplayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView appname;

  public final StrokeTextView appnumber;

  public final SimpleDraweeView icon;

  private ApplayoutBinding(LinearLayout rootView, TextView appname, StrokeTextView appnumber,
      SimpleDraweeView icon) {
    this.rootView = rootView;
    this.appname = appname;
    this.appnumber = appnumber;
    this.icon = icon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ApplayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApplayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, LayoutInflater uses it for the root's layout parameters even though
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.applayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ApplayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appname;
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.appnumber;
      // The view with this id must be a StrokeTextView; the generic lookup's result is cast on
      // assignment and fails with ClassCastException otherwise.
      StrokeTextView appnumber = ViewBindings.findChildViewById(rootView, id);
      if (appnumber == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new ApplayoutBinding((LinearLayout) rootView, appname, appnumber, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
