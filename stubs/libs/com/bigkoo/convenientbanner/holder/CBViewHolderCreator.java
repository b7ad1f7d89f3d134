// Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner), written from the app's callers.
package com.bigkoo.convenientbanner.holder;

/** Makes a new {@link Holder} for each banner page. */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
