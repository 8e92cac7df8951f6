/*
 * Common base for host-resolution outcomes; OwnNodeHealthCheck branches on its Address, NoResult
 * and Unresolved forms.
 */
package io.calmetia.service;

public abstract class ResolveResult {
}
