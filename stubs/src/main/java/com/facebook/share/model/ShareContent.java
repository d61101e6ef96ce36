// Stand-in for the Facebook SDK: content to share.
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent<P extends ShareContent, E extends ShareContent.Builder> {
    private final Uri contentUrl;

    protected ShareContent(Builder builder) {
        this.contentUrl = builder.contentUrl;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + contentUrl + "}";
    }

    public abstract static class Builder<P extends ShareContent, E extends Builder> {
        private Uri contentUrl;

        @SuppressWarnings("unchecked")
        public E setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return (E) this;
        }

        public abstract P build();
    }
}
