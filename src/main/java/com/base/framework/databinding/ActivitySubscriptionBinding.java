/*
 * Binds the activity_subscription layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id and either returns a binding
 * holding all of them or throws. The binding keeps no other state, so every field stays fixed for
 * its lifetime and refers to a view inside the tree returned by getRoot. Callers either inflate a
 * fresh tree or call bind on a tree already inflated from the same layout.
 */
package com.base.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.framework.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot; bind casts it to ScrollView, so a
     * root of any other type fails there with ClassCastException.
     */
    private final ScrollView rootView;

    /**
     * Each public field is filled by a lookup in bind and is never null once a binding exists.
     */
    public final LinearLayout llAccess;

    public final LinearLayout llBorder;

    public final RelativeLayout llItemSubs;

    public final LinearLayout llPolicy;

    public final RecyclerView rvProductItems;

    public final Toolbar toolbar;

    public final TextView tvContinue;

    public final TextView tvContinueDes;

    public final TextView tvPrivacy;

    public final TextView tvTermOfUse;

    public final TextView tvUpgrade;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private ActivitySubscriptionBinding(final ScrollView rootView, final LinearLayout llAccess,
            final LinearLayout llBorder, final RelativeLayout llItemSubs, final LinearLayout llPolicy,
            final RecyclerView rvProductItems, final Toolbar toolbar, final TextView tvContinue,
            final TextView tvContinueDes, final TextView tvPrivacy, final TextView tvTermOfUse,
            final TextView tvUpgrade) {
        this.rootView = rootView;
        this.llAccess = llAccess;
        this.llBorder = llBorder;
        this.llItemSubs = llItemSubs;
        this.llPolicy = llPolicy;
        this.rvProductItems = rvProductItems;
        this.toolbar = toolbar;
        this.tvContinue = tvContinue;
        this.tvContinueDes = tvContinueDes;
        this.tvPrivacy = tvPrivacy;
        this.tvTermOfUse = tvTermOfUse;
        this.tvUpgrade = tvUpgrade;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies layout params
        // here and the root is added by addView below; with attachToParent true the parent must be
        // non-null or addView throws.
        final View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull final View rootView) {
        // Holds the id currently being looked up so that, after a break, the error can name the
        // view that was not found.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and falling through to
        // the throw; lookups run in field order, so only the first missing view is reported.
        missingId: {
            id = R.id.llAccess;
            final LinearLayout llAccess = ViewBindings.findChildViewById(rootView, id);
            if (llAccess == null) {
                break missingId;
            }
            id = R.id.llBorder;
            final LinearLayout llBorder = ViewBindings.findChildViewById(rootView, id);
            if (llBorder == null) {
                break missingId;
            }
            id = R.id.llItemSubs;
            final RelativeLayout llItemSubs = ViewBindings.findChildViewById(rootView, id);
            if (llItemSubs == null) {
                break missingId;
            }
            id = R.id.llPolicy;
            final LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
            if (llPolicy == null) {
                break missingId;
            }
            id = R.id.rvProductItems;
            final RecyclerView rvProductItems = ViewBindings.findChildViewById(rootView, id);
            if (rvProductItems == null) {
                break missingId;
            }
            id = R.id.toolbar;
            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvContinue;
            final TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }
            id = R.id.tvContinueDes;
            final TextView tvContinueDes = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueDes == null) {
                break missingId;
            }
            id = R.id.tvPrivacy;
            final TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }
            id = R.id.tvTermOfUse;
            final TextView tvTermOfUse = ViewBindings.findChildViewById(rootView, id);
            if (tvTermOfUse == null) {
                break missingId;
            }
            id = R.id.tvUpgrade;
            final TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }
            return new ActivitySubscriptionBinding((ScrollView) rootView, llAccess, llBorder, llItemSubs, llPolicy,
                    rvProductItems, toolbar, tvContinue, tvContinueDes, tvPrivacy, tvTermOfUse, tvUpgrade);
        }
        // For example, if the layout lacks tvContinue, id still holds R.id.tvContinue here, and
        // getResourceName turns it into a name ending in id/tvContinue for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
