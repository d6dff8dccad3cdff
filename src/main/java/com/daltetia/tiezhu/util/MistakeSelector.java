/*
 * Picker of error-report types. It is the OneValueSelector dialog titled 纠错类型, with no unit,
 * offering the given list and passing the chosen entry to the ResultHandler.
 */
package com.daltetia.tiezhu.util;

import android.content.Context;

import java.util.ArrayList;

/**
 * 纠错类型选择
 */
public class MistakeSelector extends OneValueSelector {

    private ArrayList<String> mistakes;

    public MistakeSelector(Context context, ResultHandler resultHandler, ArrayList<String> mistakes) {
        super(context, "纠错类型", "", resultHandler::handle);
        this.mistakes = mistakes;
    }

    @Override
    protected ArrayList<String> data() {
        // A fresh copy on each show, so changes the caller makes to its list later appear the next
        // time the dialog opens.
        return new ArrayList<>(mistakes);
    }

    public interface ResultHandler {
        void handle(String type);
    }
}
