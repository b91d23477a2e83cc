package com.base.framework.billing.model

import com.android.billingclient.api.ProductDetails

/**
 * One product row: a one-time (InApp) or subscription product from the store, with its free trial
 * and whether the user picked it.
 */
data class IAPProduct(
    val productType: IAPProductType,
    val skuDetails: ProductDetails?,
    val isFreeTrial: Boolean = false,
    val freeTrialDays: Int = 0,
    var isItemSelected: Boolean = false
)
