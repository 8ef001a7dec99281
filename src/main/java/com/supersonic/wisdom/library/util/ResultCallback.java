/*
 * Generic one-method callback that receives a single result of type T.
 */
package com.supersonic.wisdom.library.util;

public interface ResultCallback<T> {
    void onResult(T result);
}
