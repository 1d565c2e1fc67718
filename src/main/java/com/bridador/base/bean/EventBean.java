package com.bridador.base.bean;

/**
 * The sticky event a screen hands to the next one: an object plus two strings.
 */
public class EventBean {
    private Object object;
    private String tag;
    private String flag;

    public EventBean(Object object, String tag, String flag) {
        this.object = object;
        this.tag = tag;
        this.flag = flag;
    }

    public Object getObject() {
        return object;
    }

    public String getTag() {
        return tag;
    }

    public String getFlag() {
        return flag;
    }
}
