/*
 * Serializable pairing of an option item with its position index.
 */
package com.daltetia.tiezhu.model;

import com.dorberex.tiezhu.proto.MOptionItem;

import java.io.Serializable;

public class OptionModel implements Serializable {

    public MOptionItem mOptionItem;
    public int position;
}
