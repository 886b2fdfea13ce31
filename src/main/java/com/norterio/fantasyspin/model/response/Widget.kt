/*
 * Describes a widget as five optional strings bound to same-named JSON keys, and is Serializable
 * so Java object serialization can carry it.
 */
package com.norterio.fantasyspin.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Widget(@SerializedName("action") val action: String? = null,
                  @SerializedName("button") val button: String? = null,
                  @SerializedName("icon") val icon: String? = null,
                  @SerializedName("note") val note: String? = null,
                  @SerializedName("title") val title: String? = null) : Serializable
