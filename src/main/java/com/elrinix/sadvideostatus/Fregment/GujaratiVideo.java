/*
 * Builds a vertical list screen, checks connectivity with ServiceManager and, when online, fetches
 * the Gujarati list asynchronously and hands it to GujaratiAdepter. Errors are reported with a
 * TastyToast in its ERROR style. The CatLoadingView shown at the start is dismissed on each path:
 * offline, success, an exception while handling the response, or a transport failure. The
 * RecyclerView field is set before the call is queued because the callback reads it later.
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
import com.elrinix.sadvideostatus.Api.Gujarati;
import com.elrinix.sadvideostatus.Api.GujaratiList;
import com.elrinix.sadvideostatus.Api.ServiceManager;
import com.elrinix.sadvideostatus.R;
import com.elrinix.sadvideostatus.adepater.GujaratiAdepter;
import com.roger.catloadinglibrary.CatLoadingView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists Gujarati videos fetched through getGujarati. The loading dialog covers the screen
 * until the request ends.
 */
public class GujaratiVideo extends Fragment {

    /**
     * Set in onCreateView before the request starts; the response callback attaches the adapter to
     * it.
     */
    private RecyclerView recyclerView;
    /**
     * Receives the parsed entries inside onResponse; it stays null until a response has been
     * handled.
     */
    private List<Gujarati> list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_gujarati_video,container,false);
        final CatLoadingView loadingView = new CatLoadingView();
        // Shown before the network check; it is dismissed again when no request follows.
        loadingView.show(getFragmentManager(),"LOADING");
        // Outside touches are ignored, so only the dismiss calls in the branches below remove the
        // dialog.
        loadingView.setCanceledOnTouchOutside(false);
        loadingView.getTheme();
        // Looked up in fragment_gujarati_video, so GujaratiR must exist in that layout or the
        // setLayoutManager call below fails.
        recyclerView = view.findViewById(R.id.GujaratiR);
        LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The activity serves as the Context for reaching the ConnectivityManager.
        ServiceManager manager = new ServiceManager(getActivity());
        if (manager.isNetworkAvailable()) {
        ApiInterface apiInterface = ApiClient.getRetrofit().create(ApiInterface.class);

        Call<GujaratiList> call =  apiInterface.getGujarati();
        // Asynchronous call; Retrofit on Android runs onResponse and onFailure on the main thread,
        // which is what lets them change views.
        call.enqueue(new Callback<GujaratiList>() {
            @Override
            public void onResponse(@NonNull Call<GujaratiList> call, @NonNull Response<GujaratiList> response) {
                try {
                    // A non-2xx response has a null body(). That throws here, so the catch
                    // dismisses the loading view and shows the toast.
                    list = response.body().getGujlist();
                    loadingView.dismiss();
                    // The adapter is built from the parsed list and the fragment's Context, then
                    // installed so the rows appear.
                    GujaratiAdepter gujaratiAdepter = new GujaratiAdepter(list, getContext());
                    recyclerView.setAdapter(gujaratiAdepter);
                }catch (Exception e1){
                    loadingView.dismiss();
                    // TastyToast.ERROR selects the error look of the toast; the text is the same
                    // as in onFailure.
                    TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                }
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(@NonNull Call<GujaratiList> call, @NonNull Throwable t) {
                // Covers a failed connection or a body that cannot be converted, where there is no
                // response to read.
                loadingView.dismiss();
                TastyToast.makeText(getContext(), "NETWORK FAIL", TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
            }
        });
        } else {
            // Without a connection the list is left without an adapter and no message is shown.
            loadingView.dismiss();
        }

        return view;
    }
}
