package com.pelvalix.popweblibrary;

import java.util.List;

class ListHolder {
    /**
     * Raw list with no element type; callers cast elements when reading.
     */
    List items;                     // items place holder
}
