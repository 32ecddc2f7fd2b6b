/*
 * Callback that carries a text result, such as a user id or a play result.
 */
package com.quavoto.plugins.callbacks;

public interface StringResultCB {
    void OnResult(String result);
}
