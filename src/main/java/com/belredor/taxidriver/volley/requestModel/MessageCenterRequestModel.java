/*
 * Maps data.messageList, one entry per message with its id, title, time, content and status.
 * Status is text, so the unread test is a string comparison with "0"; an absent status is null,
 * and writing the comparison as "0".equals(status) keeps it from failing on that.
 */
package com.belredor.taxidriver.volley.requestModel;

import java.util.List;

/**
 * Answer of get_message_list. status "0" is unread.
 */
public class MessageCenterRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MessageListBean> messageList;

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public static class MessageListBean {

            private String id;
            private String title;
            private String createTime;
            private String content;
            private String status;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
