/*
 * Holds the content of a premium intro screen: title, text, button label, one purchase and a list
 * of course purchases. PremierPurchase bundles a name, a price kept as a string and a store key.
 * Every field starts null, and the accessors only store and return it.
 */
package com.norterio.fantasyspin.model.response;

import java.util.ArrayList;

public class PremierIntroResponse extends BaseResponse {
    private String button;
    /**
     * Declared as a concrete ArrayList in both the getter and the setter, so callers must pass an
     * ArrayList, not just any List.
     */
    private ArrayList<PremierPurchase> courses;
    private PremierPurchase purchase;
    private String text;
    private String title;

    public String getButton() {
        return this.button;
    }

    public ArrayList<PremierPurchase> getCourses() {
        return this.courses;
    }

    public PremierPurchase getPurchase() {
        return this.purchase;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setCourses(ArrayList<PremierPurchase> courses) {
        this.courses = courses;
    }

    public void setPurchase(PremierPurchase purchase) {
        this.purchase = purchase;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class PremierPurchase {
        private String name;
        /**
         * Kept as a String, so the text is stored exactly as received and no numeric handling
         * happens here.
         */
        private String price;
        private String storeKey;

        public String getName() {
            return this.name;
        }

        public String getPrice() {
            return this.price;
        }

        public String getStoreKey() {
            return this.storeKey;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setStoreKey(String storeKey) {
            this.storeKey = storeKey;
        }
    }
}
