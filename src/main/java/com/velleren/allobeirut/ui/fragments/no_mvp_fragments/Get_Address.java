/*
 * Builds a new address from the form and sends it to add_address. The phone is prefilled from the
 * saved login data, and the region list is fetched once when the screen opens. Each edit of the
 * region field rebuilds the list under it with the matching names and forgets any chosen region.
 * OnRegionChoosed is the only place that sets region_id again, so save depends on the user picking
 * from that list. The lat and lng arguments are added when lat is present.
 */
package com.velleren.allobeirut.ui.fragments.no_mvp_fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velleren.allobeirut.R;
import com.velleren.allobeirut.local.SharedPrefsHelper;
import com.velleren.allobeirut.network.models.Address;
import com.velleren.allobeirut.network.models.Address_Response;
import com.velleren.allobeirut.network.models.Region_Model;
import com.velleren.allobeirut.network.service.APIService;
import com.velleren.allobeirut.network.service.ConnectionDetection;
import com.velleren.allobeirut.network.service.RetrofitConfiguration;
import com.velleren.allobeirut.ui.adapter.no_mvp_adapters.Regions_Adapter;
import com.velleren.allobeirut.ui.custom.ButtonWithFont;
import com.velleren.allobeirut.ui.custom.EditTextWithFont;
import com.velleren.allobeirut.ui.custom.TextViewWithFont;
import com.velleren.allobeirut.ui.fragments.base.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The address form after Map: a region picked from the typed-in filter of get-all-regions.php, and
 * the address lines. Saves the new address and returns to the list.
 */
public class Get_Address extends BaseFragment implements RegionListener {
    @BindView(R.id.t1)
    TextViewWithFont t1;
    @BindView(R.id.phone)
    EditTextWithFont phone;
    @BindView(R.id.t2)
    TextViewWithFont t2;
    @BindView(R.id.region)
    AutoCompleteTextView region;
    @BindView(R.id.region_spinner)
    RelativeLayout regionSpinner;
    @BindView(R.id.region_recycler)
    RecyclerView regionRecycler;
    @BindView(R.id.t3)
    TextViewWithFont t3;
    @BindView(R.id.block)
    EditTextWithFont block;
    @BindView(R.id.t4)
    TextViewWithFont t4;
    @BindView(R.id.road)
    EditTextWithFont road;
    @BindView(R.id.t5)
    TextViewWithFont t5;
    @BindView(R.id.building)
    EditTextWithFont building;
    @BindView(R.id.t6)
    TextViewWithFont t6;
    @BindView(R.id.apartment)
    EditTextWithFont apartment;
    @BindView(R.id.t7)
    TextViewWithFont t7;
    @BindView(R.id.note)
    EditTextWithFont note;
    @BindView(R.id.confirm_address)
    ButtonWithFont confirmAddress;

    /**
     * Starts empty, so filtering before the regions arrive simply finds nothing; replaced by the
     * reply's list when it loads.
     */
    ArrayList<Region_Model.Region_class> regions = new ArrayList<>();
    /**
     * Null until a region is picked from the list, and null again after any edit of the field.
     */
    String region_id;
    /**
     * Created once per initUI and filled again on each save attempt.
     */
    Address address;
    ConnectionDetection connectionDetection;

    @Override
    protected int getResourceId() {
        return R.layout.fragment_get__address;
    }

