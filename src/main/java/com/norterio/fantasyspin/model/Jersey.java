package com.norterio.fantasyspin.model;

import java.io.Serializable;

/**
 * A team's jersey: the image path on the server and its two colours ("#rrggbb").
 */
public class Jersey implements Serializable {
    private String image;
    private String color1;
    private String color2;

    public String getImage() {
        return image;
    }

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }
}
