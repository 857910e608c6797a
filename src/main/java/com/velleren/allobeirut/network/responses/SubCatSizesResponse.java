package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.Prices_Model;

/** The same get-sub-categories-size-prices.php reply as Prices_Model. */
public class SubCatSizesResponse extends Prices_Model {
}
