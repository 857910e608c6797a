package com.velleren.allobeirut.network.models;

/** Reply of payment-result.php. */
public class Payment_result {
}
