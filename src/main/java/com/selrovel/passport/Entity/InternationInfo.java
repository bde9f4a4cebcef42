/*
 * Data holder for the dialling code list: a public list of beans, each holding one country's code
 * and several forms of its name.
 */
package com.selrovel.passport.Entity;

import java.util.List;

/**
 * The international dialling codes the passport accepts.
 */
public class InternationInfo {

    /**
     * Public and never assigned by any code here, so it stays null until something fills it;
     * callers should check it before iterating.
     */
    public List<InternationCodeBean> list;

    /**
     * Static nested, so a bean can be created without an InternationInfo; every field is a plain
     * String with a getter and setter that check nothing.
     */
    public static class InternationCodeBean {

        private String international_code;
        private String country_chinese;
        private String country_english;
        private String country_short;
        private String country_spell;

        public String getInternational_code() {
            return international_code;
        }

        public void setInternational_code(String international_code) {
            this.international_code = international_code;
        }

        public String getCountry_chinese() {
            return country_chinese;
        }

        public void setCountry_chinese(String country_chinese) {
            this.country_chinese = country_chinese;
        }

        public String getCountry_english() {
            return country_english;
        }

        public void setCountry_english(String country_english) {
            this.country_english = country_english;
        }

        public String getCountry_short() {
            return country_short;
        }

        public void setCountry_short(String country_short) {
            this.country_short = country_short;
        }

        public String getCountry_spell() {
            return country_spell;
        }

        public void setCountry_spell(String country_spell) {
            this.country_spell = country_spell;
        }
    }
}
