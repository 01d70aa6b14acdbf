/*
 * Stores one entry of the conversation list as a LitePal entity. An entry holds a dialog with a
 * friend, the friend's id, avatar and nickname, and a summary of the last message: its content,
 * time, type and flag, plus a read state. It extends LitePalSupport so LitePal maps the private
 * fields to table columns. It also implements Serializable, so a whole entry can be passed through
 * Java serialization. All fields are Strings, including the read state and the time, and the
 * accessors store values unchecked.
 */
package com.torvodex.yizhida.db;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ChatListBean extends LitePalSupport implements Serializable {

    /**
     * A fixed key string whose value equals its own name. Because it is static final, Java
     * serialization does not write it with each entry.
     */
    public static final String CHATLISTBEAN="CHATLISTBEAN";

    public String getRead() {
        return Read;
    }

    /**
     * The parameter name is lower-case, so assigning to the capitalised field Read needs no this
     * qualifier.
     */
    public void setRead(String read) {
        Read = read;
    }

    /**
     * 对话框id
     **/
    private String dialog_id;


    /**
     * 朋友的id
     **/
    private String fr_user_id;

    /**
     * 朋友的头像
     **/
    private String fr_user_img;

    /**
     * 朋友的昵称
     **/
    private String fr_nick_name;

    /**
     * 最后一条消息内容
     **/
    private String last_content;

    /**
     * 最后一条消息时间
     **/
    private String post_time;

    /**
     * 当前用户的id
     **/
    private String current_user_id;

    /**
     * 是否已读
     **/
    private String Read;

    /**
     * 对话框最后一条数据类型
     **/
    private String type_index;

    /**
     * 消息flag
     **/
    private String dia_con_flag;

    /**
     * Prints all ten fields, but not in declaration order: Read appears after type_index here.
     */
    @Override
    public String toString() {
        return "ChatListBean{" +
                "dialog_id='" + dialog_id + '\'' +
                ", fr_user_id='" + fr_user_id + '\'' +
                ", fr_user_img='" + fr_user_img + '\'' +
                ", fr_nick_name='" + fr_nick_name + '\'' +
                ", last_content='" + last_content + '\'' +
                ", post_time='" + post_time + '\'' +
                ", current_user_id='" + current_user_id + '\'' +
                ", type_index='" + type_index + '\'' +
                ", Read='" + Read + '\'' +
                ", dia_con_flag='" + dia_con_flag + '\'' +
                '}';
    }

    public String getDia_con_flag() {
        return dia_con_flag;
    }

    public void setDia_con_flag(String dia_con_flag) {
        this.dia_con_flag = dia_con_flag;
    }

    public String getType_index() {
        return type_index;
    }

    public void setType_index(String type_index) {
        this.type_index = type_index;
    }

    public String getCurrent_user_id() {
        return current_user_id;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public String getFr_user_id() {
        return fr_user_id;
    }

    public void setFr_user_id(String fr_user_id) {
        this.fr_user_id = fr_user_id;
    }

    public String getFr_user_img() {
        return fr_user_img;
    }

    public void setFr_user_img(String fr_user_img) {
        this.fr_user_img = fr_user_img;
    }

    public String getFr_nick_name() {
        return fr_nick_name;
    }

    public void setFr_nick_name(String fr_nick_name) {
        this.fr_nick_name = fr_nick_name;
    }

    public String getLast_content() {
        return last_content;
    }

    public void setLast_content(String last_content) {
        this.last_content = last_content;
    }

    public String getPost_time() {
        return post_time;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }
}
