/*
 * Maps only the title and content of data.messageDetail; any other key is ignored, and an answer
 * without messageDetail leaves getMessageDetail null.
 */
package com.belredor.taxidriver.volley.requestModel;

/**
 * Answer of get_message_detail.
 */
public class MessageDetailRequestModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MessageDetailBean messageDetail;

        public MessageDetailBean getMessageDetail() {
            return messageDetail;
        }

        public static class MessageDetailBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
