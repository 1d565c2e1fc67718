package com.veldelia.hui.shidai.bean;

/** One cell of the home category grid. */
public class HomeGridInfo {
    private String name;
    private String pic;

    public HomeGridInfo(String name, String pic) {
        this.name = name;
        this.pic = pic;
    }

    public String getName() { return name; }
    public String getPic() { return pic; }
}
