package com.velleren.allobeirut.network.models;

/** Reply of support.php: its text in product[0].content. */
public class TechnicalResponse extends About_response {
}
