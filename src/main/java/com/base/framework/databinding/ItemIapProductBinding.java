/*
 * Holds the views of an inflated item_iap_product layout as typed fields, so callers reach them
 * without lookups. Both inflate overloads create the view tree and pass its root to bind. bind
 * looks up each required child id in turn and builds the binding only when all are found. The
 * first id that is not found becomes a NullPointerException naming that resource. The root is cast
 * to ConstraintLayout and serves both as getRoot and as cslPackage.
 */
package com.base.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.framework.R;

/**
 * Typed references to the views of item_iap_product, whose root is the cslPackage ConstraintLayout.
 */
public final class ItemIapProductBinding implements ViewBinding {
    /**
     * The view handed to bind; it is the same object as cslPackage.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout cslPackage;

    public final ConstraintLayout cslProductContent;

    public final LinearLayout llFreeTrial;

    public final LinearLayout llYear;

    public final TextView tvFreeTrial;

    public final TextView tvFreeTrialTitle;

    public final TextView tvPackage;

    public final TextView tvPopular;

    public final TextView tvProductPrice;

    public final TextView tvSave;

    private ItemIapProductBinding(final ConstraintLayout rootView, final ConstraintLayout cslPackage,
            final ConstraintLayout cslProductContent, final LinearLayout llFreeTrial, final LinearLayout llYear,
            final TextView tvFreeTrial, final TextView tvFreeTrialTitle, final TextView tvPackage,
            final TextView tvPopular, final TextView tvProductPrice, final TextView tvSave) {
        this.rootView = rootView;
        this.cslPackage = cslPackage;
        this.cslProductContent = cslProductContent;
        this.llFreeTrial = llFreeTrial;
        this.llYear = llYear;
        this.tvFreeTrial = tvFreeTrial;
        this.tvFreeTrialTitle = tvFreeTrialTitle;
        this.tvPackage = tvPackage;
        this.tvPopular = tvPopular;
        this.tvProductPrice = tvProductPrice;
        this.tvSave = tvSave;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIapProductBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have nothing to resolve against, and the
        // view comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIapProductBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attach false and adds the root by hand. The parent still supplies layout
        // params, and bind receives the item's root rather than the parent, which inflate returns
        // when it attaches.
        final View root = inflater.inflate(R.layout.item_iap_product, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or addView fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIapProductBinding bind(@NonNull final View rootView) {
        // Always holds the id being looked up, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block to the throw below, and success returns from
        // inside it. The cast that follows throws ClassCastException before any id is checked if
        // the root is not a ConstraintLayout.
        missingId: {
            // The root view itself carries the cslPackage id.
            final ConstraintLayout cslPackage = (ConstraintLayout) rootView;
            id = R.id.cslProductContent;
            // findChildViewById searches below the root; null means the layout has no view with
            // that id.
            final ConstraintLayout cslProductContent = ViewBindings.findChildViewById(rootView, id);
            if (cslProductContent == null) {
                break missingId;
            }
            id = R.id.llFreeTrial;
            final LinearLayout llFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (llFreeTrial == null) {
                break missingId;
            }
            id = R.id.llYear;
            final LinearLayout llYear = ViewBindings.findChildViewById(rootView, id);
            if (llYear == null) {
                break missingId;
            }
            id = R.id.tvFreeTrial;
            final TextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrial == null) {
                break missingId;
            }
            id = R.id.tvFreeTrialTitle;
            final TextView tvFreeTrialTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrialTitle == null) {
                break missingId;
            }
            id = R.id.tvPackage;
            final TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
            if (tvPackage == null) {
                break missingId;
            }
            id = R.id.tvPopular;
            final TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
            if (tvPopular == null) {
                break missingId;
            }
            id = R.id.tvProductPrice;
            final TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }
            id = R.id.tvSave;
            final TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            // rootView is passed twice: once as the stored root and once as cslPackage.
            return new ItemIapProductBinding((ConstraintLayout) rootView, cslPackage, cslProductContent, llFreeTrial,
                    llYear, tvFreeTrial, tvFreeTrialTitle, tvPackage, tvPopular, tvProductPrice, tvSave);
        }
        // getResourceName gives "package:type/entry", so a layout without tvSave produces a
        // message ending in ":id/tvSave".
        final String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a layout without a required view fail as soon as it is bound, not
        // later when that field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
