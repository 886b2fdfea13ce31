/*
 * Builds a JSONObject from the key array through c_2, then replaces its "md" object with what
 * d_2.a returns for it when that is non-null. The static overload can be called on its own with
 * any JSONObject; it edits that object in place and returns the same instance.
 */
package com.ironsource.environment.e

import com.ironsource.environment.c.c_2
import com.ironsource.environment.c.d_2
import org.json.JSONException
import org.json.JSONObject

class b_2 {
    @JvmField
    val a: Array<String> = a_2.a()

    @JvmField
    val b = c_2()

    /**
     * Reads the data for the token keys and returns it with its processed "md" entry.
     */
    @Deprecated(
        "Use the new method getToken(context: Context)",
        level = DeprecationLevel.WARNING
    )
    @Throws(JSONException::class)
    fun a(): JSONObject {
        val deviceAttributesJson: JSONObject = b.a(a)
        return a(deviceAttributesJson)
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun a(deviceAttributesJson: JSONObject): JSONObject {
            val processedMetadata = d_2.a(deviceAttributesJson.optJSONObject("md"))
            // When d_2.a yields null, the existing "md" entry, or its absence, is left as it is.
            if (processedMetadata != null)
            {
                deviceAttributesJson.put("md", processedMetadata)
            }
            return deviceAttributesJson
        }
    }
}
