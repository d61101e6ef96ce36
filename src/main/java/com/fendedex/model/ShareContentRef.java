/*
 * Pairs Facebook share content with a result callback in a Serializable object, which
 * ShareActivity reads back from its intent extras. callback(boolean) passes the outcome to the
 * stored ShareResultCallback when one is set.
 */
package com.fendedex.model;

import com.facebook.share.model.ShareContent;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShareContentRef implements Serializable {

    /**
     * A fixed ID keeps serialized instances readable for as long as the class layout stays the
     * same.
     */
    private static final long serialVersionUID = -2654777804725672706L;
    private static final Logger logger = LoggerFactory.getLogger(ShareContentRef.class);

    private ShareContent<?, ?> content;
    private ShareResultCallback callback;

    private ShareContentRef(ShareContent<?, ?> content, ShareResultCallback callback) {
        this.content = content;
        this.callback = callback;
    }

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static ShareContentRef create(ShareContent<?, ?> content, ShareResultCallback callback) {
        return new ShareContentRef(content, callback);
    }

    public void callback(boolean success) {
        logger.info("share callback:{}", success);
        // With a null callback the result is only logged.
        if (callback != null) {
            logger.info("share call execute");
            callback.callback(success);
        }
    }

    public ShareResultCallback getCallback() {
        return callback;
    }

    public ShareContent<?, ?> getContent() {
        return content;
    }

    /** Hears whether the share or invite went through. */
    public interface ShareResultCallback extends Serializable {
        void callback(boolean success);
    }
}
