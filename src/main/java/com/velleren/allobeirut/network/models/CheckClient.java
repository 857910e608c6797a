package com.velleren.allobeirut.network.models;

/** The same check-client.php reply as Check_client. */
public class CheckClient extends Check_client {
}
