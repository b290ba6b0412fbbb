/*
 * Declares three Retrofit POST calls, one per language, each fetching a fixed JSON path relative
 * to the base URL into a list wrapper.
 */
package com.elrinix.sadvideostatus.Api;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ApiInterface {
    @POST("English%20Video/English%20Love%20Video.json")
    Call<EnglishList> getEnglish();
    @POST("Hindi%20Video/Hindi%20Love%20Video.json")
    Call<HindiList> getHindi();
    @POST("Gujarati%20Video/Gujarati%20Love%20Video.json")
    Call<GujaratiList> getGujarati();

}
