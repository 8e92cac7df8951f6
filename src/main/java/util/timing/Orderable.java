/*
 * Declares Orderable, an empty interface that only inherits compareTo from Comparable.
 */
package util.timing;

/**
 * Raw Comparable, so compareTo takes an Object parameter.
 */
public interface Orderable extends Comparable
	{
}
