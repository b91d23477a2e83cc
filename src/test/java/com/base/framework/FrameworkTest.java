/*
 * Checks the billing product list adapter, the billing period text helpers and the inflation of
 * the ad layouts' view bindings under Robolectric. Products are built from JSON through
 * TestProductDetails, with small helpers that compose pricing phases and offers into the product
 * JSON. The adapter test lays out a RecyclerView of three products and reads each row's binding to
 * check texts, visibility and background colours. It then clicks a row and checks the callback.
 */
package com.base.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.TestProductDetails;
import com.base.framework.billing.adapter.IAPProductAdapter;
import com.base.framework.billing.model.IAPProduct;
import com.base.framework.billing.model.IAPProductType;
import com.base.framework.billing.utils.BillingFormatUtils;
import com.base.framework.databinding.ActivitySubscriptionBinding;
import com.base.framework.databinding.DialogFoxAdsBinding;
import com.base.framework.databinding.ItemAdMediumBinding;
import com.base.framework.databinding.ItemBannerAdFoxAppBinding;
import com.base.framework.databinding.ItemIapProductBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * One pricing phase; priceAmountMicros is fixed at 1 because only the formatted price and the
     * period are checked.
     */
    private static String phase(String price, String period) {
        return "{\"formattedPrice\":\"" + price + "\",\"billingPeriod\":\"" + period + "\",\"priceAmountMicros\":1}";
    }

    /**
     * An offer with a placeholder token and its phases in the given order; the first phase of the
     * first offer is what a trial row reads.
     */
    private static String offer(String... phases) {
        return "{\"offerIdToken\":\"t\",\"pricingPhases\":[" + String.join(",", phases) + "]}";
    }

    /**
     * offers must be a complete JSON member, such as "subscriptionOfferDetails":[...], because it
     * is spliced in after the type field.
     */
    private static ProductDetails product(String type, String offers) throws Exception {
        return TestProductDetails.fromJson("{\"productId\":\"p\",\"type\":\"" + type + "\"," + offers + "}");
    }

    /**
     * Reads the default colour of a GradientDrawable background; any other drawable type makes the
     * cast throw.
     */
    private static int color(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void productRowsShowTrialLifetimeAndSubscriptionAndHandClicksOn() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivitySubscriptionBinding screen = ActivitySubscriptionBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(screen.getRoot());
        List<Object> clicks = new ArrayList<>();
        // Each click appends the item and then its position, so one click yields a two-element
        // list.
        IAPProductAdapter adapter = new IAPProductAdapter(activity, (item, position) -> {
            clicks.add(item);
            clicks.add(position);
            return null;
        });
        screen.rvProductItems.setLayoutManager(new LinearLayoutManager(activity));
        screen.rvProductItems.setAdapter(adapter);

        // Trial subscription: the first offer's free P3D phase becomes "3 days free trial", and
        // the second offer's $9.99 P1M phase becomes "then $9.99 per 1 month".
        IAPProduct trial = new IAPProduct(IAPProductType.Subscription, product("subs", "\"subscriptionOfferDetails\":["
                + offer(phase("Free", "P3D")) + "," + offer(phase("$9.99", "P1M")) + "]"), true, 3, true);
        // A one-time purchase is shown as "Lifetime" with its one-time price and the save label
        // visible.
        IAPProduct lifetime = new IAPProduct(IAPProductType.InApp, product("inapp",
                "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$19.99\",\"priceAmountMicros\":1}"), false, 0, false);
        // A single paid P1M phase is named "Monthly", and this row hides the save label.
        IAPProduct monthly = new IAPProduct(IAPProductType.Subscription, product("subs",
                "\"subscriptionOfferDetails\":[" + offer(phase("$2.99", "P1M")) + "]"), false, 0, false);
        adapter.setProductList(Arrays.asList(trial, lifetime, monthly));
        // The RecyclerView binds view holders only after measure and layout; the 2000 px height
        // lets all three rows be laid out, so none of the lookups below returns null.
        screen.rvProductItems.measure(0, 0);
        screen.rvProductItems.layout(0, 0, 480, 2000);

        ItemIapProductBinding row0 = ((IAPProductAdapter.VH) screen.rvProductItems.findViewHolderForAdapterPosition(0)).getBinding();
        ItemIapProductBinding row1 = ((IAPProductAdapter.VH) screen.rvProductItems.findViewHolderForAdapterPosition(1)).getBinding();
        ItemIapProductBinding row2 = ((IAPProductAdapter.VH) screen.rvProductItems.findViewHolderForAdapterPosition(2)).getBinding();
        // The trial row shows the popular badge and swaps the normal content block for the
        // free-trial block.
        assertEquals(View.VISIBLE, row0.tvPopular.getVisibility());
        assertEquals(View.GONE, row0.cslProductContent.getVisibility());
        assertEquals(View.VISIBLE, row0.llFreeTrial.getVisibility());
        assertEquals("3 days free trial", row0.tvFreeTrial.getText().toString());
        assertEquals("then $9.99 per 1 month", row0.tvFreeTrialTitle.getText().toString());

        assertEquals(View.GONE, row1.llFreeTrial.getVisibility());
        assertEquals(View.VISIBLE, row1.tvSave.getVisibility());
        assertEquals("$19.99", row1.tvProductPrice.getText().toString());
        assertEquals("Lifetime", row1.tvPackage.getText().toString());

        assertEquals(View.GONE, row2.tvSave.getVisibility());
        assertEquals("$2.99", row2.tvProductPrice.getText().toString());
        assertEquals("Monthly", row2.tvPackage.getText().toString());

        // The first row's package background colour differs from the plain one used by the third
        // row.
        assertEquals(0xFFFFCA28, color(row0.cslPackage));
        assertEquals(0xFFECEFF1, color(row2.cslPackage));

        // Clicking the row's root must pass the product and its adapter position to the callback.
        row2.getRoot().performClick();
        assertEquals(Arrays.asList(monthly, 2), clicks);
    }

    @Test
    public void billingPeriodsReadAsLengthsAndPackageNames() {
        // getTimePackage takes an ISO period or a bare day count: "P1W" gives "1 week", "7" gives
        // "7 days", and "1" gives the singular "1 day".
        assertEquals("1 week", BillingFormatUtils.INSTANCE.getTimePackage("P1W"));
        assertEquals("7 days", BillingFormatUtils.INSTANCE.getTimePackage("7"));
        assertEquals("1 day", BillingFormatUtils.INSTANCE.getTimePackage("1"));
        // getNamePackage names a single-unit period (P1Y is "Yearly") but spells out multiples
        // (P3M is "3 months"), and it returns empty text for empty input.
        assertEquals("Yearly", BillingFormatUtils.INSTANCE.getNamePackage("P1Y"));
        assertEquals("3 months", BillingFormatUtils.INSTANCE.getNamePackage("P3M"));
        assertEquals("", BillingFormatUtils.INSTANCE.getNamePackage(""));
    }

    @Test
    public void theAdViewsInflateThroughTheirBindings() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        DialogFoxAdsBinding dialog = DialogFoxAdsBinding.inflate(inflater);
        assertSame(dialog.getRoot(), dialog.rlContainer);
        assertNotNull(dialog.banner);
        assertNotNull(ItemAdMediumBinding.inflate(inflater).nativeView);
        assertNotNull(ItemBannerAdFoxAppBinding.inflate(inflater).ivBanner);
    }
}
