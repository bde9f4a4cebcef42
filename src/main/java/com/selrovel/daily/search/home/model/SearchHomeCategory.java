/*
 * Holds one category label for a list row.
 */
package com.selrovel.daily.search.home.model;

public class SearchHomeCategory {
    public SearchHomeCategory(String name) {
        this.name = name;
    }

    public String name;
}
