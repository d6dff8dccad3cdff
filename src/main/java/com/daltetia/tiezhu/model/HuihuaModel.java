/*
 * Serializable holder of a user summary, content and time text, and an unread count.
 */
package com.daltetia.tiezhu.model;

import com.dorberex.tiezhu.proto.MMiniUser;

import java.io.Serializable;

public class HuihuaModel implements Serializable {

    public MMiniUser mini;
    public String content;
    public String time;
    public int unReadNum;
}
