package com.veldelia.hui.shidai.base;

import java.util.HashMap;

/**
 * Request parameters of a BaseApi call (sent as the query map).
 */
public class BaseParameter extends HashMap<String, String> {

    public static BaseParameter getHashMap() {
        return new BaseParameter();
    }
}
