/*
 * Pairs a public boolean result with a public response string that starts non-null.
 */
package com.norterio.fantasyspin.model;

public class GSResponse {
    public boolean result;
    public String response = "";

    public GSResponse() {
    }

}
