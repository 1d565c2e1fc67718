package com.veldelia.hui.shidai.https;

/**
 * Callback for responses of type T, reporting success and the int request code.
 */
public interface HttpRxListener<T> {

    void httpResponse(T response, boolean isSuccess, int requestCode);

}
