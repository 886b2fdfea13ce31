/*
 * Compares a currency's key with a raw string, case-sensitively, so TOKEN matches "token" but not
 * "Token".
 */
@file:JvmName("CurrencyKt")

package com.norterio.fantasyspin.common

fun Currency.isCurrencyType(currency: String): Boolean {
    return this.currencyKey == currency
}
