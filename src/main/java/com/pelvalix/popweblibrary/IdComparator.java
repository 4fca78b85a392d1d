/*
 * Orders boxed Integer ids in ascending order. The generic compare casts both arguments, so a list
 * holding anything other than Integers throws ClassCastException. The owner is only stored.
 */
package com.pelvalix.popweblibrary;

import java.util.Comparator;

class IdComparator implements Comparator {

    final ParamLinkLayout owner;

    IdComparator(ParamLinkLayout owner) {
        this.owner = owner;
    }

    public int compareIds(Integer it1, Integer it2) {
        return it1.compareTo(it2);
    }

    @Override
    public int compare(Object it1, Object it2) {
        return compareIds((Integer) it1, (Integer) it2);
    }
}

// End of file.
