// Stand-in for MVPArms (com.jess.arms) GlideImageConfig: what to load into which ImageView (no Glide here).
package com.jess.arms.widget.imageloader.glide;

import android.widget.ImageView;

public class GlideImageConfig {
    private final String url;
    private final ImageView imageView;
    private final Object transformation;

    private GlideImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.transformation = builder.transformation;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /** Kept as given; without Glide no transformation is applied. */
    public Object getTransformation() {
        return transformation;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private Object transformation;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder transformation(Object transformation) {
            this.transformation = transformation;
            return this;
        }

        public GlideImageConfig build() {
            return new GlideImageConfig(this);
        }
    }
}