    @Override
    protected void initUI() {
        connectionDetection = new ConnectionDetection(getContext());
        if (SharedPrefsHelper.getInstance().getAppTheme(getContext()).equals("green"))
            confirmAddress.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryDark2));
        regionRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        phone.setText(SharedPrefsHelper.getInstance().getLoginUserPhone(getContext()));
        address = new Address();
        // Typing filters the regions shown under the field; a typed name counts only once chosen.
        region.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including the text OnRegionChoosed writes, drops the chosen region.
                region_id = null;
                ArrayList<Region_Model.Region_class> found = new ArrayList<>();
                // Case-insensitive substring match on the trimmed text: " ham " finds "Hamra", and
                // an empty field matches, and so lists, every region.
                for (Region_Model.Region_class r : regions)
                    if (r.getName().toLowerCase().contains(s.toString().trim().toLowerCase()))
                        found.add(r);
                // A fresh adapter on each edit; the list is made visible even when nothing
                // matches.
                regionRecycler.setAdapter(new Regions_Adapter(getContext(), found, Get_Address.this));
                regionSpinner.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the field toggles the list, so a second tap hides it.
        region.setOnClickListener(v -> regionSpinner.setVisibility(regionSpinner.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        confirmAddress.setOnClickListener(v -> save());
        // With no connection the region list never loads, so no region can be picked and save
        // keeps refusing.
        if (connectionDetection.isConnected()) {
            RetrofitConfiguration.getClient(getContext()).create(APIService.class).get_all_regions(SharedPrefsHelper.getInstance().getLanguage(getContext()))
                    .enqueue(new Callback<Region_Model>() {
                        @Override
                        public void onResponse(Call<Region_Model> call, Response<Region_Model> response) {
                            Region_Model model = response.body();
                            // A missing body or a success other than 1 leaves regions as it was,
                            // and onFailure shows nothing.
                            if (model != null && model.getSuccess() == 1) {
                                regions = model.getProduct();
                                regionRecycler.setAdapter(new Regions_Adapter(getContext(), regions, Get_Address.this));
                            }
                        }

                        @Override
                        public void onFailure(Call<Region_Model> call, Throwable t) {
                        }
                    });
        } else {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnRegionChoosed(Region_Model.Region_class chosen) {
        // setText fires afterTextChanged, which clears region_id and reopens the list, so the id
        // is set and the list hidden only after it.
        region.setText(chosen.getName());
        region_id = chosen.getId();
        regionSpinner.setVisibility(View.GONE);
    }

    private void save() {
        // Region, block, road and building are required; phone, apartment and note may be left
        // blank.
        if (region_id == null || block.getText().toString().trim().equals("") || road.getText().toString().trim().equals("")
                || building.getText().toString().trim().equals("")) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.completedata), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!connectionDetection.isConnected()) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Every field is written on each save, so a retried save sends the current form values.
        address.setClient_id(SharedPrefsHelper.getInstance().getLoginUserId(getContext()));
        // The phone is sent as edited, even when it differs from the saved login phone.
        address.setClient_phone(phone.getText().toString().trim());
        address.setRegion_id(region_id);
        address.setBlock(block.getText().toString().trim());
        address.setRoad(road.getText().toString().trim());
        address.setBuilding(building.getText().toString().trim());
        address.setFlat_number(apartment.getText().toString().trim());
        address.setNote(note.getText().toString().trim());
        // Only lat is checked; when it is present, lng is read too and set through setLang.
        if (getArguments().getString("lat") != null) {
            address.setLat(getArguments().getString("lat"));
            address.setLang(getArguments().getString("lng"));
        }
        APIService service = RetrofitConfiguration.getClient(getContext()).create(APIService.class);
        Call<Address_Response> call = service.add_address(address);
        call.enqueue(new Callback<Address_Response>() {
            @Override
            public void onResponse(Call<Address_Response> call, Response<Address_Response> response) {
                Address_Response result = response.body();
                if (result != null && result.getSuccess() == 1) {
                    // Back past Map to the address list, which reloads.
                    getActivity().getSupportFragmentManager().popBackStack();
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    // With a body, the server's own message is shown; without one, the generic
                    // retry text.
                    Toast.makeText(getContext(), result == null ? getContext().getResources().getString(R.string.errortry) : result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Address_Response> call, Throwable t) {
                // The form stays filled after a failure, so the user can send it again.
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.errortry), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.setToolbarTitle(getString(R.string.choose_your_address));
            mListener.removeBackground();
        }
    }
}
