/*
 * Builds a vertical list screen, checks connectivity with ServiceManager and, when online,
 * requests the Hindi list asynchronously and binds it through HindiAdepter. The loading dialog
 * opened at the start is closed in all four outcomes: offline, parsed response, an exception while
 * handling the response, and a failed call. Failures are shown as a TastyToast in its ERROR style.
 * The RecyclerView reference is stored in a field before the request so the callback can use it.
 */
package com.elrinix.sadvideostatus.Fregment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrinix.sadvideostatus.Api.ApiClient;
import com.elrinix.sadvideostatus.Api.ApiInterface;
import com.elrinix.sadvideostatus.Api.Hindi;
import com.elrinix.sadvideostatus.Api.HindiList;
import com.elrinix.sadvideostatus.Api.ServiceManager;
import com.elrinix.sadvideostatus.R;
import com.elrinix.sadvideostatus.adepater.HindiAdepter;
import com.roger.catloadinglibrary.CatLoadingView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists Hindi videos fetched through getHindi. The loading dialog stays until the request ends.
 */
public class HindiVideo extends Fragment {

    /**
     * Set before the call is queued; onResponse later installs the adapter on it.
     */
    private RecyclerView recyclerView;
    /**
     * Filled from the response body in onResponse; it is null until then.
     */
    private List<Hindi> list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The RecyclerView is looked up in fragment_love_video, so loveR must exist in that layout
        // or recyclerView ends up null.
        View view = inflater.inflate(R.layout.fragment_love_video,container,false);
        final CatLoadingView loadingView = new CatLoadingView();
        // Opened before the connectivity check; it is dismissed again when no call is made.
        loadingView.show(getFragmentManager(),"LOADING");
        // The dialog cannot be closed by tapping outside it; only the dismiss calls in the
        // outcomes below remove it.
        loadingView.setCanceledOnTouchOutside(false);
        recyclerView = view.findViewById(R.id.loveR);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // A vertical LinearLayoutManager has to be set before the RecyclerView can lay out rows.
        recyclerView.setLayoutManager(linearLayoutManager);
        ServiceManager manager = new ServiceManager(getActivity());
        if (manager.isNetworkAvailable()) {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        Call<HindiList> call = apiInterface.getHindi();
        // The request runs in the background, and Retrofit on Android returns to the main thread
        // for both callbacks, so views can be updated there.
        call.enqueue(new Callback<HindiList>() {
            @Override
            public void onResponse(@NonNull Call<HindiList> call, @NonNull Response<HindiList> response) {
                try {
                    // body() is null on a non-2xx response. The exception jumps to the catch,
                    // which dismisses the loading view and shows the toast.
                    list = response.body().getHinlist();
                    loadingView.dismiss();

                    // Combines the parsed list with the fragment's Context; setAdapter then shows
                    // the rows.
                    HindiAdepter hindiAdepter = new HindiAdepter(list, getContext());
                    recyclerView.setAdapter(hindiAdepter);
                }catch (Exception c){
                    loadingView.dismiss();
                    // The error-styled toast is the only feedback; the list stays without an
                    // adapter.
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(@NonNull Call<HindiList> call, @NonNull Throwable t) {
                // Reached when the call produced no usable response, such as a connection error or
                // an unconvertible body.
                loadingView.dismiss();
                TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }
        });

        } else {
            // Offline: no request is made and no message is shown to the user.
            loadingView.dismiss();
        }

        return view;
     }
}
