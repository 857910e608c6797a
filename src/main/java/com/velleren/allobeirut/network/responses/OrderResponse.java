package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.Current_order_model;

/** The same orders reply as Current_order_model. */
public class OrderResponse extends Current_order_model {
}
