package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.About_response;

/** Reply of get-about.php: the text in product[0].content. */
public class AboutResponse extends About_response {
}
