package com.fendedex.model;

import java.io.Serializable;

public interface ShareContentRef$ShareResultCallback extends Serializable {
    void callback(boolean success);
}
