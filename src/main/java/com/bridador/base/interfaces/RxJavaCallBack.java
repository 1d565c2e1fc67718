package com.bridador.base.interfaces;

/**
 * Result of a request sent through RxJavaManager: the reply with the caller's tag, or an error.
 */
public interface RxJavaCallBack {
    void response(Object data, String tag);

    void error(String msg);
}
