package com.elrevo.two.ui.adapter;

/** Named by VideoMagicActivity, whose body is empty: nothing uses it yet. */
public class MagicAdapter {
}
