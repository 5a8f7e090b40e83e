/*
 * Serializable news article record with no behavior: identifiers, title, body content, author,
 * picture, source and timestamps, all held as public strings.
 */
package com.torrivio.eleccard.model.databean;

import java.io.Serializable;

public class NewsBean implements Serializable{
    public String news_id;
    public String category_id;
    public String hospital_id;
    public String his_id;
    public String title;
    public String content;
    public String author;
    public String picture;
    public String source;
    public String create_date;
    public String update_date;
}
