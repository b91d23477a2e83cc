/*
 * Binds the track_pad_frag layout, giving typed access to its three buttons, the cardViewSwipe
 * frame, the inner ConstraintLayout rlHome and the root. inflate builds the layout and passes its
 * root to bind, which looks up each child id in order and throws on the first one missing.
 * contentParent is not looked up: it is the root itself, so it and getRoot() return the same
 * object.
 */
package com.ixsavo.remotetcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsavo.remotetcl.R;

public final class TrackPadFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnHome;

  @NonNull
  public final AppCompatButton btnMenu;

  @NonNull
  public final FrameLayout cardViewSwipe;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentParent;

  @NonNull
  public final ConstraintLayout rlHome;

  private TrackPadFragBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnHome, @NonNull AppCompatButton btnMenu,
      @NonNull FrameLayout cardViewSwipe, @NonNull ConstraintLayout contentParent,
      @NonNull ConstraintLayout rlHome) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnMenu = btnMenu;
    this.cardViewSwipe = cardViewSwipe;
    this.contentParent = contentParent;
    this.rlHome = rlHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackPadFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackPadFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind works on the layout root. Attaching, if asked for,
    // is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.track_pad_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackPadFragBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Checks run btnBack, btnHome, btnMenu, cardViewSwipe, then rlHome, so the first absent view
      // in that order is the one named in the exception.
      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHome;
      AppCompatButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.cardViewSwipe;
      FrameLayout cardViewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSwipe == null) {
        break missingId;
      }

      // No null check is needed here because rootView is non-null. This cast throws
      // ClassCastException if the root is not a ConstraintLayout, before rlHome is even looked up.
      ConstraintLayout contentParent = (ConstraintLayout) rootView;

      id = R.id.rlHome;
      ConstraintLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      return new TrackPadFragBinding((ConstraintLayout) rootView, btnBack, btnHome, btnMenu,
          cardViewSwipe, contentParent, rlHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, like the other bindings; the message carries the readable name of the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
