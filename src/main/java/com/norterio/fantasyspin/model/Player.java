/*
 * Contract for a listed entry: its name, role and rpl string.
 */
package com.norterio.fantasyspin.model;

public interface Player {
    String getName();
    String getRole();
    String getRplString();
}
