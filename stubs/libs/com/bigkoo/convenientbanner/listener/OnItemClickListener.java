// Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner), written from the app's callers.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    /** Called with the position of the page tapped. */
    void onItemClick(int position);
}
