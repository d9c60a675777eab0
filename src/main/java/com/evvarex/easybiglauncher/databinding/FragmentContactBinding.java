/*
 * Binds the fragment_contact layout, whose root must be a FrameLayout, to its RecyclerView list
 * and its info text. bind looks up the list first and then the text, returning the holder when
 * both exist and otherwise throwing with the resource name of the first missing id.
 */
package com.evvarex.easybiglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvarex.easybiglauncher.R;

public final class FragmentContactBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView contactlistview;

  public final TextView infotext;

  private FragmentContactBinding(FrameLayout rootView, RecyclerView contactlistview,
      TextView infotext) {
    this.rootView = rootView;
    this.contactlistview = contactlistview;
    this.infotext = infotext;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached only on request, so bind always receives the layout root; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentContactBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contactlistview;
      RecyclerView contactlistview = ViewBindings.findChildViewById(rootView, id);
      if (contactlistview == null) {
        break missingId;
      }

      // Reached only when the list was found, so a message naming infotext means the RecyclerView
      // exists.
      id = R.id.infotext;
      TextView infotext = ViewBindings.findChildViewById(rootView, id);
      if (infotext == null) {
        break missingId;
      }

      // The FrameLayout cast comes last; a different root type throws ClassCastException instead
      // of the missing-view error.
      return new FragmentContactBinding((FrameLayout) rootView, contactlistview, infotext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
