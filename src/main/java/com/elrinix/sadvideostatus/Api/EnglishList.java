/*
 * Gson target for the English response: the JSON key "array" fills the list of English entries
 * that getEnglist returns.
 */
package com.elrinix.sadvideostatus.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EnglishList {
    @SerializedName("array")
    private List<English> englist;

    public List<English> getEnglist() {
        return englist;
    }

    public void setEnglist(List<English> englist) {
        this.englist = englist;
    }


}
