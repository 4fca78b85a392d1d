/*
 * An empty final class with no fields or methods.
 */
package com.pelvalix.popweblibrary;

public final class ReservedIds {
}
