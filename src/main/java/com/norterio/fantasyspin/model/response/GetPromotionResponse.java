/*
 * Parses a list of promotions, each a Serializable record of display and action fields mapped by
 * explicit JSON keys, with a getter and a setter for every field.
 */
package com.norterio.fantasyspin.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPromotionResponse extends BaseResponse {

    /**
     * Public and unannotated, so Gson reads it from the key promotions; GetLeagueStatusResponse
     * holds a list of the same type.
     */
    public List<Promotion> promotions;

    /**
     * Implements Serializable so instances can go through Java serialization; every field is a
     * String or an int.
     */
    public static class Promotion implements Serializable {
        @SerializedName("action")
        private String action;
        /**
         * The JSON key is _id while the Java name is id, and the annotation is what links them.
         */
        @SerializedName("_id")
        private String id;
        @SerializedName("image")
        private String image;
        @SerializedName("key")
        private String key;
        @SerializedName("offerwall")
        private String offerwall;
        /**
         * order and status are primitive ints, so a missing key reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        @SerializedName("order")
        private int order;
        @SerializedName("param")
        private String param;
        @SerializedName("status")
        private int status;

        public String getAction() {
            return action;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getKey() {
            return key;
        }

        public String getOfferwall() {
            return offerwall;
        }

        public int getOrder() {
            return order;
        }

        public String getParam() {
            return param;
        }

        public int getStatus() {
            return status;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setOfferwall(String offerwall) {
            this.offerwall = offerwall;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public void setStatus(int status) {
            this.status = status;
        }


    }
}
