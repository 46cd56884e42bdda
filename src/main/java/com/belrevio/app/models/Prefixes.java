/*
 * Holds the prefix list parsed by Gson and a second list of display labels derived from it. The
 * label list is not part of the JSON and stays null until setPrefixesNameList builds it from the
 * parsed list, so that call must come before getPrefixesNameList.
 */
package com.belrevio.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Prefixes {


        @SerializedName("prefixes")
        @Expose
        private List<Prefix> prefixesList = null;
        //Nombres completos de los prefijos
        private ArrayList<String> prefixesNameList = null;

        /**
         * No args constructor for use in serialization
         *
         */
        public Prefixes() {
        }

        public Prefixes(List<Prefix> prefixesList) {
            super();
            this.prefixesList = prefixesList;
        }

    public List<Prefix> getPrefixesList() {
        return prefixesList;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("prefixes", prefixesList).toString();
    }


    /**
     * Returns null when the list was never set.
     */
    public Prefix getFirstPrefix() {
        Prefix firstPrefix = null;

        if (prefixesList != null)
            firstPrefix = prefixesList.get(0);
        return  firstPrefix;
    }

    /**
     * Builds the labels in list order with one getFullPrefixName per prefix, so index i in both
     * lists refers to the same prefix; prefixesList has to be set first.
     */
    public void setPrefixesNameList() {

        prefixesNameList = new ArrayList<String>(prefixesList.size());

        for (Prefix prefix: prefixesList) {
            prefixesNameList.add(prefix.getFullPrefixName());
        }
    }

    public ArrayList<String> getPrefixesNameList() {
        return prefixesNameList;
    }

}
