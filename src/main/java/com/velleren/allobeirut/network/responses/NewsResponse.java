package com.velleren.allobeirut.network.responses;

/** Reply of get-news.php. */
public class NewsResponse {
}
