// Stand-in for the Facebook SDK: an app invite.
package com.facebook.share.model;

public final class AppInviteContent {
    private final String applinkUrl;

    private AppInviteContent(Builder builder) {
        applinkUrl = builder.applinkUrl;
    }

    public String getApplinkUrl() {
        return applinkUrl;
    }

    public static final class Builder {
        private String applinkUrl;

        public Builder setApplinkUrl(String applinkUrl) {
            this.applinkUrl = applinkUrl;
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent(this);
        }
    }
}
