/*
 * Ties the three buttons of the app menu layout to fields of one object. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each button by id and either returns
 * a filled binding or throws, naming the first id it could not find.
 */
package com.evvarex.easybiglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvarex.easybiglauncher.R;

/**
 * View binding for R.layout.fragment_menu_list_dialog_list_dialog. The root is a LinearLayout
 * holding the app menu's three buttons.
 */
public final class FragmentMenuListDialogListDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button addtohome;

  public final Button close;

  public final Button uninstall;

  private FragmentMenuListDialogListDialogBinding(LinearLayout rootView, Button addtohome,
      Button close, Button uninstall) {
    this.rootView = rootView;
    this.addtohome = addtohome;
    this.close = close;
    this.uninstall = uninstall;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMenuListDialogListDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMenuListDialogListDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_menu_list_dialog_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMenuListDialogListDialogBinding bind(View rootView) {
    int id;
    // The first missing view leaves this labelled block through break, with id still holding that
    // view's id; the error message below turns it into its resource name.
    missingId: {
      id = R.id.addtohome;
      Button addtohome = ViewBindings.findChildViewById(rootView, id);
      if (addtohome == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.uninstall;
      Button uninstall = ViewBindings.findChildViewById(rootView, id);
      if (uninstall == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root element must be one.
      return new FragmentMenuListDialogListDialogBinding((LinearLayout) rootView, addtohome, close,
          uninstall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
