/*
 * Maps the regions reply returned by APIService.getRegions: an int success value and a list of
 * Region, read into the unannotated field product that getRegions and setRegions expose.
 */
package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.Region;

import java.util.List;

public class RegionsResponse {

    private int success;
    private List<Region> product;

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setRegions(List<Region> product) {
        this.product = product;
    }

    public int getSuccess() {
        return success;
    }

    public List<Region> getRegions() {
        return product;
    }


}
