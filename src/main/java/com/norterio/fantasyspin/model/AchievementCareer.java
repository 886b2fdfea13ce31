/*
 * Adds a String, an int max and a Reward to the four fields inherited from DefaultCareer, each as
 * a plain property with a getter and setter.
 */
package com.norterio.fantasyspin.model;

public class AchievementCareer extends DefaultCareer {
    private String a;
    private int max;
    private Reward r;

    public String getA() {
        return a;
    }

    public int getMax() {
        return max;
    }

    public Reward getR() {
        return r;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setR(Reward r) {
        this.r = r;
    }
}
