/*
 * Binds the item_banner_ad_fox_app layout, a ConstraintLayout root holding one required image
 * view, and throws at bind time if that image is absent.
 */
package com.base.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.framework.R;

public final class ItemBannerAdFoxAppBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView ivBanner;

    private ItemBannerAdFoxAppBinding(final ConstraintLayout rootView, final AppCompatImageView ivBanner) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBannerAdFoxAppBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerAdFoxAppBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; the root is added to
        // the parent, which must then be non-null, only when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_banner_ad_fox_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerAdFoxAppBinding bind(@NonNull final View rootView) {
        // With a single required view there is no labelled block; the id is fixed before the
        // lookup so that the error can name it.
        final int id;
        id = R.id.iv_banner;
        final AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
        if (ivBanner == null) {
            // For example, a tree without iv_banner produces a message ending in id/iv_banner.
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast fails with ClassCastException if the root is not a ConstraintLayout.
        return new ItemBannerAdFoxAppBinding((ConstraintLayout) rootView, ivBanner);
    }
}
