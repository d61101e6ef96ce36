// Stand-in for the Facebook SDK: a link to share.
package com.facebook.share.model;

public final class ShareLinkContent extends ShareContent<ShareLinkContent, ShareLinkContent.Builder> {
    private ShareLinkContent(Builder builder) {
        super(builder);
    }

    public static final class Builder extends ShareContent.Builder<ShareLinkContent, Builder> {
        @Override
        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
