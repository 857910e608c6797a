/*
 * Carries one client address as a request body. Gson writes it as JSON using the keys named in the
 * annotations. APIService sends it through addAddress and editAddress. Both constructors fill the
 * same fields and write every value to the debug log; only the longer one also sets the address
 * id.
 */
package com.velleren.allobeirut.network.requests;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

public class AddAddressRequest {

    @SerializedName("client_id")
    private String clientId;
    @SerializedName("lat")
    private String addressLat;
    /**
     * The longitude value goes out under the key "lang", and area, compound and way go out as
     * "building", "block" and "road". To change the JSON, edit the annotation key rather than the
     * field name.
     */
    @SerializedName("lang")
    private String longitude;
    @SerializedName("client_phone")
    private String phoneNum;
    @SerializedName("building")
    private String area;
    @SerializedName("block")
    private String compound;
    @SerializedName("road")
    private String way;
    @SerializedName("note")
    private String notes;
    @SerializedName("flat_number")
    private String flatOffice;
    @SerializedName("client_address_id")
    private String id;
    @SerializedName("region_id")
    private String region_id;
    @SerializedName("section_id")
    private String section_id;

    /**
     * Leaves id null, so Gson with default settings omits client_address_id from the JSON. Note
     * that flatOffice is taken before notes here.
     */
    public AddAddressRequest(String clientId, String addressLat, String longitude, String phoneNum, String area, String compound, String way, String flatOffice, String notes, String region_id, String section_id) {
        this.clientId = clientId;
        this.addressLat = addressLat;
        this.longitude = longitude;
        this.phoneNum = phoneNum;
        this.area = area;
        this.compound = compound;
        this.way = way;
        this.flatOffice = flatOffice;
        this.notes = notes;
        this.region_id = region_id;
        this.section_id=section_id;

        Log.d("dataa",clientId+" "+ addressLat+" "+ longitude+" "+ phoneNum+" "+area+" "+compound+" "+way+" "+flatOffice+" "+notes+" "+region_id+" "+section_id);

    }  public AddAddressRequest(String clientId, String addressLat, String longitude, String phoneNum, String area, String compound, String way, String flatOffice, String notes, String region_id, String id, String section_id) {
        this.clientId = clientId;
        this.addressLat = addressLat;
        this.longitude = longitude;
        this.phoneNum = phoneNum;
        this.area = area;
        this.compound = compound;
        this.way = way;
        this.flatOffice = flatOffice;
        this.notes = notes;
        this.region_id = region_id;
        // Only the twelve-argument constructor sets id, and it takes id between region_id and
        // section_id. All arguments are Strings, so an argument out of place still compiles.
        this.id = id;
        this.section_id=section_id;

        Log.d("dataaaa",id+" "+clientId+" "+ addressLat+" "+ longitude+" "+ phoneNum+" "+area+" "+compound+" "+way+" "+flatOffice+" "+notes+" "+region_id+" "+section_id);

    }

}
