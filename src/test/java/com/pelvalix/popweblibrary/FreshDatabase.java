/*
 * Reads the private static field named instance by reflection, closes the database it holds if
 * there is one, then sets it to null; if that field is renamed, forget throws.
 */
package com.pelvalix.popweblibrary;

import java.lang.reflect.Field;

/** SpaceDatabase keeps one instance per process; each Robolectric test has a new application, so each test forgets it first. */
final class FreshDatabase {
	static void forget() throws Exception {
		Field instance = SpaceDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		if (instance.get(null) != null) ((SpaceDatabase) instance.get(null)).close();
		instance.set(null, null);
	}
}
