/*
 * Binds the dialog_fox_ads layout to typed view references. inflate builds the tree and passes its
 * root to bind, which resolves each required view by id in field order. bind either returns a
 * binding holding all of them or throws, naming the first view that is absent. Unlike the other
 * fields, rlContainer is the root view itself rather than a lookup result, so getRoot and
 * rlContainer return the same LinearLayout.
 */
package com.base.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.framework.R;
import com.youth.banner.Banner;

public final class DialogFoxAdsBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so a root of any other type fails there with
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final Banner banner;

    public final ImageButton btnClose;

    public final CardView cardViewImage;

    public final ConstraintLayout clApp;

    public final ImageView imgLogoApp;

    public final AppCompatImageView ivBlur;

    public final AppCompatRatingBar ratingBar;

    /**
     * Same object as rootView; bind assigns it directly and performs no lookup for it.
     */
    public final LinearLayout rlContainer;

    public final TextView tvAd;

    public final TextView tvDescription;

    public final TextView tvInstall;

    public final TextView tvTitle;

    /**
     * Private so that instances come only from bind, after every looked-up view has been checked
     * against null.
     */
    private DialogFoxAdsBinding(final LinearLayout rootView, final Banner banner, final ImageButton btnClose,
            final CardView cardViewImage, final ConstraintLayout clApp, final ImageView imgLogoApp,
            final AppCompatImageView ivBlur, final AppCompatRatingBar ratingBar, final LinearLayout rlContainer,
            final TextView tvAd, final TextView tvDescription, final TextView tvInstall, final TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnClose = btnClose;
        this.cardViewImage = cardViewImage;
        this.clApp = clApp;
        this.imgLogoApp = imgLogoApp;
        this.ivBlur = ivBlur;
        this.ratingBar = ratingBar;
        this.rlContainer = rlContainer;
        this.tvAd = tvAd;
        this.tvDescription = tvDescription;
        this.tvInstall = tvInstall;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFoxAdsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFoxAdsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only lends layout params and
        // the root is added by addView below; attachToParent true with a null parent throws there.
        final View root = inflater.inflate(R.layout.dialog_fox_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFoxAdsBinding bind(@NonNull final View rootView) {
        // Records the id under lookup so that the error after a break can name the view that was
        // not found.
        int id;
        // A null lookup breaks out of this block and skips the return, reaching the throw. Because
        // lookups run in field order, a tree missing both banner and tv_title reports only banner.
        missingId: {
            id = R.id.banner;
            final Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.btn_close;
            final ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.cardViewImage;
            final CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
            if (cardViewImage == null) {
                break missingId;
            }
            id = R.id.cl_app;
            final ConstraintLayout clApp = ViewBindings.findChildViewById(rootView, id);
            if (clApp == null) {
                break missingId;
            }
            id = R.id.imgLogoApp;
            final ImageView imgLogoApp = ViewBindings.findChildViewById(rootView, id);
            if (imgLogoApp == null) {
                break missingId;
            }
            id = R.id.iv_blur;
            final AppCompatImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
            if (ivBlur == null) {
                break missingId;
            }
            id = R.id.ratingBar;
            final AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }
            // The root view itself carries the rlContainer id.
            final LinearLayout rlContainer = (LinearLayout) rootView;
            // id is not set for the container, since taking the root needs no lookup and cannot
            // yield null; any failure from here on names tv_ad or a later id.
            id = R.id.tv_ad;
            final TextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }
            id = R.id.tv_description;
            final TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tv_install;
            final TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
            if (tvInstall == null) {
                break missingId;
            }
            id = R.id.tv_title;
            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new DialogFoxAdsBinding((LinearLayout) rootView, banner, btnClose, cardViewImage, clApp, imgLogoApp,
                    ivBlur, ratingBar, rlContainer, tvAd, tvDescription, tvInstall, tvTitle);
        }
        // getResourceName turns the int id into its package:type/entry name, so a tree without
        // btn_close produces a message ending in id/btn_close rather than a raw number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
