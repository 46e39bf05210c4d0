/*
 * A page of comments, each holding the author's name, the text and the creation time as strings;
 * HelpZoneDetailsEntity carries one such page.
 */
package com.example.dishesdifferent.domain;

import java.io.Serializable;

public class CommentInfoEntity extends PageEntity<CommentInfoEntity.Content> {

    public static class Content implements Serializable {
        private String userName;
        private String comment;
        private String createTime;

        public String getUserName() {
            return userName;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
