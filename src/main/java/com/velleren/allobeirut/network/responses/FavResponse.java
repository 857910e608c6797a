package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.fav_Response;

/** The same get-client-fav.php reply as fav_Response. */
public class FavResponse extends fav_Response {
}
