/*
 * Builds a vertical list screen, checks connectivity with ServiceManager and, when online, fetches
 * the English list asynchronously and hands it to EnglishAdepter. The CatLoadingView shown at the
 * start of onCreateView is dismissed on every path: the offline branch, a parsed response, an
 * exception in the response handler, and a transport failure. The RecyclerView field is set before
 * the request is queued, so the later callback can attach the adapter to it.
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
import android.widget.Toast;

import com.elrinix.sadvideostatus.Api.ApiClient;
import com.elrinix.sadvideostatus.Api.ApiInterface;
import com.elrinix.sadvideostatus.Api.English;
import com.elrinix.sadvideostatus.Api.EnglishList;
import com.elrinix.sadvideostatus.Api.ServiceManager;
import com.elrinix.sadvideostatus.R;
import com.elrinix.sadvideostatus.adepater.EnglishAdepter;
import com.roger.catloadinglibrary.CatLoadingView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists English videos fetched through getEnglish. The loading dialog covers the screen
 * until the request ends.
 */
public class EnglishVideo extends Fragment {



    /**
     * Assigned in onCreateView before the call is queued; the callback, which runs later, reads it
     * to set the adapter.
     */
    RecyclerView recyclerView;
    /**
     * Holds the entries from the last handled response; it is null until the callback runs.
     */
    private List<English> list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sad_video,container,false);
        final CatLoadingView loadingView = new CatLoadingView();
        // Shown before the network check; with no request to wait for it is dismissed again.
        loadingView.show(getFragmentManager(),"LOADING");
        // Touches outside the dialog do not close it, so it stays up until one of the dismiss
        // calls below runs.
        loadingView.setCanceledOnTouchOutside(false);
        loadingView.getTheme();
        recyclerView = view.findViewById(R.id.sadR);
        // The single-argument LinearLayoutManager lays items out vertically; the RecyclerView
        // needs a layout manager before it can show any items.
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // getActivity() supplies the Context that ServiceManager uses to look up the
        // ConnectivityManager.
        ServiceManager manager = new ServiceManager(getActivity());
        if (manager.isNetworkAvailable()) {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        Call<EnglishList> call = apiInterface.getEnglish();
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they may touch views directly.
        call.enqueue(new Callback<EnglishList>() {
            @Override
            public void onResponse(@NonNull Call<EnglishList> call, @NonNull Response<EnglishList> response) {
                try {
                    // body() is null for a non-2xx response. The resulting exception lands in the
                    // catch, which dismisses the loading view and shows the toast.
                    list = response.body().getEnglist();
                    loadingView.dismiss();
                    // The adapter gets the parsed list and the fragment's Context; setAdapter then
                    // makes the RecyclerView show those entries.
                    EnglishAdepter englishAdepter = new EnglishAdepter(list, getContext());
                    recyclerView.setAdapter(englishAdepter);
                }catch (Exception     e){
                    loadingView.dismiss();
                    Toast.makeText(getContext(), "NETWORK FAIL", Toast.LENGTH_SHORT).show();
                }
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(@NonNull Call<EnglishList> call, @NonNull Throwable t) {
                // Reached when no usable HTTP response exists, for example on a connection error
                // or a body that cannot be converted; the cleanup is the same as in the catch
                // above.
                loadingView.dismiss();
                Toast.makeText(getContext(), "NETWORK FAIL", Toast.LENGTH_SHORT).show();
            }
        });
        } else {
            // The user gets no message on this path, and the RecyclerView is left without an
            // adapter.
            loadingView.dismiss();
        }



        return view;
    }
}
