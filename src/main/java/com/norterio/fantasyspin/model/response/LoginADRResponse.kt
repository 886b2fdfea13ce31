/*
 * Holds four nullable strings from a login reply and extends DefaultResult.
 */
package com.norterio.fantasyspin.model.response

class LoginADRResponse(
        val exchange: String? = null,
        val domain: String? = null,
        val token: String? = null,
        val participant: String? = null
) : DefaultResult()
