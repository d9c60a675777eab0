/*
 * Binds the thirteen id-bearing child views of the activity_main layout, a mix of buttons, texts,
 * linear layouts, a TabLayout, a ViewPager2, an image and a progress bar, into final fields of one
 * holder. inflate creates the layout and passes its root to bind. bind looks each view up by id in
 * a fixed order. It then either returns the holder with the root cast to ConstraintLayout or
 * throws a NullPointerException naming the first id not found. getRoot hands that root to callers
 * such as setContentView.
 */
package com.evvarex.easybiglauncher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evvarex.easybiglauncher.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated root; unlike the public fields it is not searched for, only cast in bind.
   */
  private final ConstraintLayout rootView;

  public final Button allappsbutton;

  public final LinearLayout appslayout;

  public final LinearLayout colocklayout;

  public final TextView daytext;

  public final TextView energystate;

  public final TabLayout hometablayout;

  public final ViewPager2 homeviewpage2;

  public final ImageView imageView;

  public final LinearLayout mainlayout;

  public final TextView ndaytext;

  public final ProgressBar progressbar;

  public final TextView timetext;

  public final TextView weektext;

  private ActivityMainBinding(ConstraintLayout rootView, Button allappsbutton,
      LinearLayout appslayout, LinearLayout colocklayout, TextView daytext, TextView energystate,
      TabLayout hometablayout, ViewPager2 homeviewpage2, ImageView imageView, LinearLayout mainlayout,
      TextView ndaytext, ProgressBar progressbar, TextView timetext, TextView weektext) {
    this.rootView = rootView;
    this.allappsbutton = allappsbutton;
    this.appslayout = appslayout;
    this.colocklayout = colocklayout;
    this.daytext = daytext;
    this.energystate = energystate;
    this.hometablayout = hometablayout;
    this.homeviewpage2 = homeviewpage2;
    this.imageView = imageView;
    this.mainlayout = mainlayout;
    this.ndaytext = ndaytext;
    this.progressbar = progressbar;
    this.timetext = timetext;
    this.weektext = weektext;
  }

  /**
   * Returns the root held since construction, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: never attaches, so no parent is needed.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false and added manually, so the view passed on is the layout root that
    // bind casts; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Declared outside the labelled block so its last value survives the break and identifies the
    // missing view.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first null; a layout lacking both daytext
      // and timetext reports only daytext, because daytext is checked first.
      id = R.id.allappsbutton;
      Button allappsbutton = ViewBindings.findChildViewById(rootView, id);
      if (allappsbutton == null) {
        break missingId;
      }

      id = R.id.appslayout;
      LinearLayout appslayout = ViewBindings.findChildViewById(rootView, id);
      if (appslayout == null) {
        break missingId;
      }

      id = R.id.colocklayout;
      LinearLayout colocklayout = ViewBindings.findChildViewById(rootView, id);
      if (colocklayout == null) {
        break missingId;
      }

      id = R.id.daytext;
      TextView daytext = ViewBindings.findChildViewById(rootView, id);
      if (daytext == null) {
        break missingId;
      }

      id = R.id.energystate;
      TextView energystate = ViewBindings.findChildViewById(rootView, id);
      if (energystate == null) {
        break missingId;
      }

      id = R.id.hometablayout;
      TabLayout hometablayout = ViewBindings.findChildViewById(rootView, id);
      if (hometablayout == null) {
        break missingId;
      }

      id = R.id.homeviewpage2;
      ViewPager2 homeviewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (homeviewpage2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      LinearLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.ndaytext;
      TextView ndaytext = ViewBindings.findChildViewById(rootView, id);
      if (ndaytext == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.timetext;
      TextView timetext = ViewBindings.findChildViewById(rootView, id);
      if (timetext == null) {
        break missingId;
      }

      id = R.id.weektext;
      TextView weektext = ViewBindings.findChildViewById(rootView, id);
      if (weektext == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, allappsbutton, appslayout,
          colocklayout, daytext, energystate, hometablayout, homeviewpage2, imageView, mainlayout,
          ndaytext, progressbar, timetext, weektext);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, which
    // is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
