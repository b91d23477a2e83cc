/*
 * Holds typed references to the views of the remote_frag layout, so callers can reach its buttons
 * and images without looking them up each time. Callers get an instance in one of two ways: from
 * inflate, which builds the layout from R.layout.remote_frag and hands its root to bind, or from
 * bind directly on a view that already holds that layout. bind looks up each of the eighteen
 * buttons and two images by id in a fixed order. If all are found it passes them to the private
 * constructor; otherwise it throws on the first one it cannot find. Every field is final, so an
 * instance never changes after it is built.
 */
package com.ixsavo.remotetcl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsavo.remotetcl.R;

/**
 * Instances come only from bind, because the constructor is private, so every view field is
 * non-null once an instance exists.
 */
public final class RemoteFragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApp;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnDown;

  @NonNull
  public final AppCompatButton btnHome;

  @NonNull
  public final AppCompatButton btnInput;

  @NonNull
  public final AppCompatButton btnKeyboard;

  @NonNull
  public final AppCompatButton btnLeft;

  @NonNull
  public final AppCompatButton btnMenu;

  @NonNull
  public final AppCompatButton btnMute;

  @NonNull
  public final AppCompatButton btnNetflix;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnPower;

  @NonNull
  public final AppCompatButton btnRight;

  @NonNull
  public final AppCompatButton btnSetting;

  @NonNull
  public final AppCompatButton btnT;

  @NonNull
  public final AppCompatButton btnUp;

  @NonNull
  public final AppCompatButton btnVolumeDown;

  @NonNull
  public final AppCompatButton btnVolumeUp;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final ImageView imgLeftRightUpDown;

  private RemoteFragBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnApp,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnDown,
      @NonNull AppCompatButton btnHome, @NonNull AppCompatButton btnInput,
      @NonNull AppCompatButton btnKeyboard, @NonNull AppCompatButton btnLeft,
      @NonNull AppCompatButton btnMenu, @NonNull AppCompatButton btnMute,
      @NonNull AppCompatButton btnNetflix, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatButton btnPower, @NonNull AppCompatButton btnRight,
      @NonNull AppCompatButton btnSetting, @NonNull AppCompatButton btnT,
      @NonNull AppCompatButton btnUp, @NonNull AppCompatButton btnVolumeDown,
      @NonNull AppCompatButton btnVolumeUp, @NonNull ImageView imgChannel,
      @NonNull ImageView imgLeftRightUpDown) {
    this.rootView = rootView;
    this.btnApp = btnApp;
    this.btnBack = btnBack;
    this.btnDown = btnDown;
    this.btnHome = btnHome;
    this.btnInput = btnInput;
    this.btnKeyboard = btnKeyboard;
    this.btnLeft = btnLeft;
    this.btnMenu = btnMenu;
    this.btnMute = btnMute;
    this.btnNetflix = btnNetflix;
    this.btnOk = btnOk;
    this.btnPower = btnPower;
    this.btnRight = btnRight;
    this.btnSetting = btnSetting;
    this.btnT = btnT;
    this.btnUp = btnUp;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.imgChannel = imgChannel;
    this.imgLeftRightUpDown = imgLeftRightUpDown;
  }

  /**
   * Returns the same root that bind received, so placing it in a container or setting it as
   * content shows all the bound views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attaching, leaving the returned root detached
   * for the caller to place.
   */
  @NonNull
  public static RemoteFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for. A given parent still supplies
    // layout params, and inflate returns the layout root itself rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.remote_frag, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout that contains views with every id checked below,
   * or this method throws instead of returning.
   */
  @NonNull
  public static RemoteFragBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in declaration order, starting with btnApp, so when several views are missing
      // the exception names only the first of them in this order.
      id = R.id.btnApp;
      AppCompatButton btnApp = ViewBindings.findChildViewById(rootView, id);
      if (btnApp == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDown;
      AppCompatButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnHome;
      AppCompatButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnInput;
      AppCompatButton btnInput = ViewBindings.findChildViewById(rootView, id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btnKeyboard;
      AppCompatButton btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      AppCompatButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMute;
      AppCompatButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnNetflix;
      AppCompatButton btnNetflix = ViewBindings.findChildViewById(rootView, id);
      if (btnNetflix == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnPower;
      AppCompatButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btnRight;
      AppCompatButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnT;
      AppCompatButton btnT = ViewBindings.findChildViewById(rootView, id);
      if (btnT == null) {
        break missingId;
      }

      id = R.id.btnUp;
      AppCompatButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.btnVolumeDown;
      AppCompatButton btnVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeDown == null) {
        break missingId;
      }

      id = R.id.btnVolumeUp;
      AppCompatButton btnVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeUp == null) {
        break missingId;
      }

      id = R.id.imgChannel;
      ImageView imgChannel = ViewBindings.findChildViewById(rootView, id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.imgLeftRightUpDown;
      ImageView imgLeftRightUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftRightUpDown == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RemoteFragBinding((ConstraintLayout) rootView, btnApp, btnBack, btnDown, btnHome,
          btnInput, btnKeyboard, btnLeft, btnMenu, btnMute, btnNetflix, btnOk, btnPower, btnRight,
          btnSetting, btnT, btnUp, btnVolumeDown, btnVolumeUp, imgChannel, imgLeftRightUpDown);
    }
    // getResourceName turns the int id into its readable resource name, of the form
    // package:id/btnOk, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause. For example,
    // a layout without btnOk ends the call here with that id's name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
