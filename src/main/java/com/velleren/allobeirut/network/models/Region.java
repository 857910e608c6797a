/*
 * Holds a region's name, id and charge. The Name, Id and Display accessors map onto region_name,
 * region_id and charge.
 */
package com.velleren.allobeirut.network.models;

public class Region {
    private String region_name;
    private String region_id;
    private String charge;

    public void setName(String name) {
        this.region_name = name;
    }

    public void setId(String id) {
        this.region_id = id;
    }

    public void setDisplay(String display) {
        this.charge = display;
    }

    public String getName() {
        return region_name;
    }

    public String getId() {
        return region_id;
    }

    public String getDisplay() {
        return charge;
    }

    @Override
    public boolean equals(Object object)
    {
        // Equality is by id alone: a region with id "3" named A equals one with id "3" named B, so
        // contains or indexOf on a list finds a region by its id.
        boolean sameSame = false;

        if (object instanceof Region) {
            sameSame = ((Region) object).getId().equals(region_id);
        }

        return sameSame;
    }
}
