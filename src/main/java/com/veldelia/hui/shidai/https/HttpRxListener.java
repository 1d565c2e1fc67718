package com.veldelia.hui.shidai.https;

/**
 * Callback for responses of type T, reporting success and an int userToken.
 */
public interface HttpRxListener<T> {

    void httpResponse(T response, boolean isSuccess, int userToken);

}
