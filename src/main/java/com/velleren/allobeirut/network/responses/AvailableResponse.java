package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.Avaliable_Model;

/** The same avaliable.php reply as Avaliable_Model. */
public class AvailableResponse extends Avaliable_Model {
}
