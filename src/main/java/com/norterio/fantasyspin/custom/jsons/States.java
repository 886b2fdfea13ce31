package com.norterio.fantasyspin.custom.jsons;

/**
 * The states of a country, as Countrys.Country holds them. They come with the country list that
 * ModelManager stores.
 */
public class States {

    public static class State {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
