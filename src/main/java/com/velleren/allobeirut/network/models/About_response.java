/*
 * Parses a reply made of a success flag and a list of rows; each row has the type and content
 * fields it inherits from Messages_model, plus a date, a message type id and a name.
 */
package com.velleren.allobeirut.network.models;

import java.util.ArrayList;

/** Reply of get-messages_type.php (types: message_type_id, name) and get-messages.php (content, date). */
public class About_response {
    private int success;
    private ArrayList<Sofra> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public ArrayList<Sofra> getProduct() {
        return product;
    }

    /**
     * Because it extends Messages_model, each row also has getType and getContent.
     */
    public static class Sofra extends Complain_response.Messages_model {
        private String date;
        private String message_type_id;
        private String name;

        public String getDate() {
            return date;
        }

        public String getMessage_type_id() {
            return message_type_id;
        }

        public String getName() {
            return name;
        }
    }
}
