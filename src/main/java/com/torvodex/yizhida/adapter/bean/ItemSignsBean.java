/*
 * Holds one sign entry: an int name, a string value and an int color. Setters return this so calls
 * can chain, and the two- and three-argument constructors go through those setters; color stays 0
 * when not given.
 */
package com.torvodex.yizhida.adapter.bean;

public class ItemSignsBean {
    private int name;
    private String value;
    private int color;

    public ItemSignsBean() {
    }

    public ItemSignsBean(int name, String value) {
        setName(name);
        setValue(value);
    }
    public ItemSignsBean(int name, String value,int color) {
        setName(name);
        setValue(value);
        setColor(color);
    }
    public int getName() {
        return name;
    }

    public ItemSignsBean setName(int name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public ItemSignsBean setValue(String value) {
        this.value = value;
        return this;
    }

    public int getColor() {
        return color;
    }

    public ItemSignsBean setColor(int color) {
        this.color = color;
        return this;
    }

    @Override
    public String toString() {
        // Name and value are printed inside single quotes, color without them.
        return "ItemSignsBean{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", color=" + color +
                '}';
    }
}
