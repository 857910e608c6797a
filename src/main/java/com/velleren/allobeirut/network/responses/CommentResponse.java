package com.velleren.allobeirut.network.responses;

import com.velleren.allobeirut.network.models.Reviews_Model;

/** The same get-sub-category-comments.php reply as Reviews_Model. */
public class CommentResponse extends Reviews_Model {
}
