package com.elrinix.sadvideostatus.adepater;

import android.content.Context;

import com.elrinix.sadvideostatus.Api.Gujarati;

import java.util.List;

/**
 * Shows Gujarati videos as EnglishAdepter shows English ones.
 */
public class GujaratiAdepter extends EnglishAdepter {
    public GujaratiAdepter(List<Gujarati> list, Context context) {
        super(list, context);
    }
}
