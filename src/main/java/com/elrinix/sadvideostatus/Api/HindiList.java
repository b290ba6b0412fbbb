/*
 * Gson target for the Hindi response; the JSON key "array" becomes the list that getHinlist
 * returns.
 */
package com.elrinix.sadvideostatus.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HindiList {
    @SerializedName("array")
    private List<Hindi> hinlist;

    public List<Hindi> getHinlist() {
        return hinlist;
    }

    public void setHinlist(List<Hindi> hinlist) {
        this.hinlist = hinlist;
    }
}
