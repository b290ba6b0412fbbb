package com.elrinix.sadvideostatus.adepater;

import android.content.Context;

import com.elrinix.sadvideostatus.Api.Hindi;

import java.util.List;

/**
 * Shows Hindi videos as EnglishAdepter shows English ones.
 */
public class HindiAdepter extends EnglishAdepter {
    public HindiAdepter(List<Hindi> list, Context context) {
        super(list, context);
    }
}
