/*
 * Maps the version answer under data: version, isforce, url, content and sign. isforce is an int,
 * so an absent key reads as 0, the not-forced value. version stays text, so it has to be split on
 * its dots before comparing: as plain strings "1.10.0" sorts before "1.9.0".
 */
package com.belredor.taxidriver.volley.requestModel;

/**
 * Answer of oAuth_getAppVersion, read with fastjson, which fills it through the setters.
 * version is "x.y.z"; isforce 0 is not forced.
 */
public class UpdateModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String version;
        private int isforce;
        private String url;
        private String content;
        private String sign;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsforce() {
            return isforce;
        }

        public void setIsforce(int isforce) {
            this.isforce = isforce;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
