package com.bridador.base.interfaces;

/**
 * Item click callbacks shared by the adapters and the screens.
 */
public interface Api {

    interface OnAppItemClickListener {
        void onAppItemClick(int position);
    }

    /**
     * The type tells the screen which list the item came from, e.g. "cate" or "list".
     */
    interface OnAppItemWithTypeClickListener {
        void onAppItemClick(int position, String type);
    }
}
