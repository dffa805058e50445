/*
 * Holds only static drawable-id arrays, three entries per item kind, with each kind's drawable
 * numbering following array order.
 */
package com.zenrevio.bike.moto.photo.suit;

/** The drawables of the items dialog's four tabs. */
class ItemResources {
    static final int[] capIds = {R.drawable.item_cap_01, R.drawable.item_cap_02, R.drawable.item_cap_03};
    static final int[] hairIds = {R.drawable.item_hair_01, R.drawable.item_hair_02, R.drawable.item_hair_03};
    static final int[] mustacheIds = {R.drawable.item_mustache_01, R.drawable.item_mustache_02, R.drawable.item_mustache_03};
    static final int[] sunglassesIds = {R.drawable.item_sunglasses_01, R.drawable.item_sunglasses_02, R.drawable.item_sunglasses_03};
}
