/*
 * Gson target for the Gujarati response, mapping the JSON key "array" onto the list of entries
 * that getGujlist returns.
 */
package com.elrinix.sadvideostatus.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GujaratiList {
    @SerializedName("array")
    private List<Gujarati> gujlist;

    public List<Gujarati> getGujlist() {
        return gujlist;
    }

    public void setGujlist(List<Gujarati> gujlist) {
        this.gujlist = gujlist;
    }
}
