/*
 * Marks an IAPProduct as a one-time purchase or a subscription.
 */
package com.base.framework.billing.model

enum class IAPProductType {
    InApp,
    Subscription
}
