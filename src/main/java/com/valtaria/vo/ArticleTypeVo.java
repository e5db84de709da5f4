/*
 * Holds an article's body text; Lombok @Data generates its accessors.
 */
package com.valtaria.vo;

import lombok.Data;

@Data
public class ArticleTypeVo {

    //HTML
    private String body;
}
