/*
 * Renders a list of IAPProduct entries as selectable billing cards in a RecyclerView and reports
 * taps to the caller. setProductList replaces the whole backing list and triggers a full rebind.
 * onBindViewHolder then chooses one of two layouts per item: a free-trial layout when isFreeTrial
 * is set, and a price-and-package layout otherwise. Prices and periods come from the product's
 * skuDetails offer data, and the card background reflects isItemSelected.
 */
package com.base.framework.billing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.base.framework.R
import com.base.framework.billing.model.IAPProduct
import com.base.framework.billing.model.IAPProductType
import com.base.framework.billing.utils.BillingFormatUtils
import com.base.framework.databinding.ItemIapProductBinding

/**
 * listener receives the tapped product and the position it had when its row was last bound.
 */
class IAPProductAdapter(
    private val context: Context,
    private val listener: (product: IAPProduct, position: Int) -> Unit
) : RecyclerView.Adapter<IAPProductAdapter.VH>() {
    /**
     * Starts empty, so getItemCount is zero until setProductList is called.
     */
    private var iapProducts: List<IAPProduct> = listOf()

    inner class VH(val binding: ItemIapProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(ItemIapProductBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = iapProducts.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        // The position is captured at bind time. Because the list is only replaced through a full
        // refresh, it matches the index into iapProducts at the last refresh.
        holder.binding.root.setOnClickListener { listener.invoke(item, position) }
        holder.binding.apply {
            // Both branches set the visibility of every toggled view, so a recycled row never
            // keeps the other layout's views showing.
            if (item.isFreeTrial) {
                tvPopular.visibility = View.VISIBLE
                cslProductContent.visibility = View.GONE
                llFreeTrial.visibility = View.VISIBLE
                llYear.visibility = View.VISIBLE
                tvSave.visibility = View.GONE
                tvFreeTrial.text =
                    context.getString(
                        R.string.free_trial,
                        BillingFormatUtils.getTimePackage(item.freeTrialDays.toString())
                    )
                // The description takes both the price and the billing period from the first
                // pricing phase of the second subscription offer (index 1). A null anywhere in
                // that chain turns the period into an empty string.
                tvFreeTrialTitle.text = context.getString(
                    R.string.free_trial_description,
                    item.skuDetails?.subscriptionOfferDetails?.get(1)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice,
                    BillingFormatUtils.getTimePackage(item.skuDetails?.subscriptionOfferDetails?.get(1)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod
                        ?: "")
                )
            } else {
                tvPopular.visibility = View.GONE
                cslProductContent.visibility = View.VISIBLE
                llFreeTrial.visibility = View.GONE
                llYear.visibility = View.GONE

                // Show price and package
                tvProductPrice.text =
                    if (item.skuDetails != null) {
                        if (item.skuDetails!!.productType == BillingClient.ProductType.INAPP)
                            item.skuDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice
                        else
                            item.skuDetails!!.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                    } else ""
                // Only InApp items show the save badge and the lifetime label. Every other type
                // derives its package name from the first offer's billing period.
                when (item.productType) {
                    IAPProductType.InApp -> {
                        tvSave.visibility = View.VISIBLE
                        tvPackage.text = context.getString(R.string.lifetime)
                    }

                    else -> {
                        tvSave.visibility = View.GONE
                        tvPackage.text =
                            BillingFormatUtils.getNamePackage(
                                item.skuDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod
                                    ?: ""
                            )
                    }
                }
            }
            // The background is assigned in both cases, so a recycled view cannot carry over the
            // previous row's selection.
            if (!item.isItemSelected) {
                cslPackage.background = ContextCompat.getDrawable(context, R.drawable.bg_package)
            } else {
                cslPackage.background = ContextCompat.getDrawable(context, R.drawable.bg_year)
            }
        }
    }

    fun setProductList(iapProducts: List<IAPProduct>) {
        setIapProducts(iapProducts)
    }

    /**
     * This stores a reference to the given list rather than a copy, then rebinds all rows. Later
     * changes, such as a new selection, need another call before they show.
     */
    private fun setIapProducts(iapProducts: List<IAPProduct>) {
        this.iapProducts = iapProducts
        notifyDataSetChanged()
    }

    /**
     * Throws if position is outside the current list.
     */
    private fun getItem(position: Int): IAPProduct = iapProducts[position]
}
