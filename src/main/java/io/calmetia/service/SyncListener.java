/*
 * Marker interface with no methods, so implementing it adds no behaviour.
 */
package io.calmetia.service;

public interface SyncListener {
}
