/*
 * Lets the user pan a Google map, then opens Get_Address with the map centre added to the
 * arguments this screen received. initUI starts the MapView and asks for the map asynchronously;
 * onMapReady stores it in googleMap, which the button's listener reads. Every lifecycle callback
 * is forwarded to the MapView, which needs them to draw and to release its resources.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.velleren.allobeirut.R;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

/**
 * Picks the point of a new address: the map's centre goes to Get_Address as "lat" and "lng", with
 * the arguments this screen was given.
 */
public class Map extends BaseFragment implements OnMapReadyCallback {
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.get_address)
    Button getAddress;
    /**
     * Null until onMapReady runs; only the get-address button reads it.
     */
    GoogleMap googleMap;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initUI() {
        // Passing null means the MapView restores no earlier saved state.
        mapView.onCreate(null);
        mapView.getMapAsync(this);
        getAddress.setOnClickListener(v -> {
            // Copying the arguments keeps whatever the caller put there and adds the point on top
            // of it.
            Bundle bundle = new Bundle(getArguments());
            // Without Google Play services the map never loads and no point is passed.
            if (googleMap != null) {
                // The camera target is the point shown at the centre of the map.
                LatLng centre = googleMap.getCameraPosition().target;
                bundle.putString("lat", String.valueOf(centre.latitude));
                bundle.putString("lng", String.valueOf(centre.longitude));
            }
            Fragment fragment = new Get_Address();
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        });
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.choose_location));
            mListener.removeBackground();
        }
    }

    @Override
    public void onPause() {
        // The MapView is paused before the fragment, the reverse of the order used in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
