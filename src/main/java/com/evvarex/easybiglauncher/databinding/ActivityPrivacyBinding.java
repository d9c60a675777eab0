/*
 * Holds the views of the activity_privacy layout: two buttons, a text view and the root, which is
 * kept privately as rootView and exposed publicly as main. inflate creates the layout detached,
 * adds it to the parent only on request, and calls bind. bind resolves each child by id and throws
 * naming the first one missing.
 */
package com.evvarex.easybiglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvarex.easybiglauncher.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button agreebtn;

  public final Button cancelbtn;

  public final ConstraintLayout main;

  public final TextView ptextView;

  private ActivityPrivacyBinding(ConstraintLayout rootView, Button agreebtn, Button cancelbtn,
      ConstraintLayout main, TextView ptextView) {
    this.rootView = rootView;
    this.agreebtn = agreebtn;
    this.cancelbtn = cancelbtn;
    this.main = main;
    this.ptextView = ptextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind always gets the layout root; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.agreebtn;
      Button agreebtn = ViewBindings.findChildViewById(rootView, id);
      if (agreebtn == null) {
        break missingId;
      }

      id = R.id.cancelbtn;
      Button cancelbtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelbtn == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so it can never trigger the
      // missing-id break; a root that is not a ConstraintLayout fails here with
      // ClassCastException, after both button lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.ptextView;
      TextView ptextView = ViewBindings.findChildViewById(rootView, id);
      if (ptextView == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((ConstraintLayout) rootView, agreebtn, cancelbtn, main,
          ptextView);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
