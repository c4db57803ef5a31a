/*
 * A decoded value offering get, its data class, its size, and cleanup to release it.
 */
package resources;

public interface DecodedResource {
	void cleanup();

	Class<?> getDataClass();

	Object get();

	int getSize();
}
