package com.bafenyi.zh.bafenyilib.util;

/**
 * Stand-in for the app maker's SDK constants: the agreement pages and the update prompt types.
 */
public final class Enum {

    private Enum() {
    }

    public enum UrlType {
        UrlTypeUserAgreement,
        UrlTypePrivacy
    }

    public enum ShowUpdateType {
        ShowUpdateTypeNone,
        ShowUpdateTypeNormal
    }
}
