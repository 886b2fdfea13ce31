/*
 * Four String properties, each with a plain getter and setter and null until set. The class is
 * Serializable, and AchievementCareer extends it with extra fields.
 */
package com.norterio.fantasyspin.model;

import java.io.Serializable;

public class DefaultCareer implements Serializable {
    private String icon;
    private String k;
    private String t;
    private String v;

    public String getIcon() {
        return icon;
    }

    public String getK() {
        return k;
    }

    public String getT() {
        return t;
    }

    public String getV() {
        return v;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setV(String v) {
        this.v = v;
    }
}
