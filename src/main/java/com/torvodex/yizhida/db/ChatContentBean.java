/*
 * Stores a single chat message as a LitePal entity. Extending LitePalSupport lets LitePal map each
 * private field to a table column and gives the instance its save and delete operations. Every
 * value is kept as a String, including the time and the message type, so sorting or comparing them
 * compares text rather than numbers or dates. The getters and setters read and write the fields
 * with no checks, and toString prints every field for logging.
 */
package com.torvodex.yizhida.db;

import org.litepal.crud.LitePalSupport;

public class ChatContentBean extends LitePalSupport {

    /**
     * The owner id accessors sit above the field declarations. Like the other accessors, they
     * store and return the value as-is and accept null.
     */
    public String getCurrent_user_id() {
        return current_user_id;
    }

    public void setCurrent_user_id(String current_user_id) {
        this.current_user_id = current_user_id;
    }

    /**
     * 对话记录ID
     **/
    private String dia_con_id;

    /**
     * 消息记录所属对话框ID
     **/
    private String dialog_id;

    /**
     * 发对对话的人的id
     **/
    private String post_user_id;

    /**
     * 消息内容
     **/
    private String msg_content;

    /**
     * 消息类型
     **/
    private String type_index;

    /**
     * 消息flag
     **/
    private String dia_con_flag;

    /**
     * 时间
     **/
    private String post_time;

    /**
     * 消息所属的当前用户id
     **/
    private String current_user_id;

    public String getDia_con_id() {
        return dia_con_id;
    }

    public void setDia_con_id(String dia_con_id) {
        this.dia_con_id = dia_con_id;
    }

    public String getDialog_id() {
        return dialog_id;
    }

    public void setDialog_id(String dialog_id) {
        this.dialog_id = dialog_id;
    }

    public String getPost_user_id() {
        return post_user_id;
    }

    public void setPost_user_id(String post_user_id) {
        this.post_user_id = post_user_id;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getType_index() {
        return type_index;
    }

    public void setType_index(String type_index) {
        this.type_index = type_index;
    }

    public String getDia_con_flag() {
        return dia_con_flag;
    }

    public void setDia_con_flag(String dia_con_flag) {
        this.dia_con_flag = dia_con_flag;
    }

    public String getPost_time() {
        return post_time;
    }

    public void setPost_time(String post_time) {
        this.post_time = post_time;
    }

    /**
     * Lists all eight fields in declaration order, including the full message text. A null field
     * prints as the text null.
     */
    @Override
    public String toString() {
        return "ChatContentBean{" +
                "dia_con_id='" + dia_con_id + '\'' +
                ", dialog_id='" + dialog_id + '\'' +
                ", post_user_id='" + post_user_id + '\'' +
                ", msg_content='" + msg_content + '\'' +
                ", type_index='" + type_index + '\'' +
                ", dia_con_flag='" + dia_con_flag + '\'' +
                ", post_time='" + post_time + '\'' +
                ", current_user_id='" + current_user_id + '\'' +
                '}';
    }
}
