/*
 * Serves complaints both ways. The reply carries a success flag, a message and a list of
 * complaints, and Complain's setters fill a complaint to send. Each complaint keeps its thread as
 * a list of Messages_model entries, each a type and a content. Messages_model is also the base of
 * About_response.Sofra, so changing its fields changes those rows too.
 */
package com.velleren.allobeirut.network.models;

import java.io.Serializable;
import java.util.ArrayList;

/** Reply of get-complaints.php and add-message.php. */
public class Complain_response {
    private int success;
    private String message;
    private ArrayList<Complain> product = new ArrayList<>();

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Complain> getProduct() {
        return product;
    }

    public static class Complain implements Serializable {
        private String complaint_id;
        private String client_id;
        private String message_type_id;
        private String content;
        /**
         * Starts empty, so a complaint built to be sent carries an empty thread.
         */
        private ArrayList<Messages_model> messages = new ArrayList<>();

        public String getComplaint_id() {
            return complaint_id;
        }

        public void setComplaint_id(String complaint_id) {
            this.complaint_id = complaint_id;
        }

        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public void setMessage_type_id(String message_type_id) {
            this.message_type_id = message_type_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ArrayList<Messages_model> getMessages() {
            return messages;
        }
    }

    /** type "1" is the client's own message, "0" a reply. */
    public static class Messages_model implements Serializable {
        /**
         * type is a String, so compare it with "1" or "0" using equals, not ==.
         */
        private String type;
        private String content;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}
