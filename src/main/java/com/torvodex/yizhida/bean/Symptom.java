/*
 * Pairs a template name with a Selected flag that a caller toggles through setSelected; the class
 * is Java-serializable.
 */
package com.torvodex.yizhida.bean;

import java.io.Serializable;

/**
 * 症状模板
 */
public class Symptom implements Serializable {

    public String TemplateName;
    public boolean Selected;

    public String getTemplateName() {
        return TemplateName;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }
}
