package com.quavoto.plugins.callbacks;

/**
 * 支付回调
 */
public interface PayCallback {
}
