/*
 * Country records filled by Gson, with lookup helpers that read the country list from
 * ModelManager. getCountry fetches that list on every call. It returns the first country whose
 * code or name exactly matches the keyword, or null when none matches.
 */
package com.norterio.fantasyspin.custom.jsons;

import com.norterio.fantasyspin.data.ModelManager;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Countrys {

    public static class Country {
        private String code;
        /**
         * The JSON key countrycode maps to this int field.
         */
        @SerializedName("countrycode")
        private int countryCode;
        private String name;
        private int order;
        private ArrayList<States.State> states;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCountryCode() {
            return countryCode;
        }

        /**
         * The countryCode and name setters return this so they can be chained.
         */
        public Country setCountryCode(int countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public String getName() {
            return name;
        }

        public Country setName(String name) {
            this.name = name;
            return this;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public ArrayList<States.State> getStates() {
            return states;
        }

        public void setStates(ArrayList<States.State> states) {
            this.states = states;
        }

    }

    private static final String countrys = "[\n" +
            "{\"name\": \"USA\", \"code\": \"US\"},\n" +
            "{\"name\": \"Canada\", \"code\": \"CA\"}]";

    public static ArrayList<Country> getCountries() {
        ArrayList<Country> countries = ModelManager.get().loadCountries();
        return countries;
    }

    /**
     * Matching is exact and case-sensitive against either field, so the keyword may be a short
     * code or a full name.
     */
    public static Country getCountry(String keyword) {
        for (Country country : getCountries()) {
            if (country.getCode().equals(keyword) || country.getName().equals(keyword)) {
                return country;
            }
        }
        return null;
    }
}
