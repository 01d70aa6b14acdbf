package com.torvodex.yizhida.enumobject;

/**
 * 聊天消息类型 (MessageType)
 */
public enum MessageDataType {
    Text(1), // 文本
    Voice(2), // 语音
    Image(3), // 图片
    Video(4), // 视频
    RichText(5), // 咨询消息
    Link(6), // 外链
    Prescription(7), // 处方
    EMR(8), // 电子病历
    Followup(9), // 随访
    Evaluate(10); // 评价

    private final int value;

    MessageDataType(int value) {
        this.value = value;
    }

    public int getMessageType() {
        return value;
    }
}
