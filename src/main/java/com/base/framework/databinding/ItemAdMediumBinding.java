/*
 * Binds the item_ad_medium layout to typed views. inflate builds the tree and passes its CardView
 * root to bind. bind looks up eleven views by id: the advertiser, icon, body, call-to-action,
 * headline, media, price, stars, store, the NativeAdView and the ad label. It returns a binding
 * only when every one of them is found; otherwise it throws, naming the first one missing. Each
 * field stays fixed and refers to a view inside the tree returned by getRoot.
 */
package com.base.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.framework.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ItemAdMediumBinding implements ViewBinding {
    /**
     * bind casts the root to CardView, so a root of any other type fails there with
     * ClassCastException.
     */
    private final CardView rootView;

    public final TextView adAdvertiser;

    public final ImageView adAppIcon;

    public final TextView adBody;

    public final Button adCallToAction;

    public final TextView adHeadline;

    public final MediaView adMedia;

    public final TextView adPrice;

    public final RatingBar adStars;

    public final TextView adStore;

    /**
     * Found by id below the root like the other views, so it sits inside the CardView rather than
     * being the root; the other ad views are looked up from the root, not from this view.
     */
    public final NativeAdView nativeView;

    public final TextView tvAd;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private ItemAdMediumBinding(final CardView rootView, final TextView adAdvertiser, final ImageView adAppIcon,
            final TextView adBody, final Button adCallToAction, final TextView adHeadline, final MediaView adMedia,
            final TextView adPrice, final RatingBar adStars, final TextView adStore, final NativeAdView nativeView,
            final TextView tvAd) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.nativeView = nativeView;
        this.tvAd = tvAd;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAdMediumBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAdMediumBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params and
        // the root is added by addView below; attachToParent true with a null parent throws there.
        final View root = inflater.inflate(R.layout.item_ad_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAdMediumBinding bind(@NonNull final View rootView) {
        // Tracks the id being looked up so that, after a break, the error can name the view that
        // was not found.
        int id;
        // A failed lookup breaks out of this block past the return and into the throw; lookups run
        // in field order, so only the first missing view is reported.
        missingId: {
            id = R.id.ad_advertiser;
            final TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiser == null) {
                break missingId;
            }
            id = R.id.ad_app_icon;
            final ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }
            id = R.id.ad_body;
            final TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }
            id = R.id.ad_call_to_action;
            final Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }
            id = R.id.ad_headline;
            final TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }
            id = R.id.ad_media;
            final MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }
            id = R.id.ad_price;
            final TextView adPrice = ViewBindings.findChildViewById(rootView, id);
            if (adPrice == null) {
                break missingId;
            }
            id = R.id.ad_stars;
            final RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
            if (adStars == null) {
                break missingId;
            }
            id = R.id.ad_store;
            final TextView adStore = ViewBindings.findChildViewById(rootView, id);
            if (adStore == null) {
                break missingId;
            }
            id = R.id.nativeView;
            final NativeAdView nativeView = ViewBindings.findChildViewById(rootView, id);
            if (nativeView == null) {
                break missingId;
            }
            id = R.id.tv_ad;
            final TextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }
            return new ItemAdMediumBinding((CardView) rootView, adAdvertiser, adAppIcon, adBody, adCallToAction,
                    adHeadline, adMedia, adPrice, adStars, adStore, nativeView, tvAd);
        }
        // For example, if ad_media is absent, id still holds R.id.ad_media here, and the message
        // ends with that resource's id/ad_media name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
